package com.zomato.android.locationkit

import com.google.android.gms.maps.SupportMapFragment

/**
 * The app's map fragment: a SupportMapFragment with a controller that holds the map once a
 * MapReadyDelegate hands it over.
 */
open class CustomMapFragment : SupportMapFragment() {
    @JvmField
    val mapController = MapController()
}
