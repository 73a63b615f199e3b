/*
 * Binds the include_report_start layout: a ConstraintLayout root, an image, a starBar and two text
 * views. bind checks imageView, ratingBar, report_tv_3 and report_tv_4 in order, then takes the
 * root itself as the container field. The inflate overloads inflate the layout and pass the root
 * to bind. The first of the four ids that is not found ends the lookup with a NullPointerException
 * naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;
import com.valvofen.newapplication2.ui.view.starBar;

public final class IncludeReportStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final starBar ratingBar;

  @NonNull
  public final TextView reportTv3;

  @NonNull
  public final TextView reportTv4;

  /**
   * Same object as root; it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  public IncludeReportStartBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull starBar ratingBar,
      @NonNull TextView reportTv3, @NonNull TextView reportTv4,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.reportTv3 = reportTv3;
    this.reportTv4 = reportTv4;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeReportStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReportStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_report_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReportStartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // findChildViewById returns the view typed as the declared variable, so a view under
      // ratingBar that is not a starBar fails with ClassCastException rather than the missing-view
      // error.
      starBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.report_tv_3;
      TextView reportTv3 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv3 == null) {
        break missingId;
      }

      id = R.id.report_tv_4;
      TextView reportTv4 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv4 == null) {
        break missingId;
      }

      // This cast runs only after all four children were found; the constructor call then casts
      // the same root again for the root field.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new IncludeReportStartBinding((ConstraintLayout) rootView, imageView, ratingBar,
          reportTv3, reportTv4, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
