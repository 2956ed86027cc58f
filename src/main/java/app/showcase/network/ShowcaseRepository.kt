/*
 * Fetches the showcase interstitial for the cached location and reports it through a Callback.
 * fetch reads city, entity and coordinates from LocationCacheManager, adds NetworkUtils' version
 * map as query parameters, and enqueues the Retrofit call. ShowcaseResponseCallback turns the
 * response into onSuccess or onFailure(null). markViewed sends a separate call whose result
 * ViewedStatusCallback discards.
 */
package app.showcase.network

import app.auth.token.NetworkUtils
import app.http.Callback
import f.b.g.g.livedata.ApiCallback
import app.location.LocationCacheManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class ShowcaseRepository : ShowcaseFetcher {

    // services
    var api = RetrofitHelper.createService(ShowcaseApi::class.java)

    override fun fetch(callback: Callback<in ShowcaseContainer>) {

        val cityId = LocationCacheManager.cityId
        val entityId = LocationCacheManager.entityId
        val entityType = LocationCacheManager.entityType
        var lat = (LocationCacheManager.currentLocation?.locationLatitude ?: 0.0)
        var lon = (LocationCacheManager.currentLocation?.locationLongitude ?: 0.0)
        // If either device coordinate is 0.0, both switch to the entity's coordinates. For
        // example, lat 12.9 with lon 0.0 becomes the entity pair, and both stay 0.0 when nothing
        // is cached.
        if (lat == 0.0 || lon == 0.0) {
            lat = LocationCacheManager.currentLocation?.entityLatitude ?: 0.0
            lon = LocationCacheManager.currentLocation?.entityLongitude ?: 0.0
        }

        val headerMap = NetworkUtils.getVersionMap()
        val call = api.fetchInterstitial(
                cityId,
                entityId,
                entityType,
                lat,
                lon,
                headerMap
        )
        call.enqueue(ShowcaseResponseCallback(callback));

    }

    /** Tells the server the campaign was shown, so it is not offered again; the answer is not read. */
    fun markViewed(campaignId: Int) {
        api.markInterstitialViewed(campaignId, NetworkUtils.getVersionMap()).enqueue(ViewedStatusCallback())
    }

    class ShowcaseResponseCallback(val callback: Callback<in ShowcaseContainer>) :
        ApiCallback<ShowcaseContainer>() {
        override fun onFailureImpl(call: Call<ShowcaseContainer>?, t: Throwable?) {
            callback.onFailure(null);
        }

        override fun onResponseImpl(
            call: Call<ShowcaseContainer>,
            response: Response<ShowcaseContainer>?
        ) {
            response?.run {
                body()?.run {
                    // A null response or null body reports onFailure(null); a non-null body
                    // reaches onSuccess only when the HTTP status is successful.
                    if(isSuccessful){
                      callback.onSuccess(this)
                    }
                } ?: callback.onFailure(null)
            } ?: callback.onFailure(null)
        }

    }

}
