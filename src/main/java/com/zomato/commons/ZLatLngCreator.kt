/*
 * Rebuilds a ZLatLng from a Parcel by reading latitude and then longitude, which is the order
 * writeToParcel writes them, and passes both through the normalizing constructor.
 */
package com.zomato.commons

import android.os.Parcel
import android.os.Parcelable

class ZLatLngCreator: Parcelable.Creator<ZLatLng> {

    override fun createFromParcel(source: Parcel): ZLatLng {
        val latitude = source.readDouble()
        val longitude = source.readDouble()
        return ZLatLng(latitude, longitude)

    }

    override fun newArray(size: Int): Array<ZLatLng?>? {
        return arrayOfNulls(size)
    }
}
