package app.ui.rv

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

interface SpanLayoutProvider {
    fun getItemSpan(position: Int): Int
    fun getSpanLayoutConfig(): SpanLayoutConfig?
    fun setSpanLayoutConfig(config: SpanLayoutConfig)
}
