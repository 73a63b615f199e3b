/*
 * Binds nav_layout, whose root is a NativeAdView, to final fields for a bottom ConstraintLayout,
 * three TextViews, a RoundedCornerLayout, a CardView and a MediaView. bind searches seven ids in a
 * fixed order and throws a NullPointerException naming the first that is absent. Only then does it
 * cast the root to NativeAdView and build the instance. getRoot returns that NativeAdView type, so
 * callers get the ad view without a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;
import com.valvofen.app.ui.view.RoundedCornerLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NavLayoutBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final ConstraintLayout adBottomLayout;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final RoundedCornerLayout adIcon;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView installTv;

  /**
   * Found by id media_view under the root; bind refuses to build the binding without it, so a
   * constructed instance always has it set.
   */
  @NonNull
  public final MediaView mediaView;

  public NavLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull ConstraintLayout adBottomLayout, @NonNull TextView adContent,
      @NonNull RoundedCornerLayout adIcon, @NonNull TextView adTitle, @NonNull CardView cardView,
      @NonNull TextView installTv, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adBottomLayout = adBottomLayout;
    this.adContent = adContent;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.cardView = cardView;
    this.installTv = installTv;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent without adding
    // the root; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run ad_bottom_layout, ad_content, ad_icon, ad_title, card_view, install_tv,
      // media_view. If install_tv and media_view are both missing, id still holds install_tv's id
      // when the block is left, so the message names install_tv.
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

      id = R.id.ad_icon;
      RoundedCornerLayout adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.install_tv;
      TextView installTv = ViewBindings.findChildViewById(rootView, id);
      if (installTv == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The root is cast to NativeAdView only after all seven lookups, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new NavLayoutBinding((NativeAdView) rootView, adBottomLayout, adContent, adIcon,
          adTitle, cardView, installTv, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
