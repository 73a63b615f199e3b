/*
 * Binds the activity_main layout's five required child views to typed final fields on a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks each child up by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. It builds the instance only when all five are
 * found, and getRoot returns the same view bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.valvofen.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adMask;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final DslTabLayout navigation;

  @NonNull
  public final ViewPager2 viewpage2;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adMask,
      @NonNull View bottomView, @NonNull TextView loading, @NonNull DslTabLayout navigation,
      @NonNull ViewPager2 viewpage2) {
    this.rootView = rootView;
    this.adMask = adMask;
    this.bottomView = bottomView;
    this.loading = loading;
    this.navigation = navigation;
    this.viewpage2 = viewpage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving the attaching to addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error. For
    // example, if ad_mask is found but bottom_view is not, id still holds bottom_view's id and the
    // later children are never looked up.
    missingId: {
      id = R.id.ad_mask;
      FrameLayout adMask = ViewBindings.findChildViewById(rootView, id);
      if (adMask == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.navigation;
      DslTabLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a root of the
      // wrong type fails with ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, adMask, bottomView, loading,
          navigation, viewpage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
