package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valvofen.app.R;

import annotation.MaybeNull;
import annotation.NeverNull;
import binding.RootBinding;
import binding.ViewFinder;

/**
 * Binding for R.layout.item_banner. All fields are final and are set once by the constructor.
 */
public final class ItemBannerBinding implements RootBinding {
  @NeverNull
  public final RelativeLayout rootView;

  @NeverNull
  public final ImageView bannerImage;

  public ItemBannerBinding(@NeverNull RelativeLayout rootView, @NeverNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NeverNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ItemBannerBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemBannerBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. The parent still supplies the
    // layout params, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the ID when banner_image is absent. Throws
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NeverNull
  public static ItemBannerBinding bind(@NeverNull View rootView) {
    int id;
    missingId: {
      ImageView bannerImage = (ImageView) ViewFinder.findChildViewById(rootView, R.id.banner_image);
      if (bannerImage == null) {
        // The block exits here so the single throw below can report which ID failed.
        id = R.id.banner_image;
        break missingId;
      }
      return new ItemBannerBinding((RelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
