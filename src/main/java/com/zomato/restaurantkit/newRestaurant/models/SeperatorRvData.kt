package com.zomato.restaurantkit.newRestaurant.models

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A separator line under a list row; [margin] in pixels, [fullWidth] spans the row. */
class SeperatorRvData(val margin: Int, val fullWidth: Boolean) : SearchItem, UniversalRvData {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 1021
    }
}
