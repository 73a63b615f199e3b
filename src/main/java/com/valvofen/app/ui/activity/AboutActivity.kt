/*
 * Shows the about screen with a visible back button that finishes the activity, a fixed title, and
 * the current version text built from version_name.
 */
package com.valvofen.app.ui.activity

import android.os.Bundle
import android.view.View

import app.databinding.ActivityAboutBinding

import com.valvofen.app.base.BaseBindingActivity
import com.valvofen.app.ext.version_name

class AboutActivity : BaseBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.includeAction.run {
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener { finish() }
            tvTitle.text = "About us"
        }


        binding.aboutTv2.text = "Current Version:${version_name}"
    }
}
