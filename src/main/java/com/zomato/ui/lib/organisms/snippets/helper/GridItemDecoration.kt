/*
 * Adds horizontal spacing around grid items and leaves the top and bottom offsets untouched. The
 * predicate decides which adapter positions get spacing. If it is not given, every position gets
 * spacing.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R

class GridItemDecoration(
    private val spacing: Int,
    private val shouldApplyOffset: (position: Int) -> Boolean = ALL
): RecyclerView.ItemDecoration() {

    constructor(
        context: Context,
        spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
        shouldApplyOffset: (position: Int) -> Boolean = ALL
    ) : this(spacing, shouldApplyOffset)

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)

        val layoutManager = parent.layoutManager
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Children that are not in a GridLayoutManager, or that the predicate rejects, keep the
        // default offsets.
        if (shouldApplyOffset(adapterPosition) && layoutManager is GridLayoutManager) {
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = lp.spanIndex
            val spanSize = lp.spanSize
            val spanCount = layoutManager.spanCount
            val orientation = layoutManager.orientation

            // In a vertical grid, the left and right insets are split so that each edge column
            // gets the full spacing. For example, with 2 spans and spacing 16, span 0 gets 16 on
            // the left and 8 on the right, and span 1 gets 8 and 16.
            val left: Int = if (orientation == RecyclerView.VERTICAL) {
                ((1 - spanIndex.toDouble() / spanCount) * spacing).toInt()
            } else {
                // A horizontal grid puts the whole spacing on the left and none on the right.
                spacing
            }

            val right: Int = if (orientation == RecyclerView.VERTICAL) {
                (((spanIndex + spanSize).toDouble() / spanCount) * spacing).toInt()
            } else {
                0
            }

            rect.left = left
            rect.right = right
        }
    }

    companion object {
        private val ALL = { index: Int -> true }
    }
}
