package app.blocker

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics2.CoreKit
import app.auth.token.NetworkUtils
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment

/**
 * Follows the blocker page: the overlay shows a loader while a page loads and the error box when
 * the main page fails. A link asking the app to log out (query `action=logout`) closes the
 * blocker and starts the login instead of loading.
 */
class BlockerWebViewClient(private val fragment: AppBlockerWebViewDialogFragment) : WebViewClient() {

    private var mainFrameFailed = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        mainFrameFailed = false
        fragment.overlayViewHolder.showOverlay(true)
        fragment.overlayViewHolder.showLoader(true)
        fragment.overlayViewHolder.showError(false)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.overlayViewHolder.showLoader(false)
        if (!mainFrameFailed) {
            fragment.overlayViewHolder.showOverlay(false)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            mainFrameFailed = NetworkUtils.isAppUrl(request.url?.toString())
            fragment.showErrorOverlay(request.url?.toString(), false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri: Uri = request?.url ?: return false
        if (uri.isHierarchical && uri.getQueryParameter(fragment.actionKey) == fragment.logoutKey) {
            val activity = fragment.activity
            fragment.dismissAllowingStateLoss()
            CoreKit.getInstance().bridge.startLogin(activity)
            return true
        }
        return false
    }
}
