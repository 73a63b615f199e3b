/*
 * Hosts three feature cards (game, optimize and speed test) and a banner slot, and puts an
 * interstitial ad in front of each feature launch. A card tap stores the chosen type and asks
 * AdFactory for a "finish" ad. InterLoadFinish then either opens the feature at once when it gets
 * no ad, or shows the interstitial, after which onClose opens the stored feature. onStart,
 * onResume and onPause decide together when the banner is requested and when it is cleared.
 */
package com.valvofen.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.valvofen.app.AppStatuListener
import com.valvofen.app.R
import com.valvofen.app.ad.factory.AdFactory
import com.valvofen.app.ad.listener.AdMaskListener
import com.valvofen.app.ad.listener.FullAdListener
import com.valvofen.app.ad.listener.InterListener
import com.valvofen.app.ad.listener.SmallListener
import com.valvofen.app.base.BaseBindingFragment
import com.valvofen.app.entity.AdInfo
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.ui.activity.GameActivity
import com.valvofen.app.ui.activity.OptimizeActivity
import com.valvofen.app.ui.activity.SpeedActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

import app.databinding.FragmentFunctionsBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FunctionsFragment : BaseBindingFragment<FragmentFunctionsBinding>(FragmentFunctionsBinding::inflate),
    InterListener, FullAdListener, SmallListener {

    /**
     * Feature picked by the last card tap. It stays set after navigation, and goAct, which reads
     * it, ignores null or unknown values.
     */
    private var functionType: String? = null

    private var interAd: Any? = null

    /**
     * Copy of AppStatuListener.isBackground taken in onStart. When it is true, onResume skips the
     * banner request.
     */
    private var isBackground = false

    /**
     * onClose clears this so that the onResume which follows closing the interstitial does not
     * request a new banner. onResume sets it back to true at its end, so only one resume is
     * skipped.
     */
    private var canShowBann = true

    private fun goAct() {
        functionType?.run {
            when (this) {
                "TYPE_OPTIMIZE" -> {
                    activity?.run {
                        startActivity(Intent(this, OptimizeActivity::class.java))
                    }
                }

                "TYPE_SPEED" -> {
                    activity?.run {
                        startActivity(Intent(this, SpeedActivity::class.java))
                    }
                }

                "TYPE_GAME" -> {
                    activity?.run {
                        startActivity(Intent(this, GameActivity::class.java))
                    }
                }
            }
        }
    }


    private fun goToShow() {
        AdFactory.getAdFromPool("finish")
    }


    private fun initView() {
        binding.game.run {
            btn.setOnClickListener {
                functionType = "TYPE_GAME"
                goToShow()
            }
        }


        binding.optimize.run {
            icon.setImageResource(R.mipmap.i_vedio)
            btn.setText(R.string.optimize)
            title.setText(R.string.optimize_better)
            btn.setOnClickListener {
                functionType = "TYPE_OPTIMIZE"
                goToShow()
            }
        }

        binding.speedtest.run {
            icon.setImageResource(R.mipmap.i_test)
            title.setText(R.string.test_yout_network)
            btn.setText(R.string.speedtest)
            btn.setOnClickListener {
                functionType = "TYPE_SPEED"
                goToShow()
            }
        }
    }

    /**
     * A null adInfo means there is no ad to show, so the feature opens directly. With an
     * InterstitialAd, the fragment first registers for full-screen events so that onClose can open
     * the feature once the ad is dismissed.
     */
    override fun InterLoadFinish(adInfo: AdInfo?) {
        lifecycleScope.launch {
            if (adInfo == null) {
                goAct()
                return@launch
            }

            if (adInfo.adObj is InterstitialAd) {
                AdFactory.setFullAdListener(this@FunctionsFragment)
                if (ConfigManager.adremindPage) {
                    //是否需要提示广告：先显示遮罩并等待
                    AdMaskListener.getAdMaskListener()?.showAdMask()
                    // This wait suspends inside lifecycleScope, so destroying the fragment during
                    // it cancels the coroutine before show is reached.
                    delay(AdMaskListener.adMaskTime)
                }

                (adInfo.adObj as InterstitialAd).show(requireActivity())
                AdMaskListener.getAdMaskListener()?.hideAdMask()
            }
        }
    }

    override fun onClose() {
        canShowBann = false
        goAct()
    }

    override fun onShow() {

    }


    override fun onPause() {
        super.onPause()

        // The banner view is detached whenever the fragment pauses. Only showSmall adds a view
        // back.
        binding.adLayout.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        Log.d("onResume", "FunctionsFragment onResume")
        AdFactory.setInterListener(this)

        if (!isBackground) {
            if (canShowBann) {
                binding.adLayout.removeAllViews()
                AdFactory.setSmallListener(this)
                AdFactory.getAdFromPool("banner")
            }
        }

        canShowBann = true
    }

    override fun onStart() {
        super.onStart()
        Log.d("onStart", "FunctionsFragment onStart")
        isBackground = AppStatuListener.isBackground
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated", "FunctionsFragment onViewCreated")

        initView()
    }

    override fun showSmall(adInfo: AdInfo?) {
        binding.adLayout.run {
            // Any previous banner is removed first, so the slot holds at most one view. A null
            // adInfo or an object that is not an AdView leaves the slot empty.
            removeAllViews()
            if (adInfo != null && adInfo.adObj is AdView) {
                addView(adInfo.adObj as AdView)
                Log.d("AdLog", "banner 广告hash_code:${adInfo.adObj?.hashCode() ?: 0} ")
            }
        }
    }
}
