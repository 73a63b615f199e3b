package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.valvofen.app.R;

/**
 * Holds the views of R.layout.activity_vps. There are two nested bindings, one for the
 * include_action block and one for the include_top_server block.
 */
public final class VpsBinding implements d4.c_2 {
    @i.d0_2
    public final ConstraintLayout root;
    @i.d0_2
    public final IncludeActionBinding includeAction;
    @i.d0_2
    public final IncludeTopServerBinding includeTopServer;
    @i.d0_2
    public final DslTabLayout tabLayout;
    @i.d0_2
    public final ViewPager2 viewPager;
    @i.d0_2
    public final SwipeRefreshLayout swipeRefresh;

    public VpsBinding(@i.d0_2 ConstraintLayout root, @i.d0_2 IncludeActionBinding includeAction,
            @i.d0_2 IncludeTopServerBinding includeTopServer,
            @i.d0_2 DslTabLayout tabLayout, @i.d0_2 ViewPager2 viewPager, @i.d0_2 SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.includeAction = includeAction;
        this.includeTopServer = includeTopServer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @i.d0_2
    public ConstraintLayout b() {
        return root;
    }

    @i.d0_2
    public static VpsBinding inflate(@i.d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static VpsBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, because attaching is a separate
        // step.
        View root = inflater.inflate(R.layout.activity_vps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static VpsBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_action;
            View includeAction = d4.d_2.a(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            // Each nested binding is built as soon as its include is found, before any later
            // lookup runs.
            IncludeActionBinding binding_includeAction = IncludeActionBinding.bind(includeAction);

            id = R.id.include_top_server;
            View includeTopServer = d4.d_2.a(rootView, id);
            if (includeTopServer == null) {
                break missingId;
            }

            IncludeTopServerBinding binding_includeTopServer = IncludeTopServerBinding.bind(includeTopServer);

            // Field names differ from ids here: tabLayout comes from tablayout, viewPager from
            // viewpage2, swipeRefresh from vps_refresh.
            id = R.id.tablayout;
            DslTabLayout tabLayout = d4.d_2.a(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpage2;
            ViewPager2 viewPager = d4.d_2.a(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.vps_refresh;
            SwipeRefreshLayout swipeRefresh = d4.d_2.a(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every lookup has succeeded.
            return new VpsBinding((ConstraintLayout) rootView, binding_includeAction,
                    binding_includeTopServer,  tabLayout, viewPager, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
