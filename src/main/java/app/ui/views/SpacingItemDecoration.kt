/*
 * Adds extra spacing around specific item types in the clear-cart sheet's list, choosing by the
 * data item that the sheet's adapter holds at each child's position.
 */
package app.ui.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import app.resources3.ResourceUtils

class SpacingItemDecoration(private val sheet: ClearCartBottomSheet) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Items of other types, and every lookup made while the adapter is null, keep whatever
        // offsets the base call set.
        when (sheet.adapter?.getItem(parent.getChildAdapterPosition(view))) {
            is PreviousOrderRailRVData -> {
                outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            is V2ImageTextSnippetDataType10 -> {
                // Only the left and bottom offsets change here; the top and right offsets stay as
                // the base call left them.
                outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
        }
    }
}
