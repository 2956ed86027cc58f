package com.zomato.android.locationkit

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

/** The app's map view: the play-services MapView, looked up by the location screens by its type. */
open class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    /** The view's map once it has loaded (kept when a caller asks for it); null before. */
    @JvmField
    var googleMap: GoogleMap? = null

    override fun getMapAsync(callback: OnMapReadyCallback) {
        super.getMapAsync { map ->
            googleMap = map
            callback.onMapReady(map)
        }
    }
}
