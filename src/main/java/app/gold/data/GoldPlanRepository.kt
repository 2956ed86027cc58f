package app.gold.data

import app.auth.token.NetworkUtils
import app.location.LocationCacheManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Callback

/** Reaches the plan page's API. */
class GoldPlanRepository {
    val service: GoldPlanService = RetrofitHelper.createService(GoldPlanService::class.java)

    /** Checks [code] for the current city; the answer goes to [callback]. */
    fun applyCode(callback: Callback<GoldActivationEnvelope>, code: String) {
        val cityId = LocationCacheManager.currentLocation?.city?.id ?: 0
        service.checkActivationCode(cityId, code, NetworkUtils.getCommonParams()).enqueue(callback)
    }
}
