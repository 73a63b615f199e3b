/*
 * Binds the game screen layout: a finish image, a frame container, a Lottie animation view and the
 * shared action bar. Control runs from inflate into bind. bind resolves the ids in a fixed order,
 * binds the include through ActionbarCommBinding.bind, and only then constructs the instance. Any
 * absent view stops the process with a NullPointerException carrying that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView finish;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ActionbarCommBinding includeAction;

  /**
   * Only found and stored here; nothing in this class loads or plays an animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  public ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView finish, @NonNull FrameLayout frameLayout,
      @NonNull ActionbarCommBinding includeAction, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.finish = finish;
    this.frameLayout = frameLayout;
    this.includeAction = includeAction;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // Order is finish, frame_layout, include_action, lottie_view. The first null breaks out with
    // id naming it.
    missingId: {
      id = R.id.finish;
      AppCompatImageView finish = ViewBindings.findChildViewById(rootView, R.id.finish);
      if (finish == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.include_action;
      View includeAction = ViewBindings.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // Bound before lottie_view is checked, so a broken bar is reported ahead of a missing
      // animation view.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottie_view);
      if (lottieView == null) {
        break missingId;
      }
      return new ActivityGameBinding((ConstraintLayout) rootView, finish, frameLayout,
          binding_includeAction, lottieView);
    }
    // Reached only by a break, so id is always the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
