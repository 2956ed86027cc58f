/*
 * Cart repository that builds string-map requests for a CartPageRemoteSource and keeps the
 * server's postback_params and current_config between cart fetches. Each fetchCart sends back the
 * values that the previous reply returned, then stores the new ones. Network failures and null
 * replies come back as Resource.error with the localized page-loading message instead of being
 * thrown.
 */
package com.application.zomato.lorneVioV3.network

import app.resources3.ResourceUtils
import app.location.LocationCacheManager
import app.client.main.payments.data.CartPaymentData
import pay.cart.fetcher.CartPageRemoteSource
import pay.cart.fetcher.CartPageSource
import com.application.zomato.R
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3InitModel
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LorneVioV3CartRepoImpl(
    @JvmField val initModel: LorneVioV3InitModel?,
    val fetcher: CartPageRemoteSource
) : CartPageSource {

    /**
     * Filled from the last cart reply and sent as postback_params on the next fetchCart.
     */
    @JvmField
    var postBackParams: String? = null
    /**
     * Filled from the last cart reply and sent as current_config on the next fetchCart.
     */
    @JvmField
    var currentConfig: String? = null
    private var cartPageResponse: LorneVioV3CartPageResponse? = null

    /**
     * Runs on Dispatchers.IO. Keys are merged in order, so later sources overwrite earlier ones on
     * a duplicate key: the caller's body, then the init model map, then the stored params, then
     * the location flag.
     */
    override suspend fun fetchCart(postBody: Map<String, String>?): Resource<LorneVioV3CartPageResponse> {
        return withContext(Dispatchers.IO) {
            val request = hashMapOf<String,String>()
            postBody?.let { request.putAll(it) }
            initModel?.map?.let { request.putAll(it) }
            postBackParams?.let { request.put("postback_params", it) }
            currentConfig?.let { request.put("current_config", it) }
            // Sent as "1" or "0" because the Int from isLocationPermissionGiven is turned into a
            // string.
            request["location_permission_given"] = isLocationPermissionGiven().toString()
            try {
                cartPageResponse = fetcher.fetchCartPageData(request)
                // These are assigned only after the fetch returns, so a thrown error leaves the
                // old values in place. A reply without these fields sets them to null.
                postBackParams = cartPageResponse?.postBackParams
                currentConfig = cartPageResponse?.currentConfig
                Resource.success(cartPageResponse)
                // A null reply from the fetcher becomes an error, not a success that holds null.
                cartPageResponse?.let { Resource.success(it) }
                    ?: Resource.error(ResourceUtils.getString(R.string.payment_page_loading_error))
            } catch (e: Exception) {
                Resource.error(ResourceUtils.getString(R.string.payment_page_loading_error))
            }
        }
    }

    override fun getPostbackParams(): String? = postBackParams

    override fun getCurrentConfig(): String? = currentConfig

    /**
     * A missing or non-numeric res_id, such as "abc", gives 0.
     */
    override fun getResId(): Int = initModel?.map?.get("res_id")?.toIntOrNull() ?: 0

    /**
     * Unlike fetchCart, this sends only the init map and the location flag, and it runs on the
     * caller's dispatcher.
     */
    override suspend fun fetchConfirmationData(): Resource<CartPaymentData> {
        val request = hashMapOf<String,String>()
        initModel?.map?.let { request.putAll(it) }
        request["location_permission_given"] = isLocationPermissionGiven().toString()
        return try {
            Resource.success(fetcher.fetchCartSummaryData(request))
        } catch (e: Exception) {
            Resource.error(ResourceUtils.getString(R.string.payment_page_loading_error))
        }
    }

    override fun getCartResponse(): LorneVioV3CartPageResponse? {
        return cartPageResponse
    }

    /**
     * Returns 1 only when location mode is on and fine location permission is held. Otherwise it
     * returns 0.
     */
    fun isLocationPermissionGiven(): Int {
        return if (LocationCacheManager.isLocationModeOn && LocationCacheManager.hasFineLocationPermission()) {
            1
        } else {
            0
        }
    }

    override fun getInitModel(): Map<String, String>? {
        return initModel?.map
    }
}
