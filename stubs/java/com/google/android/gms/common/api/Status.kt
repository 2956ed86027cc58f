// Stand-in for Google Play services' Status (not served by Maven Central): a parcelable status code.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class Status(val statusCode: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel): Status = Status(source.readInt())
            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }
}
