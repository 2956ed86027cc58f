package com.zomato.ui.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.ui.provider.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Pins a copy of the list's sticky row in [container] once the row has scrolled off the top.
 * Sticky rows are the rows of one of [stickyTypes]; a row that is a horizontal list counts only
 * when its list type is [listType]. Nothing is pinned while stickiness is switched off
 * ([setStickyEnabled]) or while [interaction] says there is no sticky content to show. With
 * [pushedByNextHeader], the next sticky row pushes the pinned one up as it reaches it.
 */
class StickyHeaderItemDecoration(
    private val container: StickyHeadContainer,
    private val listType: String?,
    private val pushedByNextHeader: Boolean,
    private val stickyTypes: List<Class<*>>,
    private val interaction: Interaction?
) : RecyclerView.ItemDecoration() {

    /** The page: whether it has sticky content to show at all. */
    interface Interaction {
        fun shouldShowStickyHeader(): Boolean
    }

    private var stickyEnabled = true

    /** Switches pinning off (hiding the pinned row) or back on; the next draw pass applies it. */
    fun setStickyEnabled(enabled: Boolean) {
        stickyEnabled = enabled
        if (!enabled) container.setHeaderVisible(false)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (!stickyEnabled || interaction?.shouldShowStickyHeader() == false) {
            container.setHeaderVisible(false)
            return
        }
        val adapter = parent.adapter as? UniversalAdapter ?: return
        val firstChild = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(firstChild)
        if (firstPosition == RecyclerView.NO_POSITION) return

        var headerPosition = -1
        for (position in firstPosition downTo 0) {
            if (isSticky(adapter, position)) {
                headerPosition = position
                break
            }
        }
        // A sticky row still fully in view needs no pinned copy.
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
                if (position != RecyclerView.NO_POSITION && position > headerPosition && isSticky(adapter, position)) {
                    if (child.top < container.height) offset = (child.top - container.height).toFloat()
                    break
                }
            }
        }
        container.translationY = offset
    }

    private fun isSticky(adapter: UniversalAdapter, position: Int): Boolean {
        val item = adapter.getItem(position) ?: return false
        if (stickyTypes.none { it.isInstance(item) }) return false
        return item !is HorizontalListProvider || item.listType == listType
    }
}
