package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;

/**
 * Binding for R.layout.item_child_server. Its only bound view is the root, so no child lookup can
 * fail.
 */
public final class ItemChildServerBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  public ItemChildServerBinding(@NeverNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ItemChildServerBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemChildServerBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ItemChildServerBinding bind(@NeverNull View rootView) {
    // A null would pass the cast below and give a binding with a null root. This check makes it
    // fail at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChildServerBinding((ConstraintLayout) rootView);
  }
}
