package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.GroupViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/**
 * Holder of a horizontal list row: its own [recyclerView] with [adapter] over the row's items.
 * [currentData] is the row last bound (null before the first bind); binding puts its items into
 * the adapter.
 */
open class HorizontalListViewHolder(
    val recyclerView: RecyclerView,
    val adapter: UniversalAdapter
) : RecyclerView.ViewHolder(recyclerView) {

    var currentData: HorizontalRvData? = null

    open fun bind(data: HorizontalRvData?) {
        currentData = data
        adapter.setItems(data?.horizontalListItems)
    }

    /** Host that pages more items into the row whose data it is given. */
    interface LoadMoreListener {
        fun shouldLoadMore(data: HorizontalRvData?): Boolean
        fun onLoadMore(data: HorizontalRvData?)
        fun createLoader(context: Context, data: HorizontalRvData?): GroupViewHolder
        fun getLoadMoreThreshold(data: HorizontalRvData?): Int
    }
}
