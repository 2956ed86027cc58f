/*
 * onCreate reads the extras, wires the title and close icon, loads the checkout page and starts
 * the popup timer. The WebViewClient passes every navigation to onUrl, which ends the screen on a
 * listen URL match. The close icon finishes without setting a result, so the caller gets
 * RESULT_CANCELED. The handler holds the one delayed popup task, and onDestroy clears it.
 */
package com.zomato.library.edition.kycwebview

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import edition.data.repository.EditionListRepository
import app.edition.deeplink.EditionApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.json.JSONObject

/**
 * The KYC partner's web page. Opens "checkout_url"; as soon as the page navigates to a URL that
 * starts with "listen_url" the KYC step is over and the screen finishes with RESULT_OK. When
 * "popup_url" and "popup_duration" (seconds) are given, the popup sheet is shown once that time
 * has passed with the page still open.
 */
class EditionKYCWebViewActivity : AppCompatActivity() {

    /**
     * Stays null when the layout has no view with this id, so every use below goes through a safe
     * call.
     */
    var webView: WebView? = null
    /**
     * Bound to the main looper, so the delayed popup runs on the UI thread where fragment
     * transactions are allowed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set before the sheet is shown, so a repeated run of the task cannot show it a second time.
     */
    private var popupShown = false

    /**
     * JavaScript is turned on below because the partner page needs it, and this silences the lint
     * warning about that.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_kyc_webview)
        val checkoutUrl = intent.getStringExtra("checkout_url")
        val listenUrl = intent.getStringExtra("listen_url")
        findViewById<ZTextView>(R.id.tv_kyc_webview_title)?.text = intent.getStringExtra("title").orEmpty()
        findViewById<ZIconFontTextView>(R.id.iftv_kyc_webview_close)?.setOnClickListener { finish() }
        webView = findViewById(R.id.wv_edition_kyc)
        // The title and close icon are wired first, but with no checkout URL the screen closes at
        // once with RESULT_CANCELED, and no page is loaded and no popup is scheduled.
        if (checkoutUrl.isNullOrEmpty()) {
            finish()
            return
        }
        webView?.settings?.javaScriptEnabled = true
        webView?.webViewClient = object : WebViewClient() {
            // Returning true on a match keeps the WebView from loading the listen URL, and false
            // lets normal navigation go on.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                onUrl(url, listenUrl)

            // Also checked when a page starts loading, so loads that never reach
            // shouldOverrideUrlLoading still end the step.
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                onUrl(url, listenUrl)
            }
        }
        webView?.loadUrl(checkoutUrl)
        schedulePopup()
    }

    /** True (and the screen finishes) when [url] is the listen URL. */
    fun onUrl(url: String?, listenUrl: String?): Boolean {
        // This is a prefix match, so the listen URL followed by any query still counts. An empty
        // or missing listen URL never matches, so the page then stays open until it is closed.
        if (url != null && !listenUrl.isNullOrEmpty() && url.startsWith(listenUrl)) {
            setResult(Activity.RESULT_OK)
            finish()
            return true
        }
        return false
    }

    private fun schedulePopup() {
        val popupUrl = intent.getStringExtra("popup_url") ?: return
        if (!intent.hasExtra("popup_duration")) return
        // Both extras must be present. A duration of 0 shows the popup on the next main-loop turn.
        val seconds = intent.getIntExtra("popup_duration", 0)
        handler.postDelayed({
            // The task can fire after the user left or the step finished, so it only shows the
            // sheet while the activity is still alive.
            if (!isFinishing && !isDestroyed && !popupShown) {
                popupShown = true
                val requestType = intent.getStringExtra("popup_request_type")
                // The sheet is loaded by POST with a JSON body that holds popup_request_type only
                // when that extra is given, and is "{}" otherwise.
                EditionDeeplinkRouter.showDynamicSheet(
                    supportFragmentManager,
                    popupUrl,
                    EditionListRepository(RetrofitHelper.createService(EditionApi::class.java)),
                    "POST",
                    JSONObject().apply { if (requestType != null) put("popup_request_type", requestType) }.toString()
                )
            }
        }, seconds * 1000L)
    }

    override fun onDestroy() {
        // Drops the pending popup task so it never runs on a destroyed activity, then releases the
        // WebView.
        handler.removeCallbacksAndMessages(null)
        webView?.destroy()
        super.onDestroy()
    }
}
