package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.app.R;

/**
 * Unlike the bindings above, the root is a FrameLayout, and its field is named rootView.
 */
public final class FastVpsBinding implements d4.c_2 {
    @i.d0_2
    public final FrameLayout rootView;

    @i.d0_2
    public final RecyclerView fastList;

    public FastVpsBinding(@i.d0_2 FrameLayout rootView, @i.d0_2 RecyclerView fastList) {
        this.rootView = rootView;
        this.fastList = fastList;
    }

    @Override
    @i.d0_2
    public FrameLayout b() {
        return rootView;
    }

    @i.d0_2
    public static FastVpsBinding inflate(@i.d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static FastVpsBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fast_vps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static FastVpsBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // fast_rv is the only required id. It is bound to the field fastList.
            id = R.id.fast_rv;
            RecyclerView fastList = d4.d_2.a(rootView, id);
            if (fastList == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, not ConstraintLayout. A layout with another root
            // type throws ClassCastException here.
            return new FastVpsBinding((FrameLayout) rootView, fastList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
