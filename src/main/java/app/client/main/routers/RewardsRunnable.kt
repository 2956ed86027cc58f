package app.client.main.routers

import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity

/**
 * Opens the signed-in user's rewards page (their scratch cards): the loyalty service's cards for
 * [serviceType] "loyalty", the cards won through referrals and orders otherwise. ([id] rides along.)
 */
class RewardsRunnable(private val router: DeepLinkRouter, private val serviceType: String?, private val id: String?) : Runnable {
    override fun run() {
        val pageType = if (serviceType == "loyalty") ReferralScratchCardActivity.PageType.LOYALTY_REWARDS
        else ReferralScratchCardActivity.PageType.GENERIC_REWARDS
        router.startIntentStack(
            Intent(router, ReferralScratchCardActivity::class.java).putExtra("page_type", pageType)
                .putExtra("service_type", serviceType).putExtra("id", id)
        )
    }
}
