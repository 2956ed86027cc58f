package com.zomato.ui.atomiclib.data.interfaces

/** An item that works out how many grid spans it takes out of [spanCount]. */
interface ItemSpanProvider {
    fun getItemSpan(spanCount: Int): Int
}
