package com.zomato.android.book.data

import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

/** The restaurant a table booking is for, as the availability page takes it ("res"). */
class BookingItemModelData : Serializable {
    var resId: Int = 0
    var resName: String? = null
    var mezzoProvider: String? = null

    /** Fills this from [restaurant] (its id, name and booking provider) and returns it. */
    fun init(restaurant: RestaurantCompact?): BookingItemModelData {
        resId = restaurant?.id ?: 0
        resName = restaurant?.name
        mezzoProvider = restaurant?.mezzoProvider
        return this
    }
}
