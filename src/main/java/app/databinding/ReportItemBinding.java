/*
 * Looks up the four child views of a report row by id and wraps them together with the row's root.
 * inflate creates the row from R.layout.include_report_item, attaches it to a parent when asked
 * and hands the root to bind. bind either returns a complete binding or throws, naming the first
 * view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;

/**
 * Handles to the views of one include_report_item row (the optimize and speed rows of the report
 * screen). All are non-null because bind throws rather than return a partial binding.
 */
public final class ReportItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final View divider;

  /**
   * Stores the views as given. bind is the path that checks each one exists before calling this.
   */
  public ReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView title, @NonNull AppCompatButton btn, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.btn = btn;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout passed in, which is either the row inflate created or the view bind was
    // given.
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the row root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root itself. addView below attaches it only when asked,
    // and parent must be non-null then.
    View root = inflater.inflate(R.layout.include_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first of icon, title, btn and divider found missing ends the block and is the one
    // reported.
    missingId: {
      // Example: a row with icon and title but no btn sets id to R.id.btn, breaks at the third
      // check, and the error names that id.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout or this cast throws.
      return new ReportItemBinding((ConstraintLayout) rootView, icon, title, btn, divider);
    }
    // Turns the int id into its full resource name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so inflate and direct bind callers see one exception type
    // for any missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
