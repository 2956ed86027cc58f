/*
 * Pairs a location ping's timestamp with its coordinates, both nullable and exposed to Gson for
 * the tracking report.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose
import com.zomato.ui.lib.data.map.Coordinates
import java.io.Serializable

data class RiderPingTrackingDTO(
    @Expose val timestamp: Long?,
    @Expose val zLatLng: Coordinates?
) : Serializable {

}
