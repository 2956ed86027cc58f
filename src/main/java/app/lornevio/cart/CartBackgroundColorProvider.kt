/*
 * Supplies a row background color to the decoration by reading the fragment's adapter item at that
 * position; if the item holds a bgColor, it is resolved against the view's context, otherwise the
 * result is null.
 */
package app.lornevio.cart

import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getColorFromData

class CartBackgroundColorProvider(
    private val view: ZTouchInterceptRecyclerView,
    private val fragment: LorneVioV3CartFragment
) : RectColorDecoration.ColorProvider {

    override fun getColorForPosition(position: Int): Int? =
        (fragment.universalAdapter.getItem(position) as? BackgroundColorHolder)?.bgColor?.let {
            getColorFromData(view.context, it)
        }
}
