/*
 * Walks the privacy consent flow from the splash. The consent text's one link opens the detail
 * screen. Its WebView loads a fixed URL, which the WebView client answers from the bundled
 * web/privacy.html asset. Agreeing stores FIRST_USE_APP as false and returns to the splash. On a
 * fresh consent screen, the close icon finishes it without starting anything.
 */
package com.valvofen.app

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebResourceRequest
import com.valvofen.app.ext.sp
import com.valvofen.app.ui.activity.PrivacyActivity
import com.valvofen.app.ui.activity.PrivacyDetailActivity
import com.valvofen.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class PrivacyTest {
    @Test
    fun termsLinkShowsPolicyAgreeStoresConsentCloseFinishes() {
        Host.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacy = Host.next(splash, PrivacyActivity::class.java)

        // The "Terms" link opens the detail page, whose WebView is served the bundled policy.
        val text = privacy.binding.privacyContent.text as Spanned
        // single() fails if the text gains a second link, so the span start check always concerns
        // this one.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(text.indexOf("Terms"), text.getSpanStart(link))
        link.onClick(privacy.binding.privacyContent)
        val detail = Host.next(privacy, PrivacyDetailActivity::class.java)
        val web = detail.binding.webView
        val url = "https://assets-host.example/assets/web/privacy.html"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The client is asked directly, as a WebView would be for that URL, so its answer can be
        // compared byte for byte with the asset.
        val answer = shadowOf(web).webViewClient.shouldInterceptRequest(web, get(url))!!
        val expected = privacy.assets.open("web/privacy.html").readBytes()
        assertTrue(answer.data.readBytes().contentEquals(expected))
        assertEquals("text/html", answer.mimeType)
        detail.binding.backIcon.performClick()
        assertTrue(detail.isFinishing)

        // Agree: consent stored, back to the splash.
        privacy.binding.privacyBtn.performClick()
        // The default is true, so this passes only if false was actually written.
        assertFalse(sp.getBoolean("FIRST_USE_APP", true))
        Host.next(privacy, SplashActivity::class.java)
        assertTrue(privacy.isFinishing)

        // The close icon only finishes.
        val again = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        again.binding.closeIcon.performClick()
        assertTrue(again.isFinishing)
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    /**
     * A minimal main-frame GET with no headers, only what the intercepting client is handed here.
     */
    private fun get(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
