package app.client.main.routers

import android.content.Intent
import com.application.zomato.activities.ReportError
import com.application.zomato.routers.DeepLinkRouter

/**
 * Opens the page to report wrong details of restaurant [resId] (the link's last path segment) for
 * a signed-in user; a link without a numeric id falls back to the home.
 */
class ReportRunnable(private val router: DeepLinkRouter, private val resId: String?) : Runnable {
    override fun run() {
        val id = resId?.toIntOrNull()
        if (id == null) {
            router.fallbackToHome()
            return
        }
        router.startIntentStack(Intent(router, ReportError::class.java).putExtra("res_id", id))
    }
}
