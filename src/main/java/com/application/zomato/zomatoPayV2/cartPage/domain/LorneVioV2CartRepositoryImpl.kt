/*
 * Builds request maps for cart and payment-data calls and passes them to a CartFetcher, keeping
 * state between cart fetches. Each fetchCart sends the postback_params and current_config that the
 * previous fetchCart received, so fetch order matters, and the first fetch sends neither. Every
 * request also carries a location_permission_given flag of 1 or 0.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import app.client.main.checkout.data.CartPaymentData
import app.client.main.pay.cart.domain.CartFetcher
import app.lornevio.cart.viewmodel.CartRepository
import app.location.LocationCacheManager
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LorneVioV2CartRepositoryImpl(private val initModel: ZomatoPayV2InitModel?, private val fetcher: CartFetcher) : CartRepository {

    private var postBackParams: String? = null
    private var currentConfig: String? = null

    override suspend fun fetchCart(data: Map<String, String>): ZomatoPayV2CartPageData {
        val queryMap = hashMapOf<String, String>().apply {
            putAll(data)
            // putAll overwrites, so init-model entries replace same-named keys from data.
            initModel?.queryMap?.let { map -> putAll(map) }
            postBackParams?.let { params -> put("postback_params", params) }
            currentConfig?.let { currentConfig -> put("current_config", currentConfig) }
            put("location_permission_given", getLocationPermission().toString())
        }
        val response = fetcher.fetchCart(queryMap)
        // Kept for the next fetchCart and for getPostBackParams; a null here makes the next
        // request omit the key.
        postBackParams = response.postBackParams
        currentConfig = response.currentConfig
        return response
    }

    override fun getPostBackParams(): String? = postBackParams

    override fun sendFirstTimeVisitDialogState(map: HashMap<String, String>) {
        val handler = CoroutineExceptionHandler { _, error -> ZCrashLogger.logException(error) }
        // Returns at once; the request runs on the IO dispatcher, and any exception goes to the
        // handler's log, not to the caller.
        GlobalScope.launch(Dispatchers.IO + handler) {
            fetcher.sendFirstTimeVisitDialogState(map)
        }
    }

    override suspend fun fetchPaymentData(): CartPaymentData? {
        val queryMap = hashMapOf<String, String>().apply {
            initModel?.queryMap?.let { map -> putAll(map) }
            put("location_permission_given", getLocationPermission().toString())
        }
        return fetcher.fetchPaymentData(queryMap)
    }

    // 1 when location mode is on and fine location permission is granted, else 0
    fun getLocationPermission() : Int {
        return if(LocationCacheManager.isLocationModeOn
                && LocationCacheManager.hasFineLocationPermission()) {
            1
        } else 0
    }

    override fun getInitModel(): Map<String, String>? = initModel?.queryMap

    override fun getResId(): Int {
        val resIdKey = "res_id"
        // A missing or non-numeric res_id gives 0; "42" gives 42.
        return initModel?.queryMap?.get(resIdKey)?.toIntOrNull() ?: 0
    }
}
