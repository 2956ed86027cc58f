/*
 * Gives the MenuItemData row at adapter position 0 of a UniversalAdapter a top spacing and every
 * other MenuItemData row a zero top offset; other rows keep the default offsets.
 */
package app.cart.messages

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class MenuItemSpacingDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        (parent.adapter as? UniversalAdapter)?.let {
            val data = it.getItem(position)
            if(data is MenuItemData) {
                // Only adapter position 0 counts, so a menu item at position 1 gets no spacing
                // even when it is the first menu item.
                if (position == 0) {
                    outRect.top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                } else {
                    outRect.top = 0
                }
            }
        }
    }
}
