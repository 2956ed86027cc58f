package com.zomato.ui.android.sexyadapter

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of the older list adapters: [type] picks the row's view type (for example 14 is a
 * separator in the order summary list). Rows that travel in a Parcel (the settings lists' rows,
 * handed over in fragment arguments) write their type first.
 */
open class CustomRecyclerViewData @JvmOverloads constructor(type: Int = 0) : Parcelable {

    @JvmField
    var type: Int = type

    open fun getType(): Int = type

    open fun setType(type: Int) {
        this.type = type
    }

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }
}
