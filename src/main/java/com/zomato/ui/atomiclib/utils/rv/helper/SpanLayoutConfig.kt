package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import java.io.Serializable

/**
 * How many items of a section share one row of a grid: [sectionCount] items per row, so an item
 * takes totalSpanCount / sectionCount spans.
 */
data class SpanLayoutConfig(
    val layoutType: String? = null,
    val sectionCount: Int = 1
) : Serializable {

    /** Spans one item takes in a grid of [totalSpanCount]; at least 1. */
    fun getSpan(totalSpanCount: Int): Int = (totalSpanCount / sectionCount.coerceAtLeast(1)).coerceAtLeast(1)

    companion object {
        /** Null when there is no data; a missing or non-positive section count means one per row. */
        @JvmStatic
        fun create(data: SpanLayoutConfigData?): SpanLayoutConfig? =
            data?.let { SpanLayoutConfig(it.layoutType, it.sectionCount?.takeIf { c -> c > 0 } ?: 1) }
    }
}
