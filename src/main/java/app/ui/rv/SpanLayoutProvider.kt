/*
 * Returns a span for each position from spanLayoutConfig, and returns the position itself when no
 * config is set.
 */
package app.ui.rv

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

interface SpanLayoutProvider {
    fun getItemSpan(position: Int): Int = spanLayoutConfig?.getSpan(position) ?: position
    var spanLayoutConfig: SpanLayoutConfig?
}
