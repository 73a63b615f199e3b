/*
 * Binds the activity_optimize layout: an image view, an included action bar wrapped in its own
 * ActionbarCommBinding, and a LottieAnimationView. inflate hands the inflated root to bind, which
 * looks the children up in a fixed order. bind throws a NullPointerException naming the first id
 * it cannot find. The nested binding is built in the middle of that sequence, so its bind runs
 * before lottie_view is checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

public final class ActivityOptimizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView finish;

  @NonNull
  public final ActionbarCommBinding includeAction;

  @NonNull
  public final LottieAnimationView lottieView;

  public ActivityOptimizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView finish, @NonNull ActionbarCommBinding includeAction,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.finish = finish;
    this.includeAction = includeAction;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.finish;
      AppCompatImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.include_action;
      // The included layout's root is fetched as a plain View because its children are reached
      // through ActionbarCommBinding rather than through fields here.
      View includeAction = ViewBindings.findChildViewById(rootView, id);
      if (includeAction == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind receives a non-null view.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new ActivityOptimizeBinding((ConstraintLayout) rootView, finish,
          binding_includeAction, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
