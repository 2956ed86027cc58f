package com.zomato.restaurantkit.newRestaurant.models.kt

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontally scrolled row of [items] of row type [type], laid out in [spanCount] rows. */
open class HorizontalRvData(val items: List<UniversalRvData>, private val type: Int) : SearchItem, UniversalRvData {
    var spanCount: Int = 1
        private set

    /** Sets the number of rows the items are laid out in. */
    fun setSpanCountAndUpdate(count: Int) {
        spanCount = if (count < 1) 1 else count
    }

    override fun getType(): Int = type
}
