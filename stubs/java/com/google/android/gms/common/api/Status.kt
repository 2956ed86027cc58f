// Stand-in for Google Play services' Status (not served by Maven Central): a parcelable status code.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class Status(val statusCode: Int) : Parcelable {
    val isSuccess: Boolean get() = statusCode == 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(statusCode)
    override fun describeContents(): Int = 0

    companion object {
        @JvmField val RESULT_SUCCESS = Status(0)
        @JvmField val RESULT_INTERNAL_ERROR = Status(8)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel) = Status(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Status>(size)
        }
    }
}
