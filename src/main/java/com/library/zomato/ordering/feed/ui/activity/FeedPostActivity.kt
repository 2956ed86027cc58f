package com.library.zomato.ordering.feed.ui.activity

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** One feed post, opened with its id under "post_id". The page is not written yet. */
class FeedPostActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context, postId: String): Intent =
            Intent(context, FeedPostActivity::class.java).putExtra("post_id", postId)
    }
}
