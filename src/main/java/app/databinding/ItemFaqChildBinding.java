package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.item_faq_child. faqContent is the only required child.
 */
public final class ItemFaqChildBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final TextView faqContent;

  public ItemFaqChildBinding(@NeverNull ConstraintLayout rootView, @NeverNull TextView faqContent) {
    this.rootView = rootView;
    this.faqContent = faqContent;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ItemFaqChildBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemFaqChildBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of faq_content if it is absent. A root that
   * is not a ConstraintLayout fails the cast instead.
   */
  @NeverNull
  public static ItemFaqChildBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      TextView faqContent = (TextView) ViewFinder.findChildViewById(rootView, R.id.faq_content);
      if (faqContent == null) {
        // id is assigned only here because there is a single lookup to report.
        id = R.id.faq_content;
        break missingId;
      }
      return new ItemFaqChildBinding((ConstraintLayout) rootView, faqContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
