/*
 * Binds the about screen's layout: a footer text, a logo, two text views and the shared action bar
 * included from another layout. inflate builds the view tree and passes it to bind. bind finds
 * each child by id in a fixed order and hands the bar's view to ActionbarCommBinding.bind, so the
 * nested binding wraps the same tree. If a view is absent, bind stops at the first one and throws
 * a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutFoot;

  @NonNull
  public final AppCompatImageView aboutLogo;

  @NonNull
  public final AppCompatTextView aboutTv1;

  @NonNull
  public final AppCompatTextView aboutTv2;

  /**
   * A separate binding for the included bar, so its parts are reached through it, for example
   * includeAction.tvTitle.
   */
  @NonNull
  public final ActionbarCommBinding includeAction;

  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutFoot,
      @NonNull AppCompatImageView aboutLogo, @NonNull AppCompatTextView aboutTv1,
      @NonNull AppCompatTextView aboutTv2, @NonNull ActionbarCommBinding includeAction) {
    this.rootView = rootView;
    this.aboutFoot = aboutFoot;
    this.aboutLogo = aboutLogo;
    this.aboutTv1 = aboutTv1;
    this.aboutTv2 = aboutTv2;
    this.includeAction = includeAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order foot, logo, tv1, tv2, include. If both foot and logo are absent,
    // the error names only about_foot.
    missingId: {
      id = R.id.about_foot;
      TextView aboutFoot = ViewBindings.findChildViewById(rootView, R.id.about_foot);
      if (aboutFoot == null) {
        break missingId;
      }
      id = R.id.about_logo;
      AppCompatImageView aboutLogo = ViewBindings.findChildViewById(rootView, R.id.about_logo);
      if (aboutLogo == null) {
        break missingId;
      }
      id = R.id.about_tv1;
      AppCompatTextView aboutTv1 = ViewBindings.findChildViewById(rootView, R.id.about_tv1);
      if (aboutTv1 == null) {
        break missingId;
      }
      id = R.id.about_tv2;
      AppCompatTextView aboutTv2 = ViewBindings.findChildViewById(rootView, R.id.about_tv2);
      if (aboutTv2 == null) {
        break missingId;
      }
      id = R.id.include_action;
      View includeAction = ViewBindings.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // If a child inside the included bar is missing, ActionbarCommBinding.bind throws with that
      // child's id rather than include_action.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutFoot, aboutLogo, aboutTv1,
          aboutTv2, binding_includeAction);
    }
    // This point is reached only through a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
