/*
 * Binds the native_ad_layout views to final fields on a ConstraintLayout root: a bottom
 * ConstraintLayout, three TextViews and two RoundedCornerLayouts. bind looks them up in a fixed
 * order and throws a NullPointerException naming the first missing id. It then stores the root
 * twice, once as rootView and once as containerLayout. No lookup is made for containerLayout, so
 * it can never be the cause of the missing-view error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;
import com.valvofen.app.ui.view.RoundedCornerLayout;

public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adBottomLayout;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final RoundedCornerLayout adImg;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView install;

  @NonNull
  public final RoundedCornerLayout mediaLayout;

  /**
   * The same object as rootView, because bind casts the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public NativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adBottomLayout, @NonNull TextView adContent,
      @NonNull RoundedCornerLayout adImg, @NonNull TextView adTitle, @NonNull TextView install,
      @NonNull RoundedCornerLayout mediaLayout, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.adBottomLayout = adBottomLayout;
    this.adContent = adContent;
    this.adImg = adImg;
    this.adTitle = adTitle;
    this.install = install;
    this.mediaLayout = mediaLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Given a root missing both ad_bottom_layout and ad_img, the error names ad_bottom_layout,
      // since the first null lookup ends the block.
      id = R.id.ad_bottom_layout;
      ConstraintLayout adBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBottomLayout == null) {
        break missingId;
      }

      id = R.id.ad_content;
      TextView adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_img;
      RoundedCornerLayout adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.install;
      TextView install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.media_layout;
      RoundedCornerLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all six child lookups have passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new NativeAdLayoutBinding((ConstraintLayout) rootView, adBottomLayout, adContent,
          adImg, adTitle, install, mediaLayout, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
