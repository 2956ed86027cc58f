/*
 * Records what triggered an action, as an identifier, a page and an optional index, and makes it
 * Parcelable so it can be passed through Android bundles and intents.
 */
package com.application.zomato.tabbed.data

import android.os.Parcel
import android.os.Parcelable

class TrackingData(val triggerIdentifier: String, val triggerPage: String, val triggerIndex: Int? = null) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. The !! calls would throw on a
     * null string, but both strings are non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(triggerIdentifier)
        parcel.writeString(triggerPage)
        // writeValue tags the value's type, so a null index survives the round trip. For example,
        // TrackingData("a", "home") unparcels with triggerIndex null.
        parcel.writeValue(triggerIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingData> {
        override fun createFromParcel(parcel: Parcel): TrackingData {
            return TrackingData(parcel)
        }

        override fun newArray(size: Int): Array<TrackingData?> {
            return arrayOfNulls(size)
        }
    }
}
