/*
 * Adds vertical spacing around filter checkbox and radio-button rows in a list backed by a
 * UniversalAdapter.
 */
package app.search.sticky.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FilterSpacingDecoration(val adapter: UniversalAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val data = adapter.getItemAt(position) as? UniversalRvData

        // Other rows keep the offsets from the superclass call, which are zero.
        if (data is FilterCheckBoxItemRenderer.Data || data is FilterRadioButtonItemRenderer.Data) {
            // Only the row at adapter position 0 gets the larger dimen_18 top gap. Every later
            // filter row gets dimen_0 on top, so those rows are separated by bottom spacing alone.
            outRect.top = if(position == 0)
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_18)
            else ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)

            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    }
}
