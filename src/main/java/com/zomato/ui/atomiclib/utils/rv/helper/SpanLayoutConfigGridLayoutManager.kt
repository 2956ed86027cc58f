package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpanLayoutProvider

/**
 * A grid whose items say how many of them share a row: an item that is a [SpanLayoutProvider]
 * with a [SpanLayoutConfig] takes spanCount / sectionCount spans; every other item (or every item
 * when no [ItemProvider] is given) takes the whole row.
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int = DEFAULT_SPAN_COUNT,
    orientation: Int = RecyclerView.VERTICAL,
    val spanLayoutConfigProvider: ItemProvider? = null
) : GridLayoutManager(context, spanCount, orientation, false) {

    /** Gives the item at an adapter position (null when there is none). */
    interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = spanSizeOf(position)
        }
    }

    /** Spans the item at [position] takes, between 1 and spanCount. */
    fun spanSizeOf(position: Int): Int {
        val item = spanLayoutConfigProvider?.getItemAtPosition(position)
        val config = (item as? SpanLayoutProvider)?.spanLayoutConfig ?: return spanCount
        return config.getSpan(spanCount).coerceIn(1, spanCount)
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 12
    }
}
