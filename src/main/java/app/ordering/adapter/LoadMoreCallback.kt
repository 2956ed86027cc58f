package app.ordering.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import ui.atomic.widgets.rv.adapter.loadmore.LoadMoreView

/**
 * A paged list's load-more handler that draws the load-more row itself: [getLoadMoreView] makes
 * the row's view, [hasMoreData] says whether another page exists and [onRetryClicked] gets the
 * row's data when a failed request is retried. Reaching the end of the list asks for the next
 * page the way a retry of a failed page does (onRetryClicked with no error data).
 */
abstract class LoadMoreCallback : UniversalAdapter.LoadMoreHandler {

    abstract fun getLoadMoreView(context: Context): LoadMoreView

    abstract fun hasMoreData(): Boolean

    abstract fun onRetryClicked(errorData: Any?)

    override fun hasMore(): Boolean = hasMoreData()

    override fun onLoadMore(adapter: Any?) {
        onRetryClicked(null)
    }

    override fun createBinder(context: Context): RecyclerView.ViewHolder = LoadMoreViewHolder(getLoadMoreView(context))

    override fun getSpanCount(): Int = 1

    /** Holds a load-more row's view and shows the row's data in it. */
    class LoadMoreViewHolder(private val loadMoreView: LoadMoreView) :
        RecyclerView.ViewHolder(loadMoreView), UniversalAdapter.LoadMoreBinder {
        override fun bindLoadMore(item: UniversalRvData, message: String?, isError: Boolean) {
            loadMoreView.bind(item, message, isError)
        }
    }
}
