package app.ui.helper.utils

import app.ui.rv.SpanLayoutProvider

/**
 * Grid span of a snippet: its span layout's share of the grid's span count, or the whole count.
 */
object ItemSpanUtils {
    fun getItemSpan(item: SpanLayoutProvider?, spanCount: Int): Int =
        item?.spanLayoutConfig?.getSpan(spanCount) ?: spanCount
}
