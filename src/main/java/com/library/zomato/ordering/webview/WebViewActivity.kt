/*
 * Builds its layout in code: a FrameLayout with a fixed id holds the fragment. The intent's extras
 * set the title, the up button and the fragment's url. Back first walks the WebView's own history
 * and closes the screen only when there is none. Up closes the screen at once.
 */
package com.library.zomato.ordering.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.R

/**
 * A screen that shows one web page: a [WebViewFragment] under the page title, with an up button
 * when asked for.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = CONTAINER_ID
        setContentView(container)
        // A missing title extra leaves the bar's title empty.
        title = intent.getStringExtra(KEY_TITLE) ?: ""
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra(KEY_SHOW_BACK, true))
        // Only on a first start: after recreation the fragment manager restores the fragment
        // already in the container, and adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, WebViewFragment.newInstance(intent.getStringExtra(KEY_URL) ?: ""))
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onBackPressed() {
        // The fragment is looked up by container id on each press, so this finds the one restored
        // after recreation. webView is null once the fragment's view is gone, and then back closes
        // the screen.
        val webView = (supportFragmentManager.findFragmentById(CONTAINER_ID) as? WebViewFragment)?.webView
        if (webView != null && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_SHOW_BACK = "show_back_button"
        private val CONTAINER_ID = R.id.fw_fragment_container

        /**
         * JvmOverloads gives Java callers versions without title and showBackButton. A null url
         * reaches the fragment as an empty string, which loads nothing.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, url: String?, title: String? = null, showBackButton: Boolean = true): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_SHOW_BACK, showBackButton)
    }
}
