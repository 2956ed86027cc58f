package com.zomato.ui.android.sexyadapter

/**
 * A row of the older list adapters: [type] picks the row's view type (for example 14 is a
 * separator in the order summary list).
 */
open class CustomRecyclerViewData @JvmOverloads constructor(
    open var type: Int = 0
)
