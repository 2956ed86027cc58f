/*
 * Gives the row decoration the colour for a list position. If the adapter item at that position
 * holds a background colour, that colour is converted using the recycler view's context. Otherwise
 * the result is null.
 */
package app.menucart.callbacks

import app.auth.social.ListUtils
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getColorFromData

class ItemBgColorProvider(private val recyclerView : ZTouchInterceptRecyclerView, private val fragment : DessertSuperAddOnFragment) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(pos: Int): Int? {
        return (ListUtils.getItemAt(list = fragment.adapter?.items, index = pos) as? BackgroundColorHolder)?.bgColor?.let {
            recyclerView.context?.getColorFromData(it)
        }
    }
}
