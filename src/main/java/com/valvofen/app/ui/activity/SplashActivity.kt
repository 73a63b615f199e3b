/*
 * Shows the launch animation while the start ad loads, then hands off to MainActivity. A timer job
 * requests the "start" ad from AdFactory after the configured wait. The skip path can cancel that
 * timer and run the animation to its end, which requests the ad instead. AdFactory answers through
 * InterLoadFinish, which shows an interstitial (optionally behind a mask) or an app-open ad.
 * Closing that ad, or getting a null result, opens MainActivity. On first run the screen sends the
 * user to PrivacyActivity instead.
 */
package com.valvofen.app.ui.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import app.databinding.SplashBinding
import com.valvofen.app.MyApplication
import com.valvofen.app.ad.factory.AdFactory
import com.valvofen.app.ad.listener.AdMaskListener
import com.valvofen.app.ad.listener.FullAdListener
import com.valvofen.app.ad.listener.InterListener
import com.valvofen.app.base.BaseBindingActivity
import com.valvofen.app.entity.AdInfo
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.ConfigManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseBindingActivity<SplashBinding>(SplashBinding::inflate), InterListener, FullAdListener {
    /**
     * WAIT_TIME is stored in seconds and converted to milliseconds, so the default 10 becomes
     * 10000 ms.
     */
    private val durationTime = sp.getInt("WAIT_TIME", 10) * 1000L
    private var waitJob: Job? = null
    /**
     * Set once the start ad has been requested. From then on, adSpeedFlag updates are ignored.
     */
    private var isShowAding = false
    private var hasEndListener = false

    private fun goToShow() {
        AdFactory.getAdFromPool("start")
        isShowAding = true
    }

    @SuppressLint("UseKtx", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val firstOpen = sp.getBoolean("FIRST_USE_APP", true)
        // Registered before any pool check, so InterLoadFinish receives the result of the requests
        // below.
        AdFactory.setInterListener(this)
        waitJob = lifecycleScope.launch {
            delay(durationTime)
            goToShow()
            binding.lottieView.cancelAnimation()
        }
        // On cold start the pool is checked only after the remote config finishes. isRefresh
        // limits this to once, even if requestConfigFinish emits true again.
        if (MyApplication.startStatue) {
            Log.d(TAG, "冷启动")
            // Clearing the flag sends later launches in the same process down the warm path.
            MyApplication.startStatue = false
            var isRefresh = true
            ConfigManager.requestConfigFinish.observe(this) {
                if (it && isRefresh) {
                    isRefresh = false
                    AdFactory.checkAdPool()
                }
            }
        } else {
            Log.d(TAG, "热启动")
            // On warm start, a true result from checkAdPool skips the wait at once.
            if (AdFactory.checkAdPool()) startAnimato()
        }

        // finish destroys the activity, which cancels the wait job through the lifecycle scope.
        if (firstOpen) {
            startActivity(Intent(this, PrivacyActivity::class.java))
            finish()
        }

        binding.lottieView.apply {

            setAnimation("anim/splash.json")
            // Plays the intro once so the end listener below can switch to the looping section.
            setRepeatCount(0)
            setSpeed(0.8f)
            addAnimatorListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    // After the intro, keep looping frames 99..120
                    this@apply.setRepeatCount(LottieDrawable.INFINITE)
                    this@apply.setMinAndMaxFrame(99,120)
                    this@apply.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            playAnimation()
        }

        lifecycleScope.launch {
            // num modulo 3 cycles through one, two and three dots every 300 ms. The loop runs
            // until the lifecycle scope is cancelled.
            var num = 0
            while (true) {
                when(num%3) {
                    0 -> binding.loading.text = "Ads Loading."
                    1 -> binding.loading.text = "Ads Loading.."
                    else -> binding.loading.text = "Ads Loading..."
                }
                num++
                delay(300)
            }
        }
        AdFactory.adSpeedFlag.observe(this@SplashActivity) {
            if (isShowAding) return@observe
            // Skips only while the animation is still running, and only when startFlag contains
            // "native" and has at least two entries.
            if (AdFactory.startFlag.contains("native") && AdFactory.startFlag.size >= 2 && binding.lottieView.isAnimating)
            startAnimato()
        }
    }

    override fun onBackPressed() {
    }

    private fun startAnimato() {
        Log.d("AdLog", "加速跳过")
        // With the timer cancelled, the end listener below becomes the path that calls goToShow.
        waitJob?.cancel()
        binding.lottieView.apply {
            // Repeat count 0 ends the current loop, so the animation finishes at 1.2x speed and
            // fires onAnimationEnd.
            setRepeatCount(0)
            resumeAnimation()
            // Only the first skip adds the end listener, so the start ad is requested once.
            if (!hasEndListener) addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    goToShow()
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            hasEndListener = true
            setSpeed(1.2f)
        }
    }

    override fun InterLoadFinish(adInfo: AdInfo?) {
        // A null result means there is no ad to show, so the app goes straight to MainActivity.
        if (adInfo != null) {
            // Registered so that onClose can navigate once the shown ad is dismissed.
            AdFactory.setFullAdListener(this)
            lifecycleScope.launch {
                val ad = adInfo.adObj
                when (ad) {
                    is InterstitialAd -> {
                        Log.d("AdTAG", "插页信息?:" + ad.responseInfo)
                        // When adremindPage is on, the mask stays up for adMaskTime before the
                        // interstitial shows. It is hidden one second after show is called.
                        if (ConfigManager.adremindPage) {
                            showAdMask()
                            delay(AdMaskListener.adMaskTime)
                        }
                        ad.show(this@SplashActivity)
                        delay(1000)
                        hideAdMask()
                    }

                    is AppOpenAd -> {
                        ad.show(this@SplashActivity)
                    }
                }
            }
        } else {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    fun hideAdMask() {
        binding.adMask.visibility = View.INVISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun showAdMask() {
        binding.adMask.visibility = View.VISIBLE
    }

    override fun onShow() {
    }

    /**
     * Both this callback and the null branch of InterLoadFinish lead to MainActivity.
     */
    override fun onClose() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }
}
