/*
 * Binds the item_vps_server layout's selection image, RoundRectImageView and text view to final
 * fields on its ConstraintLayout root. inflate hands the new root to bind, which finds select_iv,
 * server_iv and server_tv in that order. It throws a NullPointerException naming the first id not
 * found, and otherwise returns an instance holding all three.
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
import com.valvofen.app.ui.view.RoundRectImageView;

public final class ItemVpsServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectIv;

  @NonNull
  public final RoundRectImageView serverIv;

  @NonNull
  public final AppCompatTextView serverTv;

  public ItemVpsServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectIv, @NonNull RoundRectImageView serverIv,
      @NonNull AppCompatTextView serverTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.serverIv = serverIv;
    this.serverTv = serverTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpsServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpsServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it even when
    // attachToParent is false; true also adds the root to parent right away, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vps_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpsServerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.select_iv;
      AppCompatImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.server_iv;
      // The finder is generic, so the view with id server_iv must be a RoundRectImageView or
      // subclass, or this assignment fails with ClassCastException.
      RoundRectImageView serverIv = ViewBindings.findChildViewById(rootView, id);
      if (serverIv == null) {
        break missingId;
      }

      id = R.id.server_tv;
      AppCompatTextView serverTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every field of the result
      // is set.
      return new ItemVpsServerBinding((ConstraintLayout) rootView, selectIv, serverIv, serverTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
