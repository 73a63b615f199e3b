/*
 * Binds the account screen layout: three text views and the shared action bar. The inflate methods
 * build the tree and pass it to bind. bind looks up each child by id and wraps the included bar
 * with ActionbarCommBinding.bind before building the instance. A missing view aborts the bind with
 * a NullPointerException carrying the resource name of the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acountTv;

  @NonNull
  public final AppCompatTextView device;

  @NonNull
  public final ActionbarCommBinding includeAction;

  @NonNull
  public final AppCompatTextView nextRenew;

  public ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acountTv, @NonNull AppCompatTextView device,
      @NonNull ActionbarCommBinding includeAction, @NonNull AppCompatTextView nextRenew) {
    this.rootView = rootView;
    this.acountTv = acountTv;
    this.device = device;
    this.includeAction = includeAction;
    this.nextRenew = nextRenew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Order is acount_tv, device, include_action, next_renew. Any null breaks out with id still
    // naming that lookup.
    missingId: {
      id = R.id.acount_tv;
      AppCompatTextView acountTv = ViewBindings.findChildViewById(rootView, R.id.acount_tv);
      if (acountTv == null) {
        break missingId;
      }
      id = R.id.device;
      AppCompatTextView device = ViewBindings.findChildViewById(rootView, R.id.device);
      if (device == null) {
        break missingId;
      }
      id = R.id.include_action;
      View includeAction = ViewBindings.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // The bar is bound before next_renew is looked up. A defect inside the bar is therefore
      // reported even when next_renew is also missing.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      id = R.id.next_renew;
      AppCompatTextView nextRenew = ViewBindings.findChildViewById(rootView, R.id.next_renew);
      if (nextRenew == null) {
        break missingId;
      }
      return new ActivityAccountBinding((ConstraintLayout) rootView, acountTv, device,
          binding_includeAction, nextRenew);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like package:id/next_renew rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
