package app.home.bookmark

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.GroupViewHolder
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The load-more row at the end of a paged list: a spinner while the next page loads, a retry text
 * when it failed (bound with [UniversalAdapter.LoadMoreRequestState.ERROR]). Tapping retry asks
 * [loadMoreHandler] for the page again.
 */
class ReferralRenderer(
    context: Context,
    private val loadMoreHandler: UniversalAdapter.LoadMoreHandler?
) : GroupViewHolder(FrameLayout(context).apply {
    layoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}) {

    /** What a load-more request carries besides "the next page". */
    sealed class Payloads {
        /** Refetch the first page with the filters just applied. */
        object Filter : Payloads()
    }

    private val progress = ProgressBar(context)
    private val retry = TextView(context).apply {
        setText(R.string.retry)
        gravity = Gravity.CENTER
        setOnClickListener {
            showLoading()
            loadMoreHandler?.onLoadMore(null)
        }
    }

    init {
        val padding = (context.resources.displayMetrics.density * 16).toInt()
        (itemView as FrameLayout).apply {
            setPadding(padding, padding, padding, padding)
            addView(progress, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(retry, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        showLoading()
    }

    private fun showLoading() {
        progress.visibility = View.VISIBLE
        retry.visibility = View.GONE
    }

    override fun reset() = showLoading()

    override fun bindData(groupData: Any) {
        if (groupData == UniversalAdapter.LoadMoreRequestState.ERROR) {
            progress.visibility = View.GONE
            retry.visibility = View.VISIBLE
        } else {
            showLoading()
        }
    }

    override fun bindWithPayload(groupData: Any, payload: String) = bindData(groupData)
}
