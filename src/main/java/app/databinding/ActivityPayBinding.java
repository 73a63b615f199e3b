/*
 * Binds the activity_pay layout to a BannerViewPager, an included action bar wrapped as
 * ActionbarCommBinding, and a DslTabLayout. bind checks banner_view, include_action and tablayout
 * in that order and throws a NullPointerException naming the first missing id. Otherwise it wraps
 * the root, which it casts to ConstraintLayout only at the end.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.valvofen.app.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ActionbarCommBinding includeAction;

  @NonNull
  public final DslTabLayout tablayout;

  public ActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ActionbarCommBinding includeAction,
      @NonNull DslTabLayout tablayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.includeAction = includeAction;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but false, so it can derive layout params from parent without
    // attaching; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.include_action;
      View includeAction = ViewBindings.findChildViewById(rootView, id);
      if (includeAction == null) {
        break missingId;
      }
      // The nested binding is created before tablayout is searched, so when tablayout is the
      // missing view the include's bind has already run.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // A missing child is reported before the cast here can raise a ClassCastException for a
      // wrong root type.
      return new ActivityPayBinding((ConstraintLayout) rootView, bannerView,
          binding_includeAction, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
