package com.application.zomato.reviewv2.views

import android.content.Context
import android.content.Intent
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity

/**
 * The page of one review (the review, its comments and likes), opened by the review's id: the feed
 * post page of that review, loaded through ReviewDetailRepo.
 */
class ReviewDetailActivity : FeedPostActivity() {

    companion object {
        /** Opens review [reviewId]. */
        @JvmStatic
        fun newIntent(context: Context, reviewId: String?): Intent =
            Intent(context, ReviewDetailActivity::class.java).putExtra("post_id", reviewId)
    }
}
