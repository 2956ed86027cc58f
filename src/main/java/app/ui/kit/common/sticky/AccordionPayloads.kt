package app.ui.kit.common.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Sticky section headers for a list: rows whose class is one of [stickyTypes] are headers. Once
 * the first visible row lies below a header (the header has scrolled off the top), [container] is
 * shown and told the header's position; above the first header it is hidden. With
 * [pushedByNextHeader], the next header pushes the pinned one up as it reaches it.
 */
class AccordionPayloads(
    private val container: StickyHeadContainer,
    private val stickyTypes: List<Class<*>>,
    private val pushedByNextHeader: Boolean
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter as? UniversalAdapter ?: return
        val firstChild = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(firstChild)
        if (firstPosition == RecyclerView.NO_POSITION) return

        var headerPosition = -1
        for (position in firstPosition downTo 0) {
            if (isHeader(adapter, position)) {
                headerPosition = position
                break
            }
        }
        // The header row itself still in full view needs no pinned copy.
        if (headerPosition < 0 || (headerPosition == firstPosition && firstChild.top >= 0)) {
            container.setHeaderVisible(false)
            return
        }
        container.onStickyHeaderChanged(headerPosition)
        container.setHeaderVisible(true)

        var offset = 0f
        if (pushedByNextHeader) {
            for (i in 1 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION && position > headerPosition && isHeader(adapter, position)) {
                    if (child.top < container.height) offset = (child.top - container.height).toFloat()
                    break
                }
            }
        }
        container.translationY = offset
    }

    private fun isHeader(adapter: UniversalAdapter, position: Int): Boolean {
        val item = adapter.getItem(position) ?: return false
        return stickyTypes.any { it.isInstance(item) }
    }
}
