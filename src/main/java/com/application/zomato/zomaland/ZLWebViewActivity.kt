package com.application.zomato.zomaland

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity
import java.io.Serializable

/** The event's web page, opened with its [Params] under "params". The web view is not written yet. */
class ZLWebViewActivity : ZBaseActivity() {
    class Params(val url: String?) : Serializable

    companion object {
        fun newIntent(context: Context, params: Params): Intent =
            Intent(context, ZLWebViewActivity::class.java).putExtra("params", params)
    }
}
