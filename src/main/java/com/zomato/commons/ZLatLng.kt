/*
 * Holds a latitude and longitude pair that is normalized when it is built, converts to and from
 * the maps LatLng, and travels through Android Parcels as two doubles that ZLatLngCreator reads
 * back in the same order.
 */
package com.zomato.commons

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlin.math.max
import kotlin.math.min

class ZLatLng internal constructor(inputLatitude: Double, inputLongitude: Double) : Parcelable {

    var latitude: Double = 0.toDouble()
        get() = field
        private set

    var longitude: Double = 0.toDouble()
        get() = field
        private set

    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude) {}

    init {
        // Wrap longitude into [-180, 180) and clamp latitude to [-90, 90]
        this.longitude =
                if (-180.0 <= inputLongitude && inputLongitude < 180.0) inputLongitude else ((inputLongitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0
        this.latitude = max(-90.0, min(90.0, inputLatitude)).toDouble()
    }

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZLatLng> = ZLatLngCreator()
    }
}
