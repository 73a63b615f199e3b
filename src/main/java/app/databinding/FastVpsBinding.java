/*
 * Binds the fragment_fast_vps layout, whose only required child is the RecyclerView with id
 * fast_rv, to typed fields. Both inflate overloads delegate to bind, which throws a
 * NullPointerException naming fast_rv when that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.app.R;

/**
 * The root is a FrameLayout, and its field is named rootView.
 */
public final class FastVpsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView fastList;

    public FastVpsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fastList) {
        this.rootView = rootView;
        this.fastList = fastList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastVpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view itself when attachToParent is true, so
     * parent must be non-null in that case; the returned binding has the same contents either way.
     */
    @NonNull
    public static FastVpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fast_vps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastVpsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Because this is the only lookup, a failure here always reports fast_rv.
            id = R.id.fast_rv;
            RecyclerView fastList = ViewBindings.findChildViewById(rootView, id);
            if (fastList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; a different root type
            // throws a ClassCastException.
            return new FastVpsBinding((FrameLayout) rootView, fastList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
