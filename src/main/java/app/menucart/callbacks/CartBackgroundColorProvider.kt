package app.menucart.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.utils.getColorFromData
import lib.ui.data.BackgroundColorHolder

class CartBackgroundColorProvider(val recyclerView: RecyclerView, val host: CartFragment2) :
    RectColorDecoration.ColorProvider {
    /**
     * Returns null for out-of-range positions, for items that are not a BackgroundColorHolder, and
     * for a null bgColor.
     */
    override fun getColorForPosition(position: Int): Int? {
        return (host.adapter.items.getOrNull(position) as? BackgroundColorHolder)?.bgColor?.let {
            recyclerView.context?.getColorFromData(it)
        }
    }
}
