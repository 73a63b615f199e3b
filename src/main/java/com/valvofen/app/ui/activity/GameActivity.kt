/*
 * Plays a looping Lottie animation for ten seconds, then hides it and shows the finish view. It
 * then signals MainActivity through its shared doAnimiFinish and opens MainActivity. The header's
 * back button can close the screen before that happens.
 */
package com.valvofen.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityGameBinding
import com.valvofen.app.base.BaseBindingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class GameActivity : BaseBindingActivity<ActivityGameBinding>(ActivityGameBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lottieView.apply {
            setAnimation("anim/game.json")
            loop(true)
            playAnimation()
        }
        // Runs in lifecycleScope, so leaving through the back button before 10000 ms cancels the
        // delay and MainActivity is never started.
        lifecycleScope.launch {
            delay(10000)
            binding.lottieView.cancelAnimation()
            binding.lottieView.visibility = View.INVISIBLE
            binding.finish.isVisible = true
            // The 500 ms pause keeps the finish view on screen briefly before the next activity
            // opens.
            delay(500)
            MainActivity.doAnimiFinish.postValue(true)
            startActivity(Intent(this@GameActivity, MainActivity::class.java))
        }
        binding.includeAction.tvTitle.text = "Game link"
        binding.includeAction.tvTitle.textSize = 18f
        binding.includeAction.ivBack.isVisible = true
        binding.includeAction.ivBack.setOnClickListener {
            finish()
        }
    }
}
