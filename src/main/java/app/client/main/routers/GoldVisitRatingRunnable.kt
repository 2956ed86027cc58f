package app.client.main.routers

import android.net.Uri
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter

/**
 * Opens the rating page of a membership visit for a signed-in user: the link's "visit_id" is the
 * visit rated, its "rating" (when given) the stars the page starts with.
 */
class GoldVisitRatingRunnable(private val router: DeepLinkRouter, private val uri: Uri) : Runnable {
    override fun run() {
        val visitId = uri.getQueryParameter("visit_id")?.toIntOrNull() ?: 0
        router.startIntentStack(GoldRatingActivity.getStartIntent(router, visitConfig(visitId, uri.getQueryParameter("rating")?.toIntOrNull() ?: 0)))
    }

    companion object {
        /** The rating page's set-up for membership visit [visitId], starting with [rating] stars. */
        @JvmStatic
        fun visitConfig(visitId: Int, rating: Int) = GoldFeedbackConfig(
            feedbackId = visitId,
            feedbackFieldKey = "visit_id",
            getPageDetailsPath = "gold/visit_rating_details",
            postFeedbackPath = "gold/rate_visit",
            ratingFieldKey = "rating",
            reasonFieldKey = "reason_ids",
            messageFieldKey = "message",
            preFilledRating = rating
        )
    }
}
