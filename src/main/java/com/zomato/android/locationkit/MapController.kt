package com.zomato.android.locationkit

import com.google.android.gms.maps.GoogleMap

/** Holds the map of a CustomMapFragment once it is ready (null before). */
class MapController {
    var googleMap: GoogleMap? = null
}
