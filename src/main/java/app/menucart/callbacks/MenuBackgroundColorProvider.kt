/*
 * Supplies a row's background color by position for RectColorDecoration. The row must be a
 * BackgroundColorHolder with a bgColor, which is resolved against the recycler view's context.
 */
package app.menucart.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.utils.getColorFromData

class MenuBackgroundColorProvider(val recyclerView: RecyclerView, val menuFragment: MenuFragment) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(itemPosition: Int): Int? {
        // Null, meaning no color, is returned when the adapter or list is missing, the position is
        // out of range, the row has no bgColor, or there is no context.
        return (menuFragment.adapter?.items?.getOrNull(itemPosition) as? BackgroundColorHolder)?.bgColor?.let { bgColor ->
            recyclerView.context?.let { getColorFromData(it, bgColor) }
        }
    }
}
