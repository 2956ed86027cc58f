package app.client.main.routers

import android.net.Uri
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import app.auth.token.NetworkUtils

/** Opens the rating page of a membership visit (the link's query parameters) for a signed-in user. */
class GoldVisitRatingRunnable(private val router: DeepLinkRouter, private val uri: Uri) : Runnable {
    override fun run() {
        router.startIntentStack(
            DineTableReviewActivity.newIntent(router, DineTableReviewInitModel(NetworkUtils.getQueryMap(uri.query)))
        )
    }
}
