package com.library.zomato.ordering.order.address.ui

import android.os.Bundle
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource

/**
 * The user's saved addresses (the address book): the app's location search opened on the saved
 * addresses, where one is added (searched, pinned on the map, then the save-address form), edited
 * or deleted. Nothing picked here changes the app's location.
 */
class UserAddressesActivity : ConsumerLocationSearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opened by a link with no extras: the address book's search config.
        if (intent.extras == null) {
            intent.putExtras(q8.b0.a.starterConfigToBundle(LocationSearchActivityStarterConfig(
                showDetectCurrentLocation = false,
                changeLocationAppWide = false,
                source = LocationSearchSource.ADDRESS_BOOK,
                showUserSavedLocations = false,
                showRecentLocations = false,
                showNearbyLocations = false,
                needAddressModel = true
            )))
        }
        super.onCreate(savedInstanceState)
    }
}
