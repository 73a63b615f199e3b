package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.actionbar_comm. The other bindings build one of these from their
 * include_action view.
 */
public final class ActionbarCommBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout rootView;

  @NeverNull
  public final ConstraintLayout contentRoot;

  @NeverNull
  public final AppCompatImageView ivBack;

  @NeverNull
  public final AppCompatImageView rightIv;

  @NeverNull
  public final TextView tvTitle;

  public ActionbarCommBinding(@NeverNull ConstraintLayout rootView,
      @NeverNull ConstraintLayout contentRoot, @NeverNull AppCompatImageView ivBack,
      @NeverNull AppCompatImageView rightIv, @NeverNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.ivBack = ivBack;
    this.rightIv = rightIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ActionbarCommBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ActionbarCommBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ActionbarCommBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      // contentRoot is the root view itself, so it and rootView always refer to the same
      // ConstraintLayout.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;
      // id is set before each lookup so that a break reports the view just looked for. For
      // example, right_iv is reported when only iv_back exists.
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.right_iv;
      AppCompatImageView rightIv = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.right_iv);
      if (rightIv == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      return new ActionbarCommBinding((ConstraintLayout) rootView, contentRoot, ivBack, rightIv,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
