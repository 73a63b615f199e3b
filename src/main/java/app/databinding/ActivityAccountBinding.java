package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.activity_account, with a nested action bar binding.
 */
public final class ActivityAccountBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final AppCompatTextView acountTv;

  @NeverNull
  public final AppCompatTextView device;

  @NeverNull
  public final ActionbarCommBinding includeAction;

  @NeverNull
  public final AppCompatTextView nextRenew;

  public ActivityAccountBinding(@NeverNull ConstraintLayout rootView,
      @NeverNull AppCompatTextView acountTv, @NeverNull AppCompatTextView device,
      @NeverNull ActionbarCommBinding includeAction, @NeverNull AppCompatTextView nextRenew) {
    this.rootView = rootView;
    this.acountTv = acountTv;
    this.device = device;
    this.includeAction = includeAction;
    this.nextRenew = nextRenew;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ActivityAccountBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ActivityAccountBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order acount_tv, device, include_action, next_renew. The first
   * missing one is reported.
   */
  @NeverNull
  public static ActivityAccountBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      id = R.id.acount_tv;
      AppCompatTextView acountTv = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.acount_tv);
      if (acountTv == null) {
        break missingId;
      }
      id = R.id.device;
      AppCompatTextView device = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.device);
      if (device == null) {
        break missingId;
      }
      id = R.id.include_action;
      View includeAction = ViewFinder.findChildViewById(rootView, R.id.include_action);
      if (includeAction == null) {
        break missingId;
      }
      // The nested bind runs before next_renew is looked up. A missing action bar child is
      // therefore reported even when next_renew is also missing.
      ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

      id = R.id.next_renew;
      AppCompatTextView nextRenew = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.next_renew);
      if (nextRenew == null) {
        break missingId;
      }
      return new ActivityAccountBinding((ConstraintLayout) rootView, acountTv, device,
          binding_includeAction, nextRenew);
    }
    // The resource name, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
