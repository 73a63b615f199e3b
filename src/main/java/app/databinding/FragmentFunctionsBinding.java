/*
 * Holds typed references into the fragment_functions layout: a ConstraintLayout root, an ad
 * container, a title and three copies of the include_funcions layout. bind looks the children up
 * in a fixed order and wraps each included root with IncludeFuncionsBinding.bind, so every include
 * gets its own button, icon and title fields. The inflate overloads only inflate the layout and
 * pass its root to bind. Any absent child stops the lookup and raises a NullPointerException
 * carrying that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvofen.app.R;

public final class FragmentFunctionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView funcionsTitle;

  @NonNull
  public final IncludeFuncionsBinding game;

  @NonNull
  public final IncludeFuncionsBinding optimize;

  @NonNull
  public final IncludeFuncionsBinding speedtest;

  public FragmentFunctionsBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout adLayout, @NonNull TextView funcionsTitle,
      @NonNull IncludeFuncionsBinding game, @NonNull IncludeFuncionsBinding optimize,
      @NonNull IncludeFuncionsBinding speedtest) {
    this.root = root;
    this.adLayout = adLayout;
    this.funcionsTitle = funcionsTitle;
    this.game = game;
    this.optimize = optimize;
    this.speedtest = speedtest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The adLayout field is filled from the id ad_layot, so the layout must use that spelling
      // for this lookup to succeed.
      id = R.id.ad_layot;
      FrameLayout adLayot = ViewBindings.findChildViewById(rootView, id);
      if (adLayot == null) {
        break missingId;
      }

      id = R.id.funcions_title;
      TextView funcionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (funcionsTitle == null) {
        break missingId;
      }

      id = R.id.game;
      View game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }
      // The nested bind runs before optimize and speedtest are looked up, so a missing view inside
      // the game include throws from IncludeFuncionsBinding first, even if a later outer id is
      // also absent.
      IncludeFuncionsBinding binding_game = IncludeFuncionsBinding.bind(game);

      id = R.id.optimize;
      View optimize = ViewBindings.findChildViewById(rootView, id);
      if (optimize == null) {
        break missingId;
      }
      IncludeFuncionsBinding binding_optimize = IncludeFuncionsBinding.bind(optimize);

      id = R.id.speedtest;
      View speedtest = ViewBindings.findChildViewById(rootView, id);
      if (speedtest == null) {
        break missingId;
      }
      IncludeFuncionsBinding binding_speedtest = IncludeFuncionsBinding.bind(speedtest);

      return new FragmentFunctionsBinding((ConstraintLayout) rootView, adLayot, funcionsTitle,
          binding_game, binding_optimize, binding_speedtest);
    }
    // id still holds the last id tried, so the message names the first missing child; for example,
    // with funcions_title absent, the break leaves id at R.id.funcions_title after ad_layot
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
