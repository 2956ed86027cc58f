package app.client.main.routers

import com.application.zomato.routers.DeepLinkRouter
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity

/** Opens the review editor of restaurant [resId] (a new review of a visit, no rating yet) for a signed-in user. */
class WriteReviewRunnable(private val router: DeepLinkRouter, private val resId: Int, private val source: String?) : Runnable {
    override fun run() {
        WriteReviewActivity.start(router, resId, source ?: "DeepLink", "dining")
        router.handled = true
        router.finish()
    }
}
