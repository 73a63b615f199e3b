/*
 * Shows a privacy page bundled in the app's assets inside a WebView, with the status bar styled
 * for this screen. A WebViewAssetLoader maps HTTPS URLs on its domain and path to local asset
 * files. The nested client hands each WebView request to that loader. The back icon closes the
 * activity.
 */
package com.valvofen.app.ui.activity

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import app.databinding.ActivityPrivacyDetailBinding
import com.gyf.immersionbar.ImmersionBar
import com.valvofen.app.R
import com.valvofen.app.base.BaseBindingActivity

class PrivacyDetailActivity : BaseBindingActivity<ActivityPrivacyDetailBinding>(ActivityPrivacyDetailBinding::inflate) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.thems)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        // Serves bundled assets under the given domain and path
        val assetLoader = WebViewAssetLoader.Builder()
            .setDomain("assets-host.example")
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
            .build()

        // The client is set before loadUrl so that the first page request already goes through the
        // asset loader.
        binding.webView.webViewClient = LocalContentWebViewClient(assetLoader)
        // The "/assets/" prefix is stripped, so this URL reads the asset file web/privacy.html.
        binding.webView.loadUrl("https://assets-host.example/assets/web/privacy.html")

        binding.backIcon.setOnClickListener {
            finish()
        }
    }

    class LocalContentWebViewClient(private val assetLoader: WebViewAssetLoader) : WebViewClientCompat() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // The loader returns null for URLs outside its domain or path handlers, and the
            // WebView then loads those normally.
            return assetLoader.shouldInterceptRequest(request.url)
        }

    }

}
