/*
 * Passes the map's loaded callback on to the owner's map listener, when one is set.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap

class MapLoadedListener(private val owner: CrystalMapFragment) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        owner.mapListener?.onMapLoaded()
    }
}
