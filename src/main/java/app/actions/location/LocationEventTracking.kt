/*
 * Declares the calls that the location search, map and address screens make to report what the
 * user did; each implementation decides how it records them. Every method takes a non-null session
 * id String. Most map methods share one context block: current coordinates, the map's
 * ZomatoLocation, nullable search history and nearby counts, and a flow name.
 */
package app.actions.location

import android.location.Location
import app.location.search2.SearchParams
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng

/** The location flow's analytics: search page, map screen and address saving events. */
interface LocationEventTracking {
    /**
     * The android Location may be null here, unlike the ZLatLng the map methods take.
     */
    fun trackCurrentLocationGps(location: Location?, sessionId: String, trackingPageType: String)
    fun trackZomatoLocationSaved(zomatoLocation: ZomatoLocation, sessionId: String)
    fun trackZomatoLocation(zomatoLocation: ZomatoLocation, sessionId: String)
    /**
     * isFromModal is a nullable Boolean, so callers may pass no value as well as true or false.
     */
    fun trackSearchResult(result: SearchParams, locationType: String?, sessionId: String, trackingPageType: String, isFromModal: Boolean?)
    fun trackSearchResultsTapped(zomatoLocation: ZomatoLocation, query: String, position: Int, searchResultCount: Int, sessionId: String, trackingPageType: String, isFromModal: Boolean?)
    /**
     * Same shape as trackSearchResultsTapped, but the result is keyed by identifier instead of the
     * query, with an optional type.
     */
    fun trackPreLoadedResultTapped(zomatoLocation: ZomatoLocation, identifier: String, position: Int, sessionId: String, trackingPageType: String, isFromModal: Boolean?, type: String?)
    fun trackPageViewed(sessionId: String, resId: String, locationSearchSource: LocationSearchSource?)
    fun trackSearchBarTapped(source: String?, sessionId: String, trackingPageType: String, screenSessionId: String?)
    fun trackCurrentLocationTapped(sessionId: String, trackingPageType: String, locationSearchSource: String?, flow: String)
    fun trackAddAddressTapped(sessionId: String, locationSearchSource: String?)
    fun trackSearchClosed(sessionId: String, pageType: String, resultsCount: Int, query: String)
    /**
     * The generic form of the map events, with the event name passed in. The methods below it that
     * take the same currentLatLng, mapObject, count and flow parameters add their own fields after
     * that block.
     */
    fun trackGenericLocationEvent(event: String, sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String)
    fun trackMapSelectorTapped(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, identifier: String, text: String, isSettingPickup: Boolean)
    fun trackMapTextFieldEvent(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, textFieldIdentifier: String, isTapOrEndTyping: Boolean, text: String)
    fun trackChangeLocationTapped(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String)
    fun trackNickNameSelected(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, nickName: String?)
    fun trackMapNextTapped(sessionId: String, latLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, source: String, entryLocationPlaceId: String, isGPSAvailable: Boolean)
    /**
     * Takes the saved UserAddress and an optional distance from the last address as an Int.
     */
    fun trackAddAddressApiResult(sessionId: String, userAddress: UserAddress, latLng: ZLatLng?, distanceFromLastAddress: Int?)
    fun trackAddAddressApiFailed(sessionId: String, currentLatLng: ZLatLng?, flow: String, errorTitle: String?, errorMessage: String?)
    /**
     * Unlike most map methods, currentLatLng is non-null here and in trackMapScreenApiFailed.
     */
    fun trackMapScreenApiSuccess(sessionId: String, currentLatLng: ZLatLng, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, addressType: String?, isGpsOn: Boolean)
    fun trackMapScreenApiFailed(sessionId: String, currentLatLng: ZLatLng, errorTitle: String?, errorMessage: String?, flowForTracking: String, errorCode: String?)
    /**
     * currentLatLng may be null, but newLatLng must always be given.
     */
    fun trackMapPinMoved(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, newLatLng: ZLatLng, entryLocationPlaceId: String)
    fun trackGeocodePromptAction(type: String, isOutsidePolygon: Boolean, sessionId: String, currentLatLng: ZLatLng?, location: ZomatoLocation?)
    fun trackOnAddAddress(sessionId: String, location: Location?, didApiSucceed: Boolean, isIdleStateBeforeZoom: Boolean)
    fun trackMapPromptImpression(type: String, text: String, sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, promptCount: Int, flow: String)
    /**
     * Takes the selected index before and after the update as two plain Ints.
     */
    fun trackAppLaunchAddressChange(sessionId: String, selectedIndexBeforeUpdate: Int, selectedIndexAfterUpdate: Int)
}
