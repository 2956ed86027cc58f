/*
 * Insets the first adapter item from the left by leftOffset px; callers can change this value
 * later.
 */
package app.ui.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftOffsetDecoration(var leftOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val itemDecoration = (parent.getItemDecorationAt(0))
        // The inset applies only while this is the first decoration added to the RecyclerView; in
        // any other slot it adds no offset.
        if (itemDecoration == this && position == 0) {
            outRect.left = this.leftOffset
        }
    }
}
