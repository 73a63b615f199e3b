/*
 * Binds the fragment_home layout: a ConstraintLayout root with an ad container, two images, a
 * LottieAnimationView, two text views and the include_home_server section. bind resolves the
 * children in the order the fields are declared, handing the server section's root to
 * IncludeHomeServerBinding.bind so its inner views come back as a nested binding. inflate inflates
 * the layout and delegates to bind, optionally adding the root to the given parent. The first
 * child not found ends the lookup with a NullPointerException whose message carries its resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valvofen.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LottieAnimationView homeLottie;

  @NonNull
  public final IncludeHomeServerBinding homeServer;

  @NonNull
  public final TextView homeTopTitle;

  @NonNull
  public final AppCompatImageView vpnLogo;

  @NonNull
  public final TextView vpnTv;

  public FragmentHomeBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adLayout,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull LottieAnimationView homeLottie, @NonNull IncludeHomeServerBinding homeServer,
      @NonNull TextView homeTopTitle, @NonNull AppCompatImageView vpnLogo,
      @NonNull TextView vpnTv) {
    this.root = root;
    this.adLayout = adLayout;
    this.appCompatImageView = appCompatImageView;
    this.homeLottie = homeLottie;
    this.homeServer = homeServer;
    this.homeTopTitle = homeTopTitle;
    this.vpnLogo = vpnLogo;
    this.vpnTv = vpnTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; the addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // each id here must sit on a view inside the layout.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.home_lottie;
      LottieAnimationView homeLottie = ViewBindings.findChildViewById(rootView, id);
      if (homeLottie == null) {
        break missingId;
      }

      id = R.id.home_server;
      View homeServer = ViewBindings.findChildViewById(rootView, id);
      if (homeServer == null) {
        break missingId;
      }
      // Inner views of the server section are checked here, before home_top_title, vpn_logo and
      // vpn_tv, so a fault inside the include surfaces first as IncludeHomeServerBinding's own
      // exception.
      IncludeHomeServerBinding binding_homeServer = IncludeHomeServerBinding.bind(homeServer);

      id = R.id.home_top_title;
      TextView homeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTitle == null) {
        break missingId;
      }

      id = R.id.vpn_logo;
      AppCompatImageView vpnLogo = ViewBindings.findChildViewById(rootView, id);
      if (vpnLogo == null) {
        break missingId;
      }

      id = R.id.vpn_tv;
      TextView vpnTv = ViewBindings.findChildViewById(rootView, id);
      if (vpnTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException, and only after all children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adLayout, appCompatImageView,
          homeLottie, binding_homeServer, homeTopTitle, vpnLogo, vpnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
