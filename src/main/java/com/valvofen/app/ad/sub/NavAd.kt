/*
 * Loads Google Mobile Ads native ads and renders one into a host container. loadAd builds an
 * AdLoader whose native-ad lambda and AdListener forward load success, load failure, impression
 * and click to the adCallBack and adClickCallBack inherited from BaseAdSub. fillNavAd is a static
 * helper that the caller invokes separately with a loaded NativeAd. It inflates a NativeAdView,
 * fills or hides each asset view, registers the views with the ad, and swaps the result into the
 * given ViewGroup.
 */
package com.valvofen.app.ad.sub

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvofen.app.MyApplication
import com.valvofen.app.R
import com.valvofen.app.ad.base.BaseAdSub
import com.valvofen.app.ui.view.RoundedCornerLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NavAd : BaseAdSub() {
    override fun loadAd(adId: String) {
        // The application context is passed, so the loader holds no Activity reference; the loaded
        // NativeAd goes straight to onAdLoadSuccess.
        val loader = AdLoader.Builder(MyApplication.appContext, adId).forNativeAd {
            adCallBack?.onAdLoadSuccess(it)
        }.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                adClickCallBack?.onAdClick()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                adCallBack?.onAdLoadFail(error)
            }

            // An impression, not a successful load, is what gets reported as onAdShow.
            override fun onAdImpression() {
                super.onAdImpression()
                adCallBack?.onAdShow()
            }
        }).build()
        // Each call starts a fresh, independent load, and results arrive asynchronously through
        // the callbacks above.
        loader.loadAd(AdRequest.Builder().build())
    }

    companion object {
        fun fillNavAd(context: Context, nativeAd: NativeAd, viewGroup: ViewGroup) {
            try {
                // The layout is inflated with no parent, so the root's XML layout params are
                // dropped and addView later gives it the container's default params.
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // If the layout root is not a NativeAdView, the cast throws and the catch below
                // logs it, leaving the container untouched.
                val adLayout = inflater.inflate(
                    R.layout.nav_layout,
                    null
                ) as NativeAdView
                val titleView = adLayout.findViewById<TextView>(R.id.ad_title)
                val contentView = adLayout.findViewById<TextView>(R.id.ad_content)
                // Typing the RoundedCornerLayout as FrameLayout compiles only because it is a
                // FrameLayout subtype; the icon image is added into it as a child.
                val iconView: FrameLayout = adLayout.findViewById<RoundedCornerLayout>(R.id.ad_icon)
                val installView = adLayout.findViewById<TextView>(R.id.install_tv)
                val cardView: FrameLayout = adLayout.findViewById<CardView>(R.id.card_view)
                // The media view must be registered on the NativeAdView before setNativeAd so the
                // SDK can render media into it.
                adLayout.mediaView = adLayout.findViewById<MediaView>(R.id.media_view)
                if (nativeAd.headline == null) {
                    // INVISIBLE rather than GONE keeps the view's space, so the positions of the
                    // other views stay the same when an asset is missing.
                    titleView.visibility = View.INVISIBLE
                } else {
                    titleView.text = nativeAd.headline
                }
                if (nativeAd.body == null) {
                    contentView.visibility = View.INVISIBLE
                } else {
                    contentView.text = nativeAd.body
                }
                if (nativeAd.icon == null) {
                    iconView.visibility = View.INVISIBLE
                } else {
                    // The layout is freshly inflated on every call, so the icon container starts
                    // empty and gets exactly one ImageView.
                    val cornerImage = ImageView(context)
                    cornerImage.setImageDrawable(nativeAd.icon!!.drawable)
                    iconView.addView(cornerImage)
                }
                if (nativeAd.callToAction == null) {
                    installView.visibility = View.INVISIBLE
                } else {
                    installView.text = nativeAd.callToAction
                }
                if (nativeAd.mediaContent == null) {
                    adLayout.mediaView!!.visibility = View.INVISIBLE
                } else {
                    //设置media field的宽高比
                    if (nativeAd.mediaContent!!.aspectRatio != 0f) {
                        // This cast holds only if the card's parent is a ConstraintLayout;
                        // otherwise the exception is caught and nothing is shown.
                        val layoutParams = cardView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = "1.778"
                    } else {
                        val layoutParams = cardView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = "1.778"
                    }
                    adLayout.mediaView!!.visibility = View.VISIBLE
                }

                // Asset views are assigned before setNativeAd so the SDK can attach its click and
                // impression tracking to them.
                adLayout.headlineView = titleView
                adLayout.bodyView = contentView
                adLayout.iconView = iconView
                adLayout.callToActionView = installView
                adLayout.setNativeAd(nativeAd)
                // Clearing first means repeated calls replace the previous ad instead of stacking
                // ads. An exception thrown before this point leaves the old children in place.
                viewGroup.removeAllViews()
                viewGroup.addView(adLayout)
            } catch (ex: Exception) {
                // Failures are only logged, and the caller gets no signal that filling failed.
                ex.printStackTrace()
                Log.d(
                    "AdLog",
                    "fillNav fail:" + ex.message + " "
                )
            }
        }
    }
}
