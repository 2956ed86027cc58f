/*
 * Adapts a horizontal list holder's load-more listener to the adapter's load-more callback
 * interface. Every query and event is forwarded with the holder's currentData, read at call time,
 * so the answers follow whatever data the holder is bound to at that moment.
 */
package f.b.a.b.a.a.r.render

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import app.ui.viewholder.GroupViewHolder

class HorizontalAdapterCallbacks(val helper: HorizontalListViewHolder.LoadMoreListener,
    val holder: HorizontalListViewHolder
) : UniversalAdapter.LoadMoreCallback {
    override fun shouldLoadMore(): Boolean {
        return helper.shouldLoadMore(holder.currentData)
    }

    /**
     * The object the adapter passes in is ignored; only the holder's bound data reaches the
     * listener.
     */
    override fun onLoadMore(obj: Any) {
        helper.onLoadMore(holder.currentData)
    }

    override fun createLoader(context: Context): GroupViewHolder {
        return helper.createLoader(context, holder.currentData)
    }

    override fun getLoadMoreThreshold(): Int {
        return helper.getLoadMoreThreshold(holder.currentData)
    }
}
