/*
 * Supplies per-row background colors to a rect color decoration on the cart list by reading the
 * bgColor of the fragment adapter's item at each position.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

class CartBackgroundColorProvider(val recyclerView: RecyclerView, val host: CartFragment) :
    RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        // This returns null for an out-of-range position, an item that isn't a
        // BackgroundColorHolder, a null bgColor or a null context.
        return (host.getAdapter().items.getOrNull(position) as? BackgroundColorHolder)?.bgColor?.let {
            recyclerView.context?.getColorFromData(it)
        }
    }
}
