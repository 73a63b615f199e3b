/*
 * Holds the views of the fragment_setting layout: a ConstraintLayout root, an ad container, a
 * title TextView and six AppCompatTextViews with the ids about_tv, account_tv, faq_tv,
 * feedback_tv, privacy_tv and rate_tv. bind looks each child up in the declared field order and
 * builds the binding only once all eight are found. The inflate overloads inflate the layout and
 * route its root through bind, so both paths enforce the same checks. A missing child ends the
 * lookup and throws a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView aboutTv;

  @NonNull
  public final AppCompatTextView accountTv;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatTextView faqTv;

  @NonNull
  public final AppCompatTextView feedbackTv;

  @NonNull
  public final AppCompatTextView privacyTv;

  @NonNull
  public final AppCompatTextView rateTv;

  @NonNull
  public final TextView settingTitle;

  public FragmentSettingBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView aboutTv, @NonNull AppCompatTextView accountTv,
      @NonNull FrameLayout adLayout, @NonNull AppCompatTextView faqTv,
      @NonNull AppCompatTextView feedbackTv, @NonNull AppCompatTextView privacyTv,
      @NonNull AppCompatTextView rateTv, @NonNull TextView settingTitle) {
    this.root = root;
    this.aboutTv = aboutTv;
    this.accountTv = accountTv;
    this.adLayout = adLayout;
    this.faqTv = faqTv;
    this.feedbackTv = feedbackTv;
    this.privacyTv = privacyTv;
    this.rateTv = rateTv;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent-derived layout params and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step stores the id first, so a break leaves id pointing at the view that failed; if
    // feedback_tv were absent, the about_tv, account_tv, ad_layout and faq_tv lookups pass and the
    // message names feedback_tv.
    missingId: {
      id = R.id.about_tv;
      AppCompatTextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.account_tv;
      AppCompatTextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.faq_tv;
      AppCompatTextView faqTv = ViewBindings.findChildViewById(rootView, id);
      if (faqTv == null) {
        break missingId;
      }

      id = R.id.feedback_tv;
      AppCompatTextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      AppCompatTextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      AppCompatTextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      // Seven arguments share text view types, so swapping two would still compile; the order must
      // match the constructor's parameter list.
      return new FragmentSettingBinding((ConstraintLayout) rootView, aboutTv, accountTv, adLayout,
          faqTv, feedbackTv, privacyTv, rateTv, settingTitle);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
