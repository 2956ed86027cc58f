package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import android.view.View
import com.zomato.ui.lib.data.video.ShareData

/** The show's share button: hands the show's text and link to the system's share sheet. */
class ShareClickListener(private val owner: Any, private val shareData: ShareData) : View.OnClickListener {
    override fun onClick(v: View) {
        val text = shareData.sharableText ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        v.context.startActivity(Intent.createChooser(send, null))
    }
}
