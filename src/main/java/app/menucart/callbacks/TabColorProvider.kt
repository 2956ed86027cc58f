/*
 * Supplies per-position colors to a RectColorDecoration by resolving the bgColor of adapter items
 * that are BackgroundColorHolders with the recycler view's context.
 */
package app.menucart.callbacks

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.recycler.decor.RectColorDecoration
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getColorFromData

class TabColorProvider(
    private val recyclerView: ZTouchInterceptRecyclerView,
    private val fragment: MenuTabFragment
) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        // A position past the list, an item without a background color, or a null context all
        // yield null.
        val item = fragment.adapter?.items?.getOrNull(position)
        return (item as? BackgroundColorHolder)?.bgColor?.let {
            getColorFromData(recyclerView.context ?: return@let null, it)
        }
    }
}
