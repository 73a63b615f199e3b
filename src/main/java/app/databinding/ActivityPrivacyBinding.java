/*
 * Binds the activity_privacy layout's six children to final fields on the ConstraintLayout root:
 * two images, three AppCompatTextViews and one TextView. inflate delegates to bind, which searches
 * the ids in a fixed order. bind throws a NullPointerException naming the first one not found
 * under the root, and builds the instance only if all six lookups succeed. Field names do not
 * always match the ids they come from, so a layout rename has to be traced through bind rather
 * than by field name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id i_close, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView privacyBtn;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final AppCompatImageView privacyLogo;

  @NonNull
  public final AppCompatTextView privacyTitle;

  @NonNull
  public final AppCompatTextView tv1;

  public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView privacyBtn,
      @NonNull TextView privacyContent, @NonNull AppCompatImageView privacyLogo,
      @NonNull AppCompatTextView privacyTitle, @NonNull AppCompatTextView tv1) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.privacyBtn = privacyBtn;
    this.privacyContent = privacyContent;
    this.privacyLogo = privacyLogo;
    this.privacyTitle = privacyTitle;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; use the three-argument form to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order decides which id the error reports: if both privacy_btn and tv1 are absent,
    // the message names privacy_btn, because the block is left as soon as that lookup returns
    // null.
    missingId: {
      id = R.id.i_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      AppCompatTextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_logo;
      AppCompatImageView privacyLogo = ViewBindings.findChildViewById(rootView, id);
      if (privacyLogo == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      AppCompatTextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, closeIcon, privacyBtn,
          privacyContent, privacyLogo, privacyTitle, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
