package com.library.zomato.ordering.zpl

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.events.Event
import app.events.EventBus
import app.navigation.ActionHandlers
import app.order.lib.core.utils.RefreshCrystalEvent
import app.webview.UrlHandler
import app.webview.ZplInteractions
import app.zpl.url.ZplUrlHandler
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The league web page, opened with its URL ("url") and title ("title", shown in the bar over the page
 * with a back icon). The page asks the app for things by navigating to a URL whose "action"
 * parameter names the request; [ZplUrlHandler] reads those, and this screen carries them out.
 */
class ZPLWebViewActivity : ZBaseActivity(), ZplInteractions.Listener {

    var webView: WebView? = null
    private var urlHandler: UrlHandler? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: ""
        val handler = ZplUrlHandler(this)
        urlHandler = handler
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    shouldOverrideUrlLoading(view, request.url.toString())

                // Only a URL that asks for an action is the handler's; any other page link loads.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    Uri.parse(url).let { it.isHierarchical && it.getQueryParameter("action") != null } && handler.handleUrl(url)
            }
        }
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(setupToolbar(null, title.toString(), true, 0, null))
        page.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(page)
        intent.getStringExtra("url")?.takeIf { it.isNotEmpty() }?.let { webView?.loadUrl(it) }
    }

    override fun onRedirect(url: String) {
        webView?.loadUrl(url)
    }

    override fun onShare(text: String) {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(share, null))
    }

    override fun fireDeeplink(url: String) {
        ActionHandlers.activityNavigator?.openDeepLink(this, url)
    }

    override fun onGoBack() {
        finish()
    }

    override fun onCrystalRefresh() {
        EventBus.post(Event(RefreshCrystalEvent))
    }
}
