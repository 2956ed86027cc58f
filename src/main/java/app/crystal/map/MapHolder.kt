/*
 * Holds a nullable GoogleMap reference, which stays null until something assigns it.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap

class MapHolder {
    var map: GoogleMap? = null

    companion object
}
