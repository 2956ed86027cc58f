/*
 * Sets the gaps around each item in the horizontal filter list of a FilterSearchViewHolder.
 */
package app.menu.filter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R

class FilterItemDecoration(private val holder: FilterSearchViewHolder) : RecyclerView.ItemDecoration() {
    /**
     * Every item gets left, top and bottom spacing from dimension resources. The right offset is
     * added only at the last filter's position, which comes from the holder's current data. With
     * three filters, position 2 gets it; with no data the target is -1, so no item does.
     */
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, position, parent)
        outRect.left = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        outRect.bottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        outRect.top = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        // The last filter also gets spacing on its right edge
        if ((holder.filterSearchData?.availableFilters?.size ?: 0) - 1 == position)
            outRect.right = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }
}
