package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A show's page: the show itself ("show") or one of its videos ("video"), with the link's
 * parameters under "params". The page is not written yet.
 */
class TvShowDetailActivity : ZBaseActivity() {
    companion object {
        @JvmStatic
        fun getShowIntent(context: Context, params: HashMap<String, String>): Intent =
            Intent(context, TvShowDetailActivity::class.java).putExtra("type", "show").putExtra("params", params)

        @JvmStatic
        fun getVideoIntent(context: Context, params: HashMap<String, String>): Intent =
            Intent(context, TvShowDetailActivity::class.java).putExtra("type", "video").putExtra("params", params)
    }
}
