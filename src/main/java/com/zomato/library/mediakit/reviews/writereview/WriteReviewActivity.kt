package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The write-review page: it opens for a restaurant (and, when editing, the review's id and rating)
 * or for a saved draft ("draft"). The editor itself is not written yet.
 */
class WriteReviewActivity : ZBaseActivity() {

    companion object {
        const val RES_ID = "res_id"
        const val RATING = "rating"
        const val REVIEW_ID = "review_id"
        const val TRIGGER_PAGE = "trigger_page"

        /** Opens the editor for restaurant [resId]; a [reviewId] of 0 writes a new review. */
        @JvmStatic
        fun start(activity: Activity, resId: Int, rating: Double, reviewId: Int, triggerPage: String) {
            activity.startActivity(
                Intent(activity, WriteReviewActivity::class.java)
                    .putExtra(RES_ID, resId)
                    .putExtra(RATING, rating)
                    .putExtra(REVIEW_ID, reviewId)
                    .putExtra(TRIGGER_PAGE, triggerPage)
            )
        }
    }
}
