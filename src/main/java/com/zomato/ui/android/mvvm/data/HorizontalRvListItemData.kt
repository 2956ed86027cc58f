package com.zomato.ui.android.mvvm.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An item of a horizontal list row; [type] is its view type in the row's adapter. */
open class HorizontalRvListItemData(private val type: Int) : UniversalRvData {
    open fun getType(): Int = type
}
