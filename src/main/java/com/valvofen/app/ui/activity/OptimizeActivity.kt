/*
 * Follows the same timed flow as the game screen but plays the video animation. The loop runs for
 * 10 seconds and is then hidden in favour of the finish view. Half a second later,
 * MainActivity.doAnimiFinish gets true and MainActivity is started.
 */
package com.valvofen.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityOptimizeBinding
import com.valvofen.app.base.BaseBindingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class OptimizeActivity : BaseBindingActivity<ActivityOptimizeBinding>(ActivityOptimizeBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lottieView.apply {
            setAnimation("anim/video.json")
            loop(true)
            playAnimation()
        }
        // Tied to lifecycleScope, so finishing this activity early cancels the pending delays
        // together with the signal and the navigation.
        lifecycleScope.launch {
            delay(10000)
            binding.lottieView.cancelAnimation()
            binding.lottieView.visibility = View.INVISIBLE
            binding.finish.isVisible = true
            delay(500)
            MainActivity.doAnimiFinish.postValue(true)
            startActivity(Intent(this@OptimizeActivity, MainActivity::class.java))
        }


        // The header setup runs right away, because the coroutine suspends at its first delay.
        binding.includeAction.tvTitle.text = "Optimize"
        binding.includeAction.tvTitle.textSize = 18f
        binding.includeAction.ivBack.isVisible = true
        binding.includeAction.ivBack.setOnClickListener {
            finish()
        }
    }
}
