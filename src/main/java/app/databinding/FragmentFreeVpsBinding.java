/*
 * Wraps the fragment_free_vps layout: a FrameLayout root holding one RecyclerView found by the id
 * free_rv. Callers either inflate the layout through inflate, which passes the new root to bind,
 * or hand an already inflated view to bind directly. bind throws a NullPointerException naming
 * free_rv when that child is absent, and a root that is not a FrameLayout fails the cast with
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;

public final class FragmentFreeVpsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView freeRv;

  public FragmentFreeVpsBinding(@NonNull FrameLayout root, @NonNull RecyclerView freeRv) {
    this.root = root;
    this.freeRv = freeRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFreeVpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeVpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the root; adding is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_free_vps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVpsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.free_rv;
      RecyclerView freeRv = ViewBindings.findChildViewById(rootView, id);
      if (freeRv == null) {
        break missingId;
      }

      return new FragmentFreeVpsBinding((FrameLayout) rootView, freeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
