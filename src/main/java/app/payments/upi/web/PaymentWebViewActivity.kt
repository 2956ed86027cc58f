package app.payments.upi.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a bank or gateway page of a payment. When the page goes to the payment's response URL,
 * the payment is over: the screen closes with status "success" (the outcome itself is then read
 * from the payments API). Leaving the page before that closes it with status "failure".
 */
open class PaymentWebViewActivity : AppCompatActivity() {

    private var responseUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        responseUrl = intent.getStringExtra(EXTRA_RESPONSE_URL)
        title = intent.getStringExtra(EXTRA_TITLE)
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val done = responseUrl
                if (!done.isNullOrEmpty() && url.startsWith(done)) {
                    finishWith("success")
                    return true
                }
                return false
            }
        }
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) } ?: finishWith("failure")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWith("failure")
    }

    protected open fun finishWith(status: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("status", status)
            .putExtra("track_id", intent.getStringExtra(EXTRA_TRACK_ID)))
        finish()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_RESPONSE_URL = "response_url"
        const val EXTRA_TRACK_ID = "track_id"
        const val EXTRA_TITLE = "title"
    }
}
