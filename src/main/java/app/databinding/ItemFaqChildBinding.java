/*
 * Binds an FAQ child row holding a single text view for the entry's content. The inflate methods
 * build the row and pass it to bind. bind returns a binding, or throws a NullPointerException
 * naming the missing text view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFaqChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView faqContent;

  public ItemFaqChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView faqContent) {
    this.rootView = rootView;
    this.faqContent = faqContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set only if this lookup fails. The code after the block is reachable only through
      // that break.
      TextView faqContent = ViewBindings.findChildViewById(rootView, R.id.faq_content);
      if (faqContent == null) {
        id = R.id.faq_content;
        break missingId;
      }
      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemFaqChildBinding((ConstraintLayout) rootView, faqContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
