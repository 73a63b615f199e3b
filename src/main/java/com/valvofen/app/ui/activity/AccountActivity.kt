/*
 * Shows the account screen and sets up only its header: a visible back button that finishes the
 * activity and the title "Account".
 */
package com.valvofen.app.ui.activity

import android.os.Bundle
import android.view.View

import app.databinding.ActivityAccountBinding

import com.valvofen.app.base.BaseBindingActivity

class AccountActivity : BaseBindingActivity<ActivityAccountBinding>(ActivityAccountBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.includeAction.run {
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener { finish() }
            tvTitle.text = "Account"
        }
    }
}
