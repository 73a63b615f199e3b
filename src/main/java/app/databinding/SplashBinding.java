package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

/**
 * Holds the views of R.layout.activity_splash found by bind. root and rootLayout always refer to
 * the same view object.
 */
public final class SplashBinding implements d4.c_2 {
    @i.d0_2
    public final ConstraintLayout root;
    @i.d0_2
    public final FrameLayout adMask;
    @i.d0_2
    public final TextView loading;
    @i.d0_2
    public final LottieAnimationView lottieView;
    @i.d0_2
    public final ConstraintLayout rootLayout;
    public SplashBinding(@i.d0_2 ConstraintLayout root, @i.d0_2 FrameLayout adMask,
            @i.d0_2 TextView loading, @i.d0_2 LottieAnimationView lottieView,
            @i.d0_2 ConstraintLayout rootLayout) {
        this.root = root;
        this.adMask = adMask;
        this.loading = loading;
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
    }

    @Override
    @i.d0_2
    public ConstraintLayout b() {
        return root;
    }

    @i.d0_2
    public static SplashBinding inflate(@i.d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static SplashBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, because attaching is done apart
        // from inflating.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static SplashBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Only ad_mask, loading and lottie_view are looked up. The first of these found
            // missing is the one reported.
            id = R.id.ad_mask;
            FrameLayout adMask = d4.d_2.a(rootView, id);
            if (adMask == null) {
                break missingId;
            }

            id = R.id.loading;
            TextView loading = d4.d_2.a(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = d4.d_2.a(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // There is no lookup here: rootLayout is the root itself, so it can never be missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new SplashBinding((ConstraintLayout) rootView, adMask, loading, lottieView,
                    rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
