package com.zomato.ui.android.webviewhelpers

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's web view: pages run JavaScript, and a delegate client follows their loading. */
class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
    }

    fun setWebViewDelegate(delegate: WebViewClient) {
        webViewClient = delegate
    }
}
