/*
 * Runs a timed speed-reading screen. A Lottie animation plays while a coroutine shows ten randomly
 * drawn kb/s values, one second apart. When the tenth value is shown, it opens ReportActivity with
 * the extra flag set to true and closes itself. The back arrow closes the screen early.
 */
package com.valvofen.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.SpeedBinding
import com.valvofen.app.base.BaseBindingActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeedActivity : BaseBindingActivity<SpeedBinding>(SpeedBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            lottieView.apply {
                setAnimation("anim/speed.json")
                setSpeed(0.3f)
                playAnimation()
            }

            includeAction.tvTitle.text = "Speedtest"
            includeAction.tvTitle.textSize = 18f
            includeAction.ivBack.visibility = View.VISIBLE
            includeAction.ivBack.setOnClickListener {
                finish()
            }
        }

        lifecycleScope.launch {
            // Shows a fake speed reading once per second for ten seconds
            val job = async {
                var start = 10
                var end = 100
                for (i in 1..10) {
                    // Each draw spans from the previous end to the new end. Step 1 draws from
                    // 10..100. Step 2 draws from 100..100, so it is always 100. Step 3 draws from
                    // 100..200, and step 4 from 200..300.
                    val rate = (start..end).random()
                    start = end
                    end = i * 100
                    delay(1000)
                    binding.speedTv.text = "$rate kb/s"
                }
            }

            // Waits for all ten updates before navigating.
            job.join()
            if (job.isCompleted) {
                startActivity(Intent(this@SpeedActivity, ReportActivity::class.java).putExtra("flag", true))
                finish()
            }
        }
    }
}
