package app.client.main.routers

import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.library.edition.reward.EditionRewardActivity

/** Opens the rewards page of a service ([serviceType], the reward [id]) for a signed-in user. */
class RewardsRunnable(private val router: DeepLinkRouter, private val serviceType: String?, private val id: String?) : Runnable {
    override fun run() {
        router.startIntentStack(
            Intent(router, EditionRewardActivity::class.java).putExtra("service_type", serviceType).putExtra("id", id)
        )
    }
}
