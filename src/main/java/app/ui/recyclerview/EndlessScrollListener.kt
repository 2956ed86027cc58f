package app.ui.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list: once the last visible row comes within [visibleThreshold] rows of the end, and
 * the previous page has arrived (the item count grew), onLoadMore asks for the next page.
 * stopLoading ends the paging for good (e.g. when there are no more pages).
 */
abstract class EndlessScrollListener @JvmOverloads constructor(
    private val layoutManager: LinearLayoutManager?,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true
    private var stopped = false

    /** Asks for page [page]; [totalItemsCount] rows are shown now. */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        if (stopped) return
        val totalItemCount = manager.itemCount
        val lastVisibleItem = manager.findLastVisibleItemPosition()
        // A shrunk list (e.g. a refresh) starts the count again.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount, recyclerView)
        }
    }

    /** No further pages are asked for. */
    fun stopLoading() {
        stopped = true
    }

    /** Starts paging over (e.g. after the list was cleared for a reload). */
    fun reset() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
        stopped = false
    }
}
