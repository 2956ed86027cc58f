/*
 * Creates the WebView in onCreateView, loads the url from its arguments in onViewCreated, and
 * drops the reference in onDestroyView. As a result, webView is non-null only while the fragment's
 * view exists.
 */
package com.library.zomato.ordering.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows one web page, given by its url, in a WebView that fills the fragment. Links the page
 * follows open in the same view.
 */
class WebViewFragment : Fragment() {

    var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        view.webViewClient = WebViewClient()
        view.settings.javaScriptEnabled = true
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or empty url leaves the view blank.
        val url = arguments?.getString(KEY_URL)
        if (!url.isNullOrEmpty()) webView?.loadUrl(url)
    }

    override fun onDestroyView() {
        // Cleared so that WebViewActivity's back handling never uses a WebView whose view has been
        // destroyed.
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String): WebViewFragment = WebViewFragment().apply {
            // The url goes into arguments so it survives the fragment being recreated.
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
