package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

/**
 * Holds the views of R.layout.activity_speed found by bind. The include_action block keeps its own
 * nested binding.
 */
public final class SpeedBinding implements d4.c_2 {
    @i.d0_2
    public final ConstraintLayout root;
    @i.d0_2
    public final IncludeActionBinding includeAction;
    @i.d0_2
    public final LottieAnimationView lottieView;
    @i.d0_2
    public final AppCompatTextView speedTv;
    public SpeedBinding(@i.d0_2 ConstraintLayout root, @i.d0_2 IncludeActionBinding includeAction,
            @i.d0_2 LottieAnimationView lottieView, @i.d0_2 AppCompatTextView speedTv) {
        this.root = root;
        this.includeAction = includeAction;
        this.lottieView = lottieView;
        this.speedTv = speedTv;
    }

    @Override
    @i.d0_2
    public ConstraintLayout b() {
        return root;
    }

    @i.d0_2
    public static SpeedBinding inflate(@i.d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static SpeedBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        // Inflating and attaching are separate steps, so attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static SpeedBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_action;
            View includeAction = d4.d_2.a(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            // The include is bound before lottie_view and speed_tv are checked. Those lookups run
            // only after this call returns.
            IncludeActionBinding binding_includeAction = IncludeActionBinding.bind(includeAction);

            id = R.id.lottie_view;
            LottieAnimationView lottieView = d4.d_2.a(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.speed_tv;
            AppCompatTextView speedTv = d4.d_2.a(rootView, id);
            if (speedTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SpeedBinding((ConstraintLayout) rootView, binding_includeAction, lottieView,
                    speedTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
