/*
 * Bundles the options for opening location search into one Serializable object. The primary
 * constructor holds every option with a default, and the secondary constructors fill in preset
 * combinations: reopening at a saved location, adding an address from the cached current location,
 * or editing a UserAddress. Construction also reads shared state (PrefsHelper flags,
 * LocationCacheManager's map-less cart setting and the LocationSession id), so those values
 * reflect the moment the object is built.
 */
package com.library.zomato.ordering.location.search

import android.text.TextUtils
import app.location.LocationCacheManager
import app.location.LocationSession
import app.location.address.UserAddressMapper
import app.resources3.PrefsHelper
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.OpenLocationPageData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class LocationSearchActivityStarterConfig @JvmOverloads constructor(
    val searchType: SearchType = SearchType.DEFAULT,
    val showAddAddress: Boolean = true,
    val showDetectCurrentLocation: Boolean = true,
    var fetchData: Boolean = true,
    val changeLocationAppWide: Boolean = true,
    val filterByCityId: Int? = null,
    val resId: Int? = null,
    val searchHint: String? = null,
    val searchSubText: String? = null,
    val source: LocationSearchSource? = null,
    val searchTitle: String? = null,
    val showUserSavedLocations: Boolean = true,
    val showRecentLocations: Boolean = true,
    val showNearbyLocations: Boolean = true,
    var showUserAddresses: Boolean = true,
    val resultType: ResultType = ResultType.EXTERNAL,
    val needAddressModel: Boolean = false,
    var mapConfig: MapConfig? = null,
    sessionIdInput: String? = null,
    var isAddressFlow: Boolean = false,
    var forceEntityName: String? = null,
    var shouldShowGPSPrompt: Boolean = false,
    var postbackParams: String? = null,
    val serviceType: String? = null,
    val forceShowDeliversTo: Boolean = false,
    val isV3Flow: Boolean = PrefsHelper.getBoolean("enable_location_v3_flow", false),
    var addressUpdateSuccessAction: ActionItemData? = null,
    var crystalAddressId: Int? = null,
    val openLocationPageData: OpenLocationPageData? = null,
    val shouldShowGoogleLogo: Boolean = true
) : Serializable {

    /**
     * Read once at construction; a Java-deserialized copy keeps the stored value and does not
     * reread the cache.
     */
    val isMapLessFLow = LocationCacheManager.getInstance().locationStore.shouldShowMapLessViewOnCart
    /**
     * False when the preference is absent; like isV3Flow, it is fixed when the object is built.
     */
    val isMapUIV2 = PrefsHelper.getBoolean("enable_map_ui_v2", false)

    // Falls back to the current location session id, creating one when none exists yet
    val sessionId: String = if (!TextUtils.isEmpty(sessionIdInput)) {
        // TextUtils.isEmpty is true for null, so this branch only runs with a non-null input and
        // the !! cannot throw.
        sessionIdInput!!
    } else if (TextUtils.isEmpty(LocationSession.getSessionId())) {
        // The id is regenerated before the read below, so a null or empty session id is replaced
        // with a new one before it is stored.
        LocationSession.regenerateSessionId()
        LocationSession.getSessionId()
    } else {
        LocationSession.getSessionId()
    }

    /**
     * Reopens search at a known saved location under the caller's session id; the remaining
     * options keep their defaults, including changing the location app-wide.
     */
    constructor(
        savedLocation: ZomatoLocation,
        sessionId: String,
        source: LocationSearchSource?
    ) : this(
        searchType = SearchType.DEFAULT,
        showDetectCurrentLocation = true,
        searchHint = null,
        searchTitle = null,
        source = source,
        mapConfig = MapConfig(zomatoLocation = savedLocation),
        sessionIdInput = sessionId
    )

    /**
     * Same preset as the constructor above, but also forwards postbackParams.
     */
    constructor(
        savedLocation: ZomatoLocation,
        sessionId: String,
        source: LocationSearchSource?,
        postbackParams: String?
    ) : this(
        searchType = SearchType.DEFAULT,
        showDetectCurrentLocation = true,
        searchHint = null,
        searchTitle = null,
        source = source,
        postbackParams = postbackParams,
        mapConfig = MapConfig(zomatoLocation = savedLocation),
        sessionIdInput = sessionId
    )

    /**
     * Add-address preset. The map starts at the cached current location with its id stripped by
     * copyWithoutId, or at null if nothing is cached. It also requests the address model and
     * enables the GPS prompt.
     */
    constructor(
        resId: Int? = null,
        source: LocationSearchSource?
    ) : this(
        searchType = SearchType.DEFAULT,
        needAddressModel = true,
        resId = resId,
        source = source,
        mapConfig = MapConfig(
            zomatoLocation = LocationCacheManager.currentLocation?.copyWithoutId(),
            addAddress = true
        ),
        shouldShowGPSPrompt = true
    )

    /**
     * Same add-address preset, but passes forceEntityId through as forceEntityName.
     */
    constructor(
        resId: Int? = null,
        source: LocationSearchSource?,
        forceEntityId: String?
    ) : this(
        searchType = SearchType.DEFAULT,
        needAddressModel = true,
        resId = resId,
        source = source,
        mapConfig = MapConfig(
            zomatoLocation = LocationCacheManager.currentLocation?.copyWithoutId(),
            addAddress = true
        ),
        forceEntityName = forceEntityId,
        shouldShowGPSPrompt = true
    )

    /**
     * Add-address preset where the caller also decides whether the picked location changes
     * app-wide.
     */
    constructor(
        resId: Int? = null, source: LocationSearchSource?,
        forceEntityId: String?, changeLocationAppWide: Boolean
    ) : this(
        searchType = SearchType.DEFAULT,
        resId = resId,
        source = source,
        changeLocationAppWide = changeLocationAppWide,
        needAddressModel = true,
        mapConfig = MapConfig(
            zomatoLocation = LocationCacheManager.currentLocation?.copyWithoutId(),
            addAddress = true
        ),
        forceEntityName = forceEntityId,
        shouldShowGPSPrompt = true
    )

    /**
     * Edit-address preset. The map gets the UserAddress and its mapped ZomatoLocation, and
     * changeLocationAppWide is false. openDynamicMap sets both isAddressFlow and fetchAddress, so
     * the two always match here. A null sessionIdInput falls back to the LocationSession id.
     */
    constructor(
        userAddress: UserAddress,
        resId: Int? = null,
        source: LocationSearchSource?,
        sessionIdInput: String? = null,
        openDynamicMap: Boolean = false
    ) : this(
        searchType = SearchType.DEFAULT,
        changeLocationAppWide = false,
        needAddressModel = true,
        resId = resId,
        source = source,
        sessionIdInput = sessionIdInput,
        isAddressFlow = openDynamicMap,
        mapConfig = MapConfig(
            userAddress = userAddress,
            zomatoLocation = UserAddressMapper.toZomatoLocation(userAddress),
            fetchAddress = openDynamicMap
        )
    )
}
