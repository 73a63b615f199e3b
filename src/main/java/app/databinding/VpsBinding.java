/*
 * Binds activity_vps: two included layouts wrapped in their own binding classes, a DslTabLayout, a
 * ViewPager2 and a SwipeRefreshLayout under a ConstraintLayout root. bind resolves the ids
 * include_action, include_top_server, tablayout, viewpage2 and vps_refresh in that order. It
 * converts each include into its binding as soon as it is found, and throws a NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.valvofen.app.R;

public final class VpsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ActionbarCommBinding includeAction;
    /**
     * Nested binding for the include_top_server view, built with ItemVpsServerBinding.bind;
     * callers reach that include's children through it.
     */
    @NonNull
    public final ItemVpsServerBinding includeTopServer;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The field is named swipeRefresh while its id is vps_refresh; the view is found only by that
     * id.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public VpsBinding(@NonNull ConstraintLayout root, @NonNull ActionbarCommBinding includeAction,
            @NonNull ItemVpsServerBinding includeTopServer,
            @NonNull DslTabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.includeAction = includeAction;
        this.includeTopServer = includeTopServer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adding to the parent happens before bind, so with attachToParent true a failed bind still
     * leaves the inflated root inside the parent. parent must be non-null in that case.
     */
    @NonNull
    public static VpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VpsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_action;
            View includeAction = ViewBindings.findChildViewById(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

            id = R.id.include_top_server;
            View includeTopServer = ViewBindings.findChildViewById(rootView, id);
            if (includeTopServer == null) {
                break missingId;
            }

            // ItemVpsServerBinding.bind receives the included view itself, so any exception it
            // raises leaves this method directly and not through the missingId path.
            ItemVpsServerBinding binding_includeTopServer = ItemVpsServerBinding.bind(includeTopServer);

            id = R.id.tablayout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpage2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.vps_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; tabLayout and viewPager are stored
            // separately and are not linked to each other here.
            return new VpsBinding((ConstraintLayout) rootView, binding_includeAction,
                    binding_includeTopServer,  tabLayout, viewPager, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
