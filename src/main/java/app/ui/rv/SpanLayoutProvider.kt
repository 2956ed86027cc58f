package app.ui.rv

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

interface SpanLayoutProvider {
    var spanLayoutConfig: SpanLayoutConfig?

    /** Spans this item takes in a grid of [spanCount]: its section's share, else the whole row. */
    fun getItemSpan(spanCount: Int): Int = spanLayoutConfig?.getSpan(spanCount) ?: spanCount
}
