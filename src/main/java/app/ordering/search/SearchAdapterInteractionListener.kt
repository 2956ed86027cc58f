package app.ordering.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.data.ItemSizeProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Item animations of the search results: whenever a row comes on screen, the row whose top edge
 * is near the sticky header's bottom becomes the animating one. The band runs from 0.6 of a row's
 * height above its top edge to 0.1 below it.
 */
class SearchAdapterInteractionListener(private val fragment: SearchV14Fragment) :
    UniversalAdapter.ViewHolderCallback, ItemSizeProvider {

    override fun onViewHolderAttached(holder: RecyclerView.ViewHolder) {
        if (!fragment.isAdded) return
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.search_recyclerview) ?: return
        val topView = fragment.view?.findViewById<View>(R.id.stickyHeaderContainer) ?: return
        fragment.bindItem(recyclerView, topView, fragment.adapter, this)
    }

    override fun getItemWidth(data: UniversalRvData): Float = 0.6f

    override fun getItemHeight(data: UniversalRvData): Float = 0.1f
}
