package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** The full-screen video player of a playlist, opened with the link's parameters under "params". The player is not written yet. */
class FullScreenVideoPlayer2Activity : ZBaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, params: HashMap<String, String>): Intent =
            Intent(context, FullScreenVideoPlayer2Activity::class.java).putExtra("params", params)
    }
}
