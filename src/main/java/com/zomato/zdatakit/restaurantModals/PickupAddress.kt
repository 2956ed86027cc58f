package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a pickup order is collected: the restaurant's pickup point as the menu response gives it,
 * with the spot directions lead to.
 */
open class PickupAddress : Serializable {
    @SerializedName("pickup_direction")
    @Expose
    val pickupDirection: PickupDirection? = null

    /** The point directions to the pickup lead to. */
    class PickupDirection : Serializable {
        @SerializedName("location")
        @Expose
        val location: PickupLocation = PickupLocation()
    }

    class PickupLocation : Serializable {
        @SerializedName("latitude")
        @Expose
        val latitude: Double = 0.0

        @SerializedName("longitude")
        @Expose
        val longitude: Double = 0.0
    }
}
