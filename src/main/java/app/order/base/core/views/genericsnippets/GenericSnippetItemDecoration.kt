package app.order.base.core.views.genericsnippets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets of a generic snippet dialog's list: sidePadding on both sides of every row, and
 * edgePadding above the first row and below the last.
 */
class GenericSnippetItemDecoration(
    private val sidePadding: Int,
    private val edgePadding: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = sidePadding
        outRect.right = sidePadding
        if (position == 0) outRect.top = edgePadding
        if (position == state.itemCount - 1) outRect.bottom = edgePadding
    }
}
