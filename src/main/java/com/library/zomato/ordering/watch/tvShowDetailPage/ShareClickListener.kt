package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.View
import com.library.zomato.ordering.watch.WatchUtils
import com.zomato.ui.lib.data.video.ShareData

/** The show's share button: shares the show's text and link through [WatchUtils.share]. */
class ShareClickListener(private val owner: Any, private val shareData: ShareData) : View.OnClickListener {
    override fun onClick(v: View) {
        WatchUtils.share(v.context, shareData.sharableText)
    }
}
