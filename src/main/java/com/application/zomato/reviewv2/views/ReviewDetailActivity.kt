package com.application.zomato.reviewv2.views

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** The page of one review (the review, its comments and likes), opened by the review's id. */
class ReviewDetailActivity : ZBaseActivity() {

    companion object {
        const val REVIEW_ID = "review_id"

        /** Opens review [reviewId]. */
        @JvmStatic
        fun newIntent(context: Context, reviewId: String?): Intent =
            Intent(context, ReviewDetailActivity::class.java).putExtra(REVIEW_ID, reviewId)
    }
}
