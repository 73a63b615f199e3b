/*
 * Binds an FAQ group row made of an image and a title text. bind looks up the image first, then
 * the title, and stops at the first absent one with a NullPointerException naming it. Both inflate
 * methods end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFaqRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView faqIv;

  @NonNull
  public final TextView faqTitle;

  public ItemFaqRootBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView faqIv,
      @NonNull TextView faqTitle) {
    this.rootView = rootView;
    this.faqIv = faqIv;
    this.faqTitle = faqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_faq_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqRootBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the error names only faq_iv, because that lookup runs first.
    missingId: {
      id = R.id.faq_iv;
      AppCompatImageView faqIv = ViewBindings.findChildViewById(rootView, R.id.faq_iv);
      if (faqIv == null) {
        break missingId;
      }
      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, R.id.faq_title);
      if (faqTitle == null) {
        break missingId;
      }
      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemFaqRootBinding((ConstraintLayout) rootView, faqIv, faqTitle);
    }
    // Converts the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
