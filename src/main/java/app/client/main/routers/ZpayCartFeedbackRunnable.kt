package app.client.main.routers

import android.net.Uri
import app.auth.token.NetworkUtils
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackInitModel

/** Opens the feedback form of a pay-at-restaurant cart (the link's query parameters) for a signed-in user. */
class ZpayCartFeedbackRunnable(private val router: DeepLinkRouter, private val uri: Uri) : Runnable {
    override fun run() {
        val params = NetworkUtils.getQueryMap(uri.query)
        router.startIntentStack(FeedbackActivity.createIntent(router, FeedbackInitModel(params = params)))
    }
}
