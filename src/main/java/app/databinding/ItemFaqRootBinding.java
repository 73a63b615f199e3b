package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.item_faq_root: an icon and a title inside a ConstraintLayout root.
 */
public final class ItemFaqRootBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final AppCompatImageView faqIv;

  @NeverNull
  public final TextView faqTitle;

  public ItemFaqRootBinding(@NeverNull ConstraintLayout rootView, @NeverNull AppCompatImageView faqIv,
      @NeverNull TextView faqTitle) {
    this.rootView = rootView;
    this.faqIv = faqIv;
    this.faqTitle = faqTitle;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ItemFaqRootBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added to parent after inflation. When it is false,
   * the caller is responsible for attaching it.
   */
  @NeverNull
  public static ItemFaqRootBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * faq_iv is checked before faq_title, so when both are missing the message names faq_iv.
   */
  @NeverNull
  public static ItemFaqRootBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      id = R.id.faq_iv;
      AppCompatImageView faqIv = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.faq_iv);
      if (faqIv == null) {
        break missingId;
      }
      id = R.id.faq_title;
      TextView faqTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.faq_title);
      if (faqTitle == null) {
        break missingId;
      }
      return new ItemFaqRootBinding((ConstraintLayout) rootView, faqIv, faqTitle);
    }
    // The name is resolved only on failure, so the success path does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
