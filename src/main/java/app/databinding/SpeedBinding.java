/*
 * Binds activity_speed to an included action bar binding, a Lottie animation view and a text view.
 * bind checks the three ids in the order include_action, lottie_view, speed_tv and throws a
 * NullPointerException with the resource name of the first one missing. Otherwise it returns a
 * binding whose root is the layout's ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

public final class SpeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Nested binding for the include_action layout; the raw included View is not kept as a field.
     */
    @NonNull
    public final ActionbarCommBinding includeAction;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatTextView speedTv;
    public SpeedBinding(@NonNull ConstraintLayout root, @NonNull ActionbarCommBinding includeAction,
            @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView speedTv) {
        this.root = root;
        this.includeAction = includeAction;
        this.lottieView = lottieView;
        this.speedTv = speedTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to the parent before bind runs. So parent
     * must be non-null, and it keeps the view even if bind then throws.
     */
    @NonNull
    public static SpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_action;
            View includeAction = ViewBindings.findChildViewById(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            // The included view is wrapped as soon as it is found, so the ActionbarCommBinding
            // exists before the remaining two lookups. The id variable then moves on, so from this
            // point only missing views further down are reported through it.
            ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.speed_tv;
            AppCompatTextView speedTv = ViewBindings.findChildViewById(rootView, id);
            if (speedTv == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type fails with a
            // ClassCastException instead of the missing-view error.
            return new SpeedBinding((ConstraintLayout) rootView, binding_includeAction, lottieView,
                    speedTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
