package app.ordering.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.data.ItemSizeProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import ui.kit.decoration.AnimationItemDecoration

/**
 * Item animations of the search results: the row whose top edge is near the app bar's bottom
 * becomes the animating one. The band runs from 0.6 of a row's height above its top edge to 0.1
 * below it.
 */
class SearchAnimationDecorationProvider(private val fragment: SearchV14Fragment) : AnimationItemDecoration.Provider, ItemSizeProvider {

    override fun onListDrawn(recyclerView: RecyclerView) {
        // Nothing animates while the page has no app bar to measure against.
        val topView = fragment.view?.findViewById<View>(R.id.search_app_bar_layout) ?: return
        fragment.bindItem(recyclerView, topView, fragment.adapter, this)
    }

    override fun getItemWidth(data: UniversalRvData): Float = 0.6f

    override fun getItemHeight(data: UniversalRvData): Float = 0.1f
}
