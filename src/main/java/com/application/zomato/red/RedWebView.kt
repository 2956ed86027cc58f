package com.application.zomato.red

import android.content.Context
import android.content.Intent
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.ZBaseActivity

/** The membership web page, opened with its [WebViewIntentModel] (URL, title, colours) under "model". The web view is not written yet. */
class RedWebView : ZBaseActivity() {
    companion object {
        const val MODEL = "model"

        @JvmStatic
        fun newIntent(context: Context, model: WebViewIntentModel): Intent =
            Intent(context, RedWebView::class.java).putExtra(MODEL, model)
    }
}
