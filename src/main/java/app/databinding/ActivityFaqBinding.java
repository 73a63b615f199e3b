/*
 * Binds the FAQ screen layout, which holds an expandable list and the shared action bar. inflate
 * builds the tree and calls bind. bind finds the list, then the include, and wraps the include
 * with ActionbarCommBinding.bind. An absent view ends the bind with a NullPointerException naming
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final ActionbarCommBinding includeAction;

  public ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView expandListView, @NonNull ActionbarCommBinding includeAction) {
    this.rootView = rootView;
    this.expandListView = expandListView;
    this.includeAction = includeAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup jumps past the return to the throw, with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.expand_list_view;
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, R.id.expand_list_view);
      if (expandListView == null) {
        break missingId;
      }
      id = R.id.include_action;
      View includeAction = ViewBindings.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming a missing child of the bar.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      return new ActivityFaqBinding((ConstraintLayout) rootView, expandListView,
          binding_includeAction);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
