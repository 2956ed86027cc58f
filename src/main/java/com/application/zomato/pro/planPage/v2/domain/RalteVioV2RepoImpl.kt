/*
 * Fetches the pro home page through the API service. Each request merges the caller's params with
 * common network params and cached location, and the server's postback params are sent with the
 * next request.
 */
package com.application.zomato.pro.planPage.v2.domain

import app.auth.token.NetworkUtils
import app.location.LocationCacheManager
import app.pro.network.ProApiService
import app.raltevio.viewmodel.ProHomePageRepository
import com.application.zomato.pro.planPage.v1.data.ProHomePageData

class RalteVioV2RepoImpl(val service: ProApiService) : ProHomePageRepository {

    var postbackParams: String? = null

    override suspend fun fetchHomePage(params: Map<String, String>?): ProHomePageData? {
        // Later puts replace earlier ones: common params override caller keys of the same name,
        // and lat, lon and city_id override both.
        val paramsMap = HashMap<String, String>()
        paramsMap.putAll(params.orEmpty())
        paramsMap.putAll(NetworkUtils.getCommonParams())

        paramsMap["lat"] = LocationCacheManager.currentLocation?.entityLatitude.toString()
        paramsMap["lon"] = LocationCacheManager.currentLocation?.entityLongitude.toString()
        paramsMap["city_id"] = LocationCacheManager.cityId.toString()

        postbackParams?.let {
            paramsMap["postback_params"] = it
        }

        return service.fetchHomePage(paramsMap).also {
            // The first call on a new instance sends no postback params.
            postbackParams = it.postbackParams
        }
    }
}
