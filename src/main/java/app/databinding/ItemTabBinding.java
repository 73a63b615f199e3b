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
 * Binding for R.layout.item_tab, with three required text views.
 */
public final class ItemTabBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final TextView tv1;

  @NeverNull
  public final TextView tv2;

  @NeverNull
  public final TextView tv3;

  public ItemTabBinding(@NeverNull ConstraintLayout rootView, @NeverNull TextView tv1,
      @NeverNull TextView tv2, @NeverNull TextView tv3) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ItemTabBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemTabBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. The parent only provides layout
    // params, and addView attaches the view when requested.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv1, tv2 and tv3 are checked in order. For example, if tv2 and tv3 are both missing, only tv2
   * is named in the exception.
   */
  @NeverNull
  public static ItemTabBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }
      id = R.id.tv2;
      TextView tv2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }
      id = R.id.tv3;
      TextView tv3 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }
      return new ItemTabBinding((ConstraintLayout) rootView, tv1, tv2, tv3);
    }
    // id always holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
