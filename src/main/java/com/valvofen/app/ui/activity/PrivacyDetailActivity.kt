package com.valvofen.app.ui.activity

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import app.databinding.ActivityPrivacyDetailBinding
import b7.h_2
import com.valvofen.app.R
import com.valvofen.app.base.BaseBindingActivity
import i4.q_2

class PrivacyDetailActivity : BaseBindingActivity<ActivityPrivacyDetailBinding>(ActivityPrivacyDetailBinding::inflate) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h_2.Y2(this)
            .p2(R.color.thems)
            .C2(true)
            .P(true)
            .P0()

        // Serves bundled assets under the given domain and path
        val assetLoader = q_2.b_2()
            .c("assets-host.example")
            .a("/assets/", q_2.a_2(this))
            .b()

        // The client is set before loadUrl so that the first page request already goes through
        // assetLoader.
        binding.webView.webViewClient = LocalContentWebViewClient(assetLoader)
        // Host and "/assets/" prefix match the values given to assetLoader above, so both must
        // change together.
        binding.webView.loadUrl("https://assets-host.example/assets/web/privacy.html")

        binding.backIcon.setOnClickListener {
            finish()
        }
    }

    class LocalContentWebViewClient(private val assetLoader: q_2) : WebViewClientCompat() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // A null result from shouldInterceptRequest lets the WebView load the URL itself.
            return assetLoader.a(request.url)
        }

    }

}
