package ui.kit.helpers.span

import app.ui.rv.SpanLayoutProvider

/**
 * Grid span of a snippet: its span layout's share of the given count, or the whole count.
 */
object SpanLayoutUtils {
    fun getItemSpan(item: SpanLayoutProvider?, spanCount: Int): Int =
        item?.spanLayoutConfig?.getSpan(spanCount) ?: spanCount
}
