package app.client.main.routers

import app.client.main.config.ConfigApplier
import com.application.zomato.routers.DeepLinkRouter

/** Once overridden settings are applied, the router leaves for the home screen. */
class ConfigAppliedCallback(private val router: DeepLinkRouter) : ConfigApplier.Callback {
    override fun onConfigApplied() {
        router.fallbackToHome()
    }
}
