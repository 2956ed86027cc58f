package lib.base.helpers.utils

import app.network.client.SessionOverrides
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData

object CommonUtils {
    /** The session overrides (headers) an environment asks for; none without one. */
    @JvmStatic
    fun getAnalyticsConfig(environment: EnvironmentData?): SessionOverrides? = environment?.let {
        SessionOverrides(it.authorization, it.clientBaseUrl, it.clientBasicAuth, it.forceServer)
    }
}
