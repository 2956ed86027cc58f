/*
 * Serializable map settings built by create, which always sets the restaurant marker drawable to
 * R.drawable.pin_rest.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.library.zomato.ordering.R
import java.io.Serializable

class CrystalMapViewConfigData(
    val mapRestaurantMarkerDrawable: Int
) : Serializable {
    companion object {
        fun create(initModel : CrystalPageInitModel) : CrystalMapViewConfigData {
            return CrystalMapViewConfigData(
                mapRestaurantMarkerDrawable = R.drawable.pin_rest
            )
        }
    }
}
