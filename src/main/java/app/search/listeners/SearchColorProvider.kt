/*
 * Supplies per-position background colors for a rectangle decoration by reading the bgColor of
 * adapter items that hold one.
 */
package app.search.listeners

import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * Color provider for search fragment decorations
 */
class SearchColorProvider(private val searchFragment: SearchV14Fragment) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        // Null results when the lookup yields no item, the item is not a BackgroundColorHolder, it
        // has no bgColor, or the fragment has no context.
        return (q8.b0.a.getOrNull(
            searchFragment.adapter.items,
            position
        ) as? BackgroundColorHolder)?.bgColor?.let {
            searchFragment.context?.getColorFromData(
                it
            )
        }
    }
}
