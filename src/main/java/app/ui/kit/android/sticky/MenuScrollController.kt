package app.ui.kit.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.sticky.StickyHeadContainer

/**
 * Pins [container] (the list's first row, its header) once that row has scrolled up past
 * [spacing] pixels from the top; with [keepVisible] the pinned header stays shown throughout.
 * A null container makes the decoration do nothing.
 */
class MenuScrollController(
    private val container: StickyHeadContainer?,
    private val spacing: Int,
    private val keepVisible: Boolean
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val sticky = container ?: return
        if (keepVisible) {
            sticky.onStickyHeaderChanged(0)
            sticky.setHeaderVisible(true)
            return
        }
        val first = parent.getChildAt(0)
        if (first == null) {
            sticky.setHeaderVisible(false)
            return
        }
        val position = parent.getChildAdapterPosition(first)
        val pinned = position > 0 || (position == 0 && first.bottom < spacing)
        if (pinned) sticky.onStickyHeaderChanged(0)
        sticky.setHeaderVisible(pinned)
    }
}
