/*
 * Fetches the plan page data in one service call, sending the caller's parameters plus common and
 * location parameters.
 */
package app.proplan.data

import app.auth.token.NetworkUtils
import app.location.LocationCacheManager
import app.pro.network.ProApiService
import app.proplan.model.RalteVioDataSource
import com.application.zomato.pro.planPage.v1.data.ProHomePageData

class ProHomePageRemoteDataSource(private val service: ProApiService) :
    RalteVioDataSource {

    override suspend fun fetchPageData(queryParams: Map<String, String>): ProHomePageData? {
        val paramsMap = HashMap<String, String>()
        paramsMap.putAll(queryParams)
        // Later puts overwrite earlier ones: common params replace caller keys of the same name,
        // and lat, lon and city_id replace both.
        paramsMap.putAll(NetworkUtils.getCommonParams())
        val lat = LocationCacheManager.currentLocation?.entityLatitude
        // With no cached location the value is null, and toString writes the text "null".
        paramsMap["lat"] = lat.toString()
        val lon = LocationCacheManager.currentLocation?.entityLongitude
        paramsMap["lon"] = lon.toString()
        paramsMap["city_id"] = LocationCacheManager.cityId.toString()

        return service.fetchHomePage(paramsMap)
    }


}
