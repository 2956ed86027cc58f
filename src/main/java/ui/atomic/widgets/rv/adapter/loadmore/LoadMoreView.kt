package ui.atomic.widgets.rv.adapter.loadmore

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The view of a list's load-more row: shows [item] as a loader, or, with [isError], as the failed
 * request's row with [message] (the error's text, when there is one).
 */
abstract class LoadMoreView(context: Context) : FrameLayout(context) {
    abstract fun bind(item: UniversalRvData, message: String?, isError: Boolean)
}
