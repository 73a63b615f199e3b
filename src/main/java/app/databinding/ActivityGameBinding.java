package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.activity_game, holding a LottieAnimationView and a nested action bar
 * binding.
 */
public final class ActivityGameBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final AppCompatImageView finish;

  @NeverNull
  public final FrameLayout frameLayout;

  @NeverNull
  public final ActionbarCommBinding includeAction;

  @NeverNull
  public final LottieAnimationView lottieView;

  public ActivityGameBinding(@NeverNull ConstraintLayout rootView,
      @NeverNull AppCompatImageView finish, @NeverNull FrameLayout frameLayout,
      @NeverNull ActionbarCommBinding includeAction, @NeverNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.finish = finish;
    this.frameLayout = frameLayout;
    this.includeAction = includeAction;
    this.lottieView = lottieView;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ActivityGameBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ActivityGameBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is finish, frame_layout, include_action, lottie_view. The first absent ID is the
   * one named in the exception.
   */
  @NeverNull
  public static ActivityGameBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      id = R.id.finish;
      AppCompatImageView finish = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.finish);
      if (finish == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.include_action;
      // Any view type is accepted here. ActionbarCommBinding.bind then requires it to be a
      // ConstraintLayout.
      View includeAction = ViewFinder.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // Runs before the lottie_view lookup, so action bar failures are reported first.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      id = R.id.lottie_view;
      // The view with this ID must be a LottieAnimationView. Any other type throws
      // ClassCastException here.
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, R.id.lottie_view);
      if (lottieView == null) {
        break missingId;
      }
      return new ActivityGameBinding((ConstraintLayout) rootView, finish, frameLayout,
          binding_includeAction, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
