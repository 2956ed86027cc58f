package app.ui.helpers.span

import app.ui.rv.SpanLayoutProvider

/**
 * Grid span of a snippet: its span layout's share of the given count, or the whole count.
 */
object SpanUtils {
    fun computeItemSpan(item: SpanLayoutProvider?, spanCount: Int): Int =
        item?.spanLayoutConfig?.getSpan(spanCount) ?: spanCount

    fun calculateItemSpan(item: SpanLayoutProvider?, spanCount: Int): Int = computeItemSpan(item, spanCount)

    fun getItemSpan(item: SpanLayoutProvider?, spanCount: Int): Int = computeItemSpan(item, spanCount)
}
