/*
 * Gives RectColorDecoration a color for each list position, taken from the bgColor of the home
 * adapter's item at that position when the item is a BackgroundColorHolder.
 */
package app.home.bookmark

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.auth.social.ListUtils
import app.recycler.decor.RectColorDecoration
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.atomiclib.utils.getColorFromData

class HomeBgColorProvider(val fragment: HomeListFragment) :
    RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        // Null is returned when no item is found, the item has no bgColor, or the fragment has no
        // context.
        val item = ListUtils.getOrNull(fragment.adapter.items, position)
        val bgColor = (item as? BackgroundColorHolder)?.bgColor
        return bgColor?.let { data ->
            fragment.context?.let {
                getColorFromData(it, data)
            }
        }
    }

}
