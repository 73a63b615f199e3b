/*
 * Shows the settings screen: tapping its rows opens the account, FAQ, about and privacy screens,
 * starts rating through toBrows, or writes feedback through toEmail. It also shows a banner ad.
 * onStart records whether the app is in the background, and onResume reads that flag. When it is
 * false, onResume registers the fragment with AdFactory and asks for a "banner" ad, which
 * AdFactory hands back through showSmall. onPause clears the ad container, so each visible period
 * shows its own banner.
 */
package com.valvofen.app.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.valvofen.app.AppStatuListener
import com.valvofen.app.ad.factory.AdFactory
import com.valvofen.app.ad.listener.SmallListener
import com.valvofen.app.base.BaseBindingFragment
import com.valvofen.app.entity.AdInfo
import com.valvofen.app.ext.toBrows
import com.valvofen.app.ext.toEmail
import com.valvofen.app.ui.activity.AboutActivity
import com.valvofen.app.ui.activity.AccountActivity
import com.valvofen.app.ui.activity.FaqActivity
import com.valvofen.app.ui.activity.PrivacyDetailActivity
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.AdView

import app.databinding.FragmentSettingBinding

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate),
    SmallListener {
    /**
     * A copy of AppStatuListener.isBackground taken in onStart; while it is true, onResume
     * requests no banner.
     */
    private var isBackground = false

    private fun initView() {
        binding.accountTv.setOnClickListener {
            activity?.also {
                it.startActivity(Intent(it, AccountActivity::class.java))
            }
        }
        binding.faqTv.setOnClickListener {
            activity?.also {
                it.startActivity(Intent(it, FaqActivity::class.java))
            }
        }
        binding.aboutTv.setOnClickListener {
            activity?.also {
                it.startActivity(Intent(it, AboutActivity::class.java))
            }
        }
        binding.rateTv.setOnClickListener {
            // requireActivity throws if the fragment is detached, whereas the activity?.also calls
            // above just do nothing in that case.
            toBrows(requireActivity())
        }

        binding.privacyTv.setOnClickListener {
            activity?.also {
                it.startActivity(Intent(it, PrivacyDetailActivity::class.java))
            }
        }
        binding.feedbackTv.setOnClickListener {
            toEmail(requireActivity(), "feedback@mail.example")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated", "SettingFragment onViewCreated")
        initView()
    }

    override fun onResume() {
        super.onResume()
        Log.d("onResume", "SettingFragment onResume")
        // onStart always runs before onResume, so this check sees the flag set for the current
        // start.
        if (!isBackground) {
            AdFactory.setSmallListener(this)
            AdFactory.getAdFromPool("banner")
        }
    }

    override fun onPause() {
        super.onPause()
        // Empties the container whenever the fragment leaves the foreground; the next onResume
        // asks AdFactory for a banner again.
        binding.adLayout.removeAllViews()
    }

    override fun onStart() {
        super.onStart()
        Log.d("onStart", "SettingFragment onStart")
        isBackground = AppStatuListener.isBackground
    }

    private fun onAdInspectorClosed(adInspectorError: AdInspectorError?) {
        Log.d(
            "AdLog",
            "Error will be non-null if ad inspector closed due to an error:" + adInspectorError?.message + " "
        )
    }

    override fun showSmall(adInfo: AdInfo?) {
        // Clearing first keeps at most one banner in the container; when adInfo is null or its
        // object is not an AdView, the container stays empty.
        binding.adLayout.removeAllViews()
        if (adInfo?.adObj is AdView) {
            binding.adLayout.addView(adInfo.adObj as AdView)
            // The hash code is logged to tell banner instances apart.
            Log.d("AdLog", "banner 广告hash_code:${adInfo.adObj?.hashCode() ?: 0} ")
        }
    }
}
