/*
 * Binds the include_home_server layout to its ConstraintLayout root, two images and a text view;
 * FragmentHomeBinding uses it for its server section. bind takes the root itself as the container
 * field, then looks up iv_arrow, iv_server and tv_server in that order. The inflate overloads
 * inflate the layout and hand its root to bind. The first of those three ids not found produces a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;

public final class IncludeHomeServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, kept as a separate field, so callers may use either name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivServer;

  @NonNull
  public final AppCompatTextView tvServer;

  public IncludeHomeServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivServer, @NonNull AppCompatTextView tvServer) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivServer = ivServer;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeServerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child id is checked and before id is set for the error message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_server;
      AppCompatImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.tv_server;
      AppCompatTextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      return new IncludeHomeServerBinding((ConstraintLayout) rootView, container, ivArrow, ivServer,
          tvServer);
    }
    // id holds the last id assigned; for example, if iv_server is missing, iv_arrow passed and id
    // is R.id.iv_server here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
