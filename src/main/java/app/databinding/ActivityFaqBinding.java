package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.activity_faq: an ExpandableListView plus the shared action bar.
 */
public final class ActivityFaqBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final ExpandableListView expandListView;

  @NeverNull
  public final ActionbarCommBinding includeAction;

  public ActivityFaqBinding(@NeverNull ConstraintLayout rootView,
      @NeverNull ExpandableListView expandListView, @NeverNull ActionbarCommBinding includeAction) {
    this.rootView = rootView;
    this.expandListView = expandListView;
    this.includeAction = includeAction;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ActivityFaqBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ActivityFaqBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ActivityFaqBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_list_view;
      // The view with this ID must be an ExpandableListView. Any other type throws
      // ClassCastException instead of the missing-view message.
      ExpandableListView expandListView = (ExpandableListView) ViewFinder.findChildViewById(rootView, R.id.expand_list_view);
      if (expandListView == null) {
        break missingId;
      }
      id = R.id.include_action;
      View includeAction = ViewFinder.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // The nested bind may throw its own NullPointerException naming an action bar child such as
      // iv_back.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      return new ActivityFaqBinding((ConstraintLayout) rootView, expandListView,
          binding_includeAction);
    }
    // Reached only through a break. At that point id holds the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
