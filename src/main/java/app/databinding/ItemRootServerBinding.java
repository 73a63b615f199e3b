/*
 * Binds a server row layout: a RoundRectImageView, an AppCompat image and a text view. inflate
 * creates the row and passes it to bind. bind resolves the three ids in order and builds the
 * binding, or throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;
import com.valvofen.app.ui.view.RoundRectImageView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRootServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The generic lookup result is cast on assignment, so the view with id iv_first must be a
   * RoundRectImageView, or bind throws a ClassCastException.
   */
  @NonNull
  public final RoundRectImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivIsSelect;

  @NonNull
  public final TextView vpsTvServer;

  public ItemRootServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivFirst, @NonNull AppCompatImageView ivIsSelect,
      @NonNull TextView vpsTvServer) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivIsSelect = ivIsSelect;
    this.vpsTvServer = vpsTvServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRootServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRootServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_root_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRootServerBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_first, iv_isSelect, vps_tv_server. The first null jumps to the throw with id
    // naming that lookup.
    missingId: {
      id = R.id.iv_first;
      RoundRectImageView ivFirst = ViewBindings.findChildViewById(rootView, R.id.iv_first);
      if (ivFirst == null) {
        break missingId;
      }
      id = R.id.iv_isSelect;
      AppCompatImageView ivIsSelect = ViewBindings.findChildViewById(rootView, R.id.iv_isSelect);
      if (ivIsSelect == null) {
        break missingId;
      }
      id = R.id.vps_tv_server;
      TextView vpsTvServer = ViewBindings.findChildViewById(rootView, R.id.vps_tv_server);
      if (vpsTvServer == null) {
        break missingId;
      }
      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemRootServerBinding((ConstraintLayout) rootView, ivFirst, ivIsSelect,
          vpsTvServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
