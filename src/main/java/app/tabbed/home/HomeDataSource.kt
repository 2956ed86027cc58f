/*
 * Contract for loading home content, either by a saved location or by coordinates, with results
 * reported through a HomeDataCallback. It also covers loading the side menu through a TabCallback
 * and fetching tab tags with a suspend call.
 */
package app.tabbed.home

import com.application.zomato.tabbed.data.TabTagData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng
import retrofit2.Response

interface HomeDataSource {
    fun fetchHomeByLocation(
        zomatoLocation: ZomatoLocation,
        callback: HomeDataCallback,
        source: String,
        delayContextLoad: Boolean
    )

    fun fetchSideMenu(sideBarDealTab: Int, postbackParams: String, callback: TabCallback)

    fun fetchHomeByLatLng(
        x: Double,
        y: Double,
        deviceLatLng: ZLatLng,
        showOpenGraphErrMsg: Boolean,
        openTabID: Int?,
        pageUrlOverride: String?,
        latitude: Double?,
        longitude: Float?,
        callback: HomeDataCallback,
        source: String,
        time: Long?
    )

    /**
     * Unlike the other methods, this returns the Retrofit response directly instead of using a
     * callback, so call errors reach the calling coroutine.
     */
    suspend fun fetchTabTag(
        pageId: String?,
        pageType: String?,
        pageUrlOverride: String?
    ): Response<TabTagData>
}
