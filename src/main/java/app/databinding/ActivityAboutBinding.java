package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.activity_about, including a nested ActionbarCommBinding for the shared
 * action bar.
 */
public final class ActivityAboutBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final TextView aboutFoot;

  @NeverNull
  public final AppCompatImageView aboutLogo;

  @NeverNull
  public final AppCompatTextView aboutTv1;

  @NeverNull
  public final AppCompatTextView aboutTv2;

  @NeverNull
  public final ActionbarCommBinding includeAction;

  public ActivityAboutBinding(@NeverNull ConstraintLayout rootView, @NeverNull TextView aboutFoot,
      @NeverNull AppCompatImageView aboutLogo, @NeverNull AppCompatTextView aboutTv1,
      @NeverNull AppCompatTextView aboutTv2, @NeverNull ActionbarCommBinding includeAction) {
    this.rootView = rootView;
    this.aboutFoot = aboutFoot;
    this.aboutLogo = aboutLogo;
    this.aboutTv1 = aboutTv1;
    this.aboutTv2 = aboutTv2;
    this.includeAction = includeAction;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ActivityAboutBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ActivityAboutBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view. Only that view's ID appears in
   * the exception.
   */
  @NeverNull
  public static ActivityAboutBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_foot;
      TextView aboutFoot = (TextView) ViewFinder.findChildViewById(rootView, R.id.about_foot);
      if (aboutFoot == null) {
        break missingId;
      }
      id = R.id.about_logo;
      AppCompatImageView aboutLogo = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.about_logo);
      if (aboutLogo == null) {
        break missingId;
      }
      id = R.id.about_tv1;
      AppCompatTextView aboutTv1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.about_tv1);
      if (aboutTv1 == null) {
        break missingId;
      }
      id = R.id.about_tv2;
      AppCompatTextView aboutTv2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.about_tv2);
      if (aboutTv2 == null) {
        break missingId;
      }
      id = R.id.include_action;
      // Looked up as a plain View because it is handed to ActionbarCommBinding.bind. That method
      // casts it to ConstraintLayout and checks its children.
      View includeAction = ViewFinder.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // A missing child inside the action bar throws from ActionbarCommBinding.bind with that
      // child's ID. It does not pass through the block here.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutFoot, aboutLogo, aboutTv1,
          aboutTv2, binding_includeAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
