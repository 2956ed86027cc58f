/*
 * Turns user actions and API results on the location screens into named analytics events. Most
 * overrides of LocationEventTracking open a builder from AnalyticsHelper, set eventName from one
 * of the string fields below, and fill numbered slots with session, coordinates and place details.
 * Slots 4 to 6 are set through var4, var5 and var6, and higher slots through setVar. Most methods
 * then pass the built event to AnalyticsTracker.trackEvent; two finish with send() instead, and
 * two hand the whole job to AnalyticsHelper. The only shared mutable state is the companion flag
 * that limits the app-launch address-change event to a single send, and calls need no particular
 * order.
 */
package app.location.tracking

import android.location.Location
import app.actions.api.AnalyticsHelper
import app.actions.config.MapIntegrationConfigHolder
import app.actions.location.LocationEventTracking
import app.tracking.Tracker as AnalyticsTracker
import app.http.GsonHelper
import app.location.search2.SearchParams
import app.resources3.PrefsHelper
import app.utils.StringUtils
import app.utils.StringUtils.booleanToString
import app.utils.StringUtils.nullToEmpty
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng

/**
 * Holds no state apart from the event-name constants, so any instance sends the same events for
 * the same arguments; only the companion flag is shared between instances.
 */
class LocationEventTracker : LocationEventTracking {
    /**
     * Event names for the location search screen; each is written into the builder's eventName, so
     * changing a value renames the event as it is seen downstream.
     */
    val pageViewedEvent = "LocationPageViewed"
    val searchClosedEvent = "SearchLocationClosedTapped"
    val searchBarTappedEvent = "SearchLocationSearchBarTapped"
    val searchSuccessEvent = "SearchLocationSearchSuccess"
    val searchFailedEvent = "SearchLocationSearchFailed"
    val preLoadedResultsTappedEvent = "SearchLocationPreLoadedResultsTapped"
    val searchResultsTappedEvent = "SearchLocationSearchResultsTapped"
    val currentLocationTappedEvent = "SearchLocationCurrentLocationTapped"
    val currentLocationGpsStatusEvent = "SearchLocationCurrentLocationGPSStatus"
    val addAddressTappedEvent = "SearchLocationAddAddressTapped"

    /**
     * Event names for the map screen; the text-field tap name and the end-of-typing name are
     * picked by one boolean in trackMapTextFieldEvent.
     */
    val mapApiSuccessEvent = "LocationMapScreenAPISuccess"
    val mapApiFailedEvent = "LocationMapScreenAPIFailed"
    val mapSelectorFieldTappedEvent = "LocationMapScreenSelectorFieldTapped"
    val mapLocationTextFieldTapEvent = "LocationMapScreenLocationTextFieldTap"
    val mapLocationFieldEndTypingEvent = "LocationMapScreenLocationFieldDidEndTyping"
    val mapChangeLocationButtonTappedEvent = "LocationMapScreenChangeLocationButtonTapped"
    val mapNickNameSelectedEvent = "LocationMapScreenNickNameSelected"
    val mapNextTappedEvent = "LocationMapScreenNextTapped"
    val mapPinMovedEvent = "LocationMapScreenPinMoved"

    /**
     * Results of the add-address API; the success name is sent from trackAddAddressApiResult and
     * the failure name from trackAddAddressApiFailed.
     */
    val addAddressApiSuccessEvent = "LocationAddAddressAPISuccess"
    val addAddressApiFailedEvent = "LocationAddAddressAPIFailed"

    /**
     * The two geocode prompt names are chosen by the type string in trackGeocodePromptAction:
     * "impression" gives the shown event and "click" gives the tapped event.
     */
    val geocodePromptShownEvent = "LocationGeocodePromptShown"
    val geocodePromptTappedEvent = "LocationGeocodePromptTapped"
    val onAddAddressEvent = "LocationOnAddAddressEvent"

    val mapPagePromptImpressionEvent = "LocationMapPagePromptImpression"
    val appLaunchAddressChangeEvent = "AppLaunchAddressChange"
    /**
     * Values for the map UI slot. The v2 value is sent only when the enable_map_ui_v2 preference
     * reads true, and because the default passed is false, an unset preference reports the old UI.
     */
    val mapUiV2Value = "map_ui_v2"
    val mapUiOldValue = "map_ui_old"

    companion object {
        // The app launch address change is tracked only once per process
        @JvmField
        var isAppLaunchTracked = false
    }

    /**
     * Records the GPS fix seen when current location is picked. A null location still sends the
     * event, with slots 6 to 8 empty, so the event itself shows that no fix was available.
     */
    override fun trackCurrentLocationGps(location: Location?, sessionId: String, trackingPageType: String) {
        // The first apply fills the builder and returns it. The second apply runs on that same
        // builder, builds it and hands it to AnalyticsTracker, so every slot must be set inside
        // the first block.
        AnalyticsHelper.eventBuilder().apply {
            eventName = currentLocationGpsStatusEvent
            var4 = sessionId
            var5 = trackingPageType
            // Coordinates are joined as latitude,longitude; for example, 12.97 and 77.59 become
            // "12.97,77.59".
            var6 = location?.let { "${it.latitude},${it.longitude}" } ?: ""
            // Location.time is the fix time in milliseconds since the epoch and accuracy is in
            // meters; both are sent in their decimal string form.
            setVar(7, location?.time?.toString() ?: "")
            setVar(8, location?.accuracy?.toString() ?: "")
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Both location-model events are sent by AnalyticsHelper itself; this class only passes on the
     * object and the session id.
     */
    override fun trackZomatoLocationSaved(zomatoLocation: ZomatoLocation, sessionId: String) = AnalyticsHelper.sendZomatoLocationSaved(zomatoLocation, sessionId)

    override fun trackZomatoLocation(zomatoLocation: ZomatoLocation, sessionId: String) = AnalyticsHelper.sendZomatoLocation(zomatoLocation, sessionId)

    /**
     * Sends either a success event or a failure event, chosen by result.isEnabled. Slots 4 to 7
     * hold the same fields in both branches, so the two event names can be matched on session,
     * page type, query and location type; slot 8 means something different in each.
     */
    override fun trackSearchResult(result: SearchParams, locationType: String?, sessionId: String, trackingPageType: String, isFromModal: Boolean?) {
        if (result.isEnabled) {
            AnalyticsHelper.eventBuilder().apply {
                eventName = searchSuccessEvent
                var4 = sessionId
                var5 = trackingPageType
                var6 = result.query
                setVar(7, locationType)
                // On success, slot 8 holds the result limit; for example, a limit of 10 is sent as
                // "10".
                setVar(8, result.limit.toString())
            }.apply { AnalyticsTracker.trackEvent(build(), "") }
        } else {
            AnalyticsHelper.eventBuilder().apply {
                eventName = searchFailedEvent
                var4 = sessionId
                var5 = trackingPageType
                var6 = result.query
                setVar(7, locationType)
                // On failure, slot 8 holds the result subtitle instead, and slot 9 adds the title.
                setVar(8, result.subtitle)
                setVar(9, result.title)
            }.apply { AnalyticsTracker.trackEvent(build(), "") }
        }
    }

    /**
     * Logs a tap on a live search result with the query, the tapped position and, in slot 14, the
     * total result count, so rank can be read against list size, for example position 2 of 8.
     */
    override fun trackSearchResultsTapped(zomatoLocation: ZomatoLocation, query: String, position: Int, searchResultCount: Int, sessionId: String, trackingPageType: String, isFromModal: Boolean?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = searchResultsTappedEvent
            var4 = sessionId
            var5 = trackingPageType
            var6 = query
            setVar(7, position.toString())
            // Each place field goes through nullToEmpty, because the safe call yields null
            // whenever place itself is null.
            setVar(8, nullToEmpty(zomatoLocation.place?.placeId))
            setVar(9, nullToEmpty(zomatoLocation.place?.placeType))
            setVar(10, nullToEmpty(zomatoLocation.place?.placeCellId))
            // Slot 11 is "true" or "false" for whether the location has coordinates; slot 16 then
            // carries those coordinates or an empty string, so the two slots agree.
            setVar(11, (zomatoLocation.getLatLng() != null).toString())
            setVar(12, zomatoLocation.entityId.toString())
            setVar(13, zomatoLocation.entityType)
            setVar(14, searchResultCount.toString())
            setVar(15, zomatoLocation.locationType)
            setVar(16, zomatoLocation.getLatLng()?.let { "${it.latitude},${it.longitude}" } ?: "")
            // Title and subtitle are joined with a double semicolon; for example, "Home" and "MG
            // Road" become "Home;;MG Road".
            setVar(17, zomatoLocation.displayTitle + ";;" + zomatoLocation.displaySubtitle)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Logs a tap on a preloaded result. The identifier and type arguments go into slots 11 and 14,
     * and slots 13 and 15 are left unset.
     */
    override fun trackPreLoadedResultTapped(zomatoLocation: ZomatoLocation, identifier: String, position: Int, sessionId: String, trackingPageType: String, isFromModal: Boolean?, type: String?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = preLoadedResultsTappedEvent
            var4 = sessionId
            var5 = trackingPageType
            var6 = nullToEmpty(zomatoLocation.place?.placeId)
            setVar(7, nullToEmpty(zomatoLocation.place?.placeType))
            // toString runs before nullToEmpty, so the wrapper receives a string form of the id
            // rather than the raw id.
            setVar(8, nullToEmpty(zomatoLocation.addressId.toString()))
            setVar(9, nullToEmpty(zomatoLocation.locationId.toString()))
            setVar(10, booleanToString(isFromModal))
            setVar(11, identifier)
            setVar(12, position.toString())
            setVar(14, type)
            setVar(16, zomatoLocation.poiId.toString())
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * The only event built with pageViewBuilder instead of eventBuilder. It leaves slots 5 to 12
     * unset and puts resId and the search source in 13 and 14.
     */
    override fun trackPageViewed(sessionId: String, resId: String, locationSearchSource: LocationSearchSource?) {
        AnalyticsHelper.pageViewBuilder().apply {
            eventName = pageViewedEvent
            var4 = sessionId
            setVar(13, resId)
            // A null search source puts null into the slot rather than an empty string.
            setVar(14, locationSearchSource?.source)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Slot 14 carries screenSessionId next to the sessionId in slot 4, so both levels of session
     * id are recorded on each tap.
     */
    override fun trackSearchBarTapped(source: String?, sessionId: String, trackingPageType: String, screenSessionId: String?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = searchBarTappedEvent
            var4 = sessionId
            var5 = trackingPageType
            var6 = source
            setVar(14, screenSessionId)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * The flow goes in slot 6 and the search source in slot 14, the same slot that
     * trackAddAddressTapped uses for its source.
     */
    override fun trackCurrentLocationTapped(sessionId: String, trackingPageType: String, locationSearchSource: String?, flow: String) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = currentLocationTappedEvent
            var4 = sessionId
            var5 = trackingPageType
            var6 = flow
            setVar(14, locationSearchSource)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Sends only the session and the source; no page type is recorded for this tap.
     */
    override fun trackAddAddressTapped(sessionId: String, locationSearchSource: String?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = addAddressTappedEvent
            var4 = sessionId
            setVar(14, locationSearchSource)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Records how many results were on screen when search was closed, alongside the query typed;
     * for example, 0 is sent when the query found nothing.
     */
    override fun trackSearchClosed(sessionId: String, pageType: String, resultsCount: Int, query: String) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = searchClosedEvent
            var4 = sessionId
            var5 = pageType
            var6 = query
            setVar(7, resultsCount.toString())
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Sends a caller-named event with the shared map-screen layout: current coordinates in 5,
     * place id, type and cell id in 6 to 8, serviceability in 9, history and nearby counts in 10
     * and 11, entity id and type in 12 and 13, and flow in 14. Several map-screen methods below
     * reuse this layout and add their own fields from slot 15 onward.
     */
    override fun trackGenericLocationEvent(event: String, sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = event
            var4 = sessionId
            var5 = currentLatLng?.let { "${it.latitude},${it.longitude}" } ?: ""
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            // A null count stays null after the safe call rather than becoming "0", so an unknown
            // count is kept apart from a real count of 0.
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
            // The preference is read on every call, so changing it alters the reported UI from the
            // next event onward.
            setVar(15, if (PrefsHelper.getBoolean("enable_map_ui_v2", false)) {
                mapUiV2Value
            } else mapUiOldValue)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Adds to the shared layout the tapped field's identifier and text, plus a pickup flag in slot
     * 17, sent as "1" or "0" rather than true or false.
     */
    override fun trackMapSelectorTapped(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, identifier: String, text: String, isSettingPickup: Boolean) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapSelectorFieldTappedEvent
            var4 = sessionId
            var5 = currentLatLng?.let { "${it.latitude},${it.longitude}" } ?: ""
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
            setVar(15, identifier)
            setVar(16, text)
            setVar(17, (if (isSettingPickup) 1 else 0).toString())
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    override fun trackMapTextFieldEvent(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, textFieldIdentifier: String, isTapOrEndTyping: Boolean, text: String) {
        // true sends the tap name and false sends the end-of-typing name. The slots are the same
        // either way, with the field identifier in 15 and its current text in 16.
        val eventNameToSend = when (isTapOrEndTyping) {
            true -> mapLocationTextFieldTapEvent
            else -> mapLocationFieldEndTypingEvent
        }
        AnalyticsHelper.eventBuilder().apply {
            eventName = eventNameToSend
            var4 = sessionId
            var5 = currentLatLng?.let { "${it.latitude},${it.longitude}" } ?: ""
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
            setVar(15, textFieldIdentifier)
            setVar(16, text)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Sends only the shared layout; no fields follow slot 14.
     */
    override fun trackChangeLocationTapped(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapChangeLocationButtonTappedEvent
            var4 = sessionId
            var5 = currentLatLng?.let { "${it.latitude},${it.longitude}" } ?: ""
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * The chosen nickname goes in slot 15 and may be null.
     */
    override fun trackNickNameSelected(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, nickName: String?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapNickNameSelectedEvent
            var4 = sessionId
            var5 = currentLatLng?.let { "${it.latitude},${it.longitude}" } ?: ""
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
            setVar(15, nickName)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Logs the confirm step on the map. Past the shared layout, it records the source, the entry
     * place id, GPS availability as "1" or "0", and the map UI version in slot 20, leaving slots
     * 18 and 19 unset.
     */
    override fun trackMapNextTapped(
        sessionId: String,
        latLng: ZLatLng?,
        mapObject: ZomatoLocation?,
        searchHistoryCount: Int?,
        nearbyPlacesCount: Int?,
        flowForTracking: String,
        source: String,
        entryLocationPlaceId: String,
        isGPSAvailable: Boolean
    ) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapNextTappedEvent
            var4 = sessionId
            var5 = latLng?.let { "${it.latitude},${it.longitude}" } ?: ""
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
            setVar(15, source)
            setVar(16, entryLocationPlaceId)
            // 1.toString() gives "1", the same form used for the pickup flag in
            // trackMapSelectorTapped.
            setVar(17, if (isGPSAvailable) 1.toString() else 0.toString())
            setVar(20, if (PrefsHelper.getBoolean("enable_map_ui_v2", false)) {
                mapUiV2Value
            } else mapUiOldValue)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Sends only the success name; failures go through trackAddAddressApiFailed.
     */
    override fun trackAddAddressApiResult(sessionId: String, userAddress: UserAddress, latLng: ZLatLng?, distanceFromLastAddress: Int?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = addAddressApiSuccessEvent
            var4 = sessionId
            // A null latLng is rendered by the string template as "null,null", whereas the
            // map-screen methods send an empty string for missing coordinates.
            var5 = "${latLng?.latitude},${latLng?.longitude}"
            var6 = StringUtils.nullToEmpty(userAddress.place?.placeId)
            setVar(7, StringUtils.nullToEmpty(userAddress.place?.placeType))
            setVar(8, StringUtils.nullToEmpty(userAddress.place?.placeCellId))
            setVar(9, StringUtils.booleanToString(userAddress.place?.isO2Serviceablity))
            setVar(10, userAddress.id.toString())
            setVar(11, userAddress.entityId.toString())
            setVar(12, userAddress.entityType.toString())
            // The saved address's own latitude and longitude go in slots 13 and 14, apart from the
            // latLng in slot 5, so the point sent and the point stored can be compared.
            setVar(13, userAddress.latitude.toString())
            setVar(14, userAddress.longitude.toString())
            // In Kotlin, toString on a null Int gives "null", so a missing distance is sent as
            // that text; slot 15 is left unset.
            setVar(16, distanceFromLastAddress.toString())
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * The error title and message come straight from the caller and may be null; the flow follows
     * in slot 8.
     */
    override fun trackAddAddressApiFailed(sessionId: String, currentLatLng: ZLatLng?, flow: String, errorTitle: String?, errorMessage: String?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = addAddressApiFailedEvent
            var4 = sessionId
            var5 = "${currentLatLng?.latitude},${currentLatLng?.longitude}"
            var6 = errorTitle
            setVar(7, errorMessage)
            setVar(8, flow)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * currentLatLng is non-null here, so slot 5 always holds real coordinates. Past the shared
     * layout, it adds the address type, the POI id, the POI list as JSON, GPS state as "true" or
     * "false", whether map integration is on, and the map UI version; slot 19 is left unset.
     */
    override fun trackMapScreenApiSuccess(sessionId: String, currentLatLng: ZLatLng, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, addressType: String?, isGpsOn: Boolean) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapApiSuccessEvent
            var4 = sessionId
            var5 = "${currentLatLng.latitude},${currentLatLng.longitude}"
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
            setVar(15, addressType)
            // The safe call stops before toString, so a null mapObject yields the text "null"
            // rather than a null value.
            setVar(16, mapObject?.poiId.toString())
            // Gson serializes the POI list to JSON, and Gson writes a null argument as the text
            // "null".
            setVar(17, GsonHelper.getGson().toJson(mapObject?.pois))
            setVar(18, isGpsOn.toString())
            // Comparing with true treats a null config and a disabled one the same way; both give
            // "false".
            setVar(20, (MapIntegrationConfigHolder.config?.isMapIntegrationEnabled() == true).toString())
            setVar(21, if (PrefsHelper.getBoolean("enable_map_ui_v2", false)) {
                mapUiV2Value
            } else mapUiOldValue)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Carries the error title, message, code and flow, but none of the shared place slots.
     */
    override fun trackMapScreenApiFailed(sessionId: String, currentLatLng: ZLatLng, errorTitle: String?, errorMessage: String?, flowForTracking: String, errorCode: String?) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapApiFailedEvent
            var4 = sessionId
            var5 = "${currentLatLng.latitude},${currentLatLng.longitude}"
            var6 = errorTitle
            setVar(7, errorMessage)
            setVar(8, errorCode)
            setVar(9, flowForTracking)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Records where the pin was in slot 5, empty if unknown, and where it is now in slot 15, which
     * is always set because newLatLng is non-null; for example, a drag from 12.97,77.59 to
     * 12.98,77.60.
     */
    override fun trackMapPinMoved(sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, searchHistoryCount: Int?, nearbyPlacesCount: Int?, flowForTracking: String, newLatLng: ZLatLng, entryLocationPlaceId: String) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapPinMovedEvent
            var4 = sessionId
            var5 = currentLatLng?.let { "${it.latitude},${it.longitude}" } ?: ""
            var6 = nullToEmpty(mapObject?.place?.placeId)
            setVar(7, nullToEmpty(mapObject?.place?.placeType))
            setVar(8, nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, booleanToString(mapObject?.place?.isO2Serviceablity))
            setVar(10, searchHistoryCount?.toString())
            setVar(11, nearbyPlacesCount?.toString())
            setVar(12, mapObject?.entityId?.toString())
            setVar(13, mapObject?.entityType)
            setVar(14, flowForTracking)
            setVar(15, "${newLatLng.latitude},${newLatLng.longitude}")
            setVar(16, mapObject?.poiId.toString())
            setVar(17, GsonHelper.getGson().toJson(mapObject?.pois))
            // The entry place id goes in slot 18 here, while trackMapNextTapped puts the same
            // argument in slot 16.
            setVar(18, entryLocationPlaceId)
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Only "impression" and "click" get a real name; any other type still sends, with an empty
     * event name. This method ends with send() on the builder rather than
     * AnalyticsTracker.trackEvent.
     */
    override fun trackGeocodePromptAction(type: String, isOutsidePolygon: Boolean, sessionId: String, currentLatLng: ZLatLng?, location: ZomatoLocation?) {
        val eventNameToSend = when (type) {
            "impression" -> geocodePromptShownEvent
            "click" -> geocodePromptTappedEvent
            else -> ""
        }
        AnalyticsHelper.eventBuilder().apply {
            eventName = eventNameToSend
            var4 = sessionId
            var5 = "${currentLatLng?.latitude},${currentLatLng?.longitude}"
            var6 = StringUtils.nullToEmpty(location?.place?.placeId)
            setVar(7, StringUtils.nullToEmpty(location?.place?.placeType))
            setVar(8, StringUtils.nullToEmpty(location?.place?.placeCellId))
            // The polygon check is sent as "1" or "0".
            setVar(9, if (isOutsidePolygon) "1" else "0")
        }.send()
    }

    /**
     * Slots 5 and 6 carry the two flags through booleanToString. Slot 7 joins latitude, longitude
     * and accuracy, for example "12.97,77.59,15.0", or is empty when no location is given.
     */
    override fun trackOnAddAddress(sessionId: String, location: Location?, didApiSucceed: Boolean, isIdleStateBeforeZoom: Boolean) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = onAddAddressEvent
            var4 = sessionId
            var5 = StringUtils.booleanToString(didApiSucceed)
            var6 = StringUtils.booleanToString(isIdleStateBeforeZoom)
            setVar(7, if (location != null) {
                "${location.latitude},${location.longitude},${location.accuracy}"
            } else "")
        }.apply { AnalyticsTracker.trackEvent(build(), "") }
    }

    /**
     * Ends with send(), as trackGeocodePromptAction does. The prompt count goes in slot 10 and the
     * prompt's type and text in 11 and 12.
     */
    override fun trackMapPromptImpression(type: String, text: String, sessionId: String, currentLatLng: ZLatLng?, mapObject: ZomatoLocation?, promptCount: Int, flow: String) {
        AnalyticsHelper.eventBuilder().apply {
            eventName = mapPagePromptImpressionEvent
            var4 = sessionId
            var5 = "${currentLatLng?.latitude},${currentLatLng?.longitude}"
            var6 = StringUtils.nullToEmpty(mapObject?.place?.placeId)
            setVar(7, StringUtils.nullToEmpty(mapObject?.place?.placeType))
            setVar(8, StringUtils.nullToEmpty(mapObject?.place?.placeCellId))
            setVar(9, flow)
            setVar(10, promptCount.toString())
            setVar(11, type)
            setVar(12, text)
        }.apply { send() }
    }

    /**
     * Sends only while the companion flag is false. The flag is set before the event is built, so
     * every later call sends nothing, whatever its indices.
     */
    override fun trackAppLaunchAddressChange(sessionId: String, selectedIndexBeforeUpdate: Int, selectedIndexAfterUpdate: Int) {
        if (!isAppLaunchTracked) {
            isAppLaunchTracked = true
            AnalyticsHelper.eventBuilder().apply {
                eventName = appLaunchAddressChangeEvent
                var4 = sessionId
                // The indices before and after the update are sent as text, for example 0 and 2
                // become "0" and "2"; the code does not check that they differ, so equal values
                // are sent as well.
                var5 = selectedIndexBeforeUpdate.toString()
                var6 = selectedIndexAfterUpdate.toString()
            }.apply { AnalyticsTracker.trackEvent(build(), "") }
        }
    }
}
