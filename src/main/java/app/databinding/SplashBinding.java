/*
 * Binds activity_splash to an ad mask container, a loading text, a Lottie view and the root
 * layout. bind finds the three children by id in order and throws a NullPointerException naming
 * the first id not found. The root appears twice, as both root and rootLayout.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adMask;
    @NonNull
    public final TextView loading;
    @NonNull
    public final LottieAnimationView lottieView;
    /**
     * Refers to the same object as root, since bind passes rootView for both, so changes made
     * through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    public SplashBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adMask,
            @NonNull TextView loading, @NonNull LottieAnimationView lottieView,
            @NonNull ConstraintLayout rootLayout) {
        this.root = root;
        this.adMask = adMask;
        this.loading = loading;
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only the fixed activity_splash layout is used. Setting attachToParent to true adds the root
     * to the parent by hand, which needs a non-null parent.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The three lookups run as ad_mask, loading, lottie_view, so with both ad_mask and
        // lottie_view absent, ad_mask is reported.
        missingId: {
            id = R.id.ad_mask;
            FrameLayout adMask = ViewBindings.findChildViewById(rootView, id);
            if (adMask == null) {
                break missingId;
            }

            id = R.id.loading;
            TextView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // No id lookup is made for rootLayout, because it is the root view itself cast to
            // ConstraintLayout. It can therefore never be reported as missing, and a root that is
            // not a ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new SplashBinding((ConstraintLayout) rootView, adMask, loading, lottieView,
                    rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
