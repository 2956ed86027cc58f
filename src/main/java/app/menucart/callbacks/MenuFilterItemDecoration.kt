/*
 * Adds bottom spacing below the filter search row when it is the first adapter item, and zero
 * bottom spacing for filter rows elsewhere.
 */
package app.menucart.callbacks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuFilterItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        (parent.adapter as? UniversalAdapter)?.run {
            val item: UniversalRvData? = getItem(position)
            if (item is MenuFilterSearchData) {
                // For example, a filter row at position 0 gets the extra spacing dimension below
                // it, while the same row at position 2 gets 0.
                if (position == 0) {
                    outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                } else {
                    outRect.bottom = 0
                }
            }
        }
    }
}
