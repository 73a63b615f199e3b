/*
 * Shows the privacy consent screen. Accepting stores FIRST_USE_APP as false in the shared
 * preferences, then opens SplashActivity and closes this screen; the close icon only finishes.
 * initTermsLink makes the privacy text, from its first "Terms" through the end, a theme-coloured
 * clickable span with no underline that opens PrivacyDetailActivity.
 */
package com.valvofen.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.valvofen.app.R
import com.valvofen.app.base.BaseBindingActivity
import androidx.core.content.edit
import com.valvofen.app.ext.sp
import app.databinding.ActivityPrivacyBinding

class PrivacyActivity : BaseBindingActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.privacyBtn.setOnClickListener {
            // The androidx edit extension applies the change without committing synchronously by
            // default, so the click is not blocked by the write.
            sp.edit {
                putBoolean("FIRST_USE_APP", false)
            }
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }

        binding.closeIcon.setOnClickListener {
            finish()
        }
        initTermsLink()
    }

    private fun initTermsLink()
    {
        val text: String = binding.privacyContent.text.toString()
        /*SpannableStringBuilder: 用于构建可编辑字符串。
        ForegroundColorSpan: 用于设置字体颜色*/
        val start: Int = text.indexOf("Terms") //获取文本中 "Terms" 的开始位置
        // The span runs from "Terms" to the end of the text, not just over the word. For example,
        // a 40-character text with "Terms" at 30 gives the range 30 to 40. indexOf returns -1 when
        // "Terms" is absent.
        val end: Int = text.length //获取文本总长度
        val span = ForegroundColorSpan(resources.getColor(R.color.thems)) //创建主题色的ForegroundColorSpan
        val ssb = SpannableStringBuilder(text)
        ssb.setSpan(object : NoLineCllikcSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@PrivacyActivity, PrivacyDetailActivity::class.java))
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.privacyContent.text = ssb
        //设置点击效果，不设置不能点击跳转
        binding.privacyContent.movementMethod = LinkMovementMethod.getInstance()
    }

    //自定义NoLineCllikcSpan()，使用链接颜色并去掉下划线
    open inner class NoLineCllikcSpan : ClickableSpan() {
        /**
         * Uses the paint's link colour and switches off the underline that ClickableSpan otherwise
         * draws.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText =false //隐藏下划线
        }

        /**
         * Does nothing here; the anonymous subclass in initTermsLink supplies the navigation.
         */
        override fun onClick(widget: View) {
        }
    }

}
