/*
 * Shows a full-screen dialog with a web view that loads a url taken from the fragment arguments.
 * onCreate picks the url, onCreateView keeps the inflated root, and onActivityCreated wires the
 * web view and error overlay from that root before calling loadUrl.
 */
package com.application.zomato.appblocker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.auth.token.NetworkUtils
import app.blocker.AppBlockerDialogController
import app.blocker.BlockerWebViewClient
import app.blocker.RetryClickListener
import app.uikit.overlay.BooleanCallback
import com.application.zomato.R
import com.zomato.ui.android.webviewhelpers.BaseWebView

class AppBlockerWebViewDialogFragment : DialogFragment() {
    var url = ""
    val actionKey = "action"
    val logoutKey = "logout"
    private lateinit var webView: BaseWebView
    lateinit var overlayViewHolder: BooleanCallback

    companion object {
        const val TAG = "AppBlockerWebViewDialogFragment"
    }

    private var callback: AppBlockerDialogController.DialogCallback? = null
    private var rootView: View? = null

    /**
     * Needs onActivityCreated to have run, since webView is lateinit. A non-empty url is loaded
     * and reported to callback when one is set, and an empty url always shows the error overlay.
     */
    fun loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url)
            callback?.onUrlChanged(url)
        } else {
            showErrorOverlay("", true)
        }
    }

    fun showErrorOverlay(url: String?, showAlways: Boolean) {
        // Without showAlways, the overlay appears only for urls that NetworkUtils.isAppUrl
        // accepts. When it appears, the loader is hidden and the error is shown.
        if (NetworkUtils.isAppUrl(url) || showAlways) {
            overlayViewHolder.showOverlay(true)
            overlayViewHolder.showLoader(false)
            overlayViewHolder.showError(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // rootView is set in onCreateView, which the lifecycle runs first. Casting a null lookup
        // to BaseWebView throws, so the layout must contain R.id.webview.
        webView = rootView?.findViewById<BaseWebView>(R.id.webview) as BaseWebView
        overlayViewHolder = BooleanCallback(rootView?.findViewById(R.id.overlay_container))
        //For refresh functionality
        overlayViewHolder.refreshView.setOnRefreshClickListener(RetryClickListener(this))
        webView.setWebViewDelegate(BlockerWebViewClient(this))
        loadUrl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A url assigned before onCreate is kept. Only an empty url is replaced by the "url"
        // argument, or by an empty string when there is none.
        if (TextUtils.isEmpty(url)) {
            url = args?.getString("url") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_app_blocker_web_view, container, false).apply {
            this@AppBlockerWebViewDialogFragment.rootView = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
