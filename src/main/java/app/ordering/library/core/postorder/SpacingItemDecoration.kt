/*
 * Offsets each RecyclerView item under a LinearLayoutManager. The first and last items get full
 * spacing on their outer side along the scroll axis and half on the inner side. Each inner half
 * pairs with its neighbour's half, so gaps equal spacing. With spacing 16 in a three-item
 * horizontal list, the items get left/right 16/8, 8/8 and 8/16. An odd spacing of 15 gives inner
 * halves of 7, so inner gaps are 14. Cross-axis edges get edgeSpacing. CallbackMarker items keep
 * whatever super set.
 */
package app.ordering.library.core.postorder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ordering.snippet.callbacks.CallbackMarker
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Adds spacing between items in a list.
 *
 * @param spacing spacing to add between items in pixels.
 * @param edgeSpacing spacing to use on the cross-axis edges (only the top edge for horizontal lists).
 */
class SpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int = 0
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager as? LinearLayoutManager
        val position = parent.getChildAdapterPosition(view)

        val adapter = parent.adapter as? UniversalAdapter
        val data: UniversalRvData? = adapter?.getItem(position) as? UniversalRvData

        // Disabled for CallbackMarker items.
        if (data is CallbackMarker) {
            return
        }

        // GridLayoutManager also passes this cast as a LinearLayoutManager subclass; any other
        // manager leaves the offsets from super.
        layoutManager?.let {
            when (it.orientation) {
                LinearLayoutManager.HORIZONTAL -> {
                    when (position) {
                        0 -> {
                            outRect.left = spacing
                            outRect.right = spacing / 2
                        }
                        // In a one-item list, position 0 matches the first branch, so that item
                        // gets spacing on the leading side and spacing / 2 on the trailing side.
                        // With no adapter, this branch value is null and never matches.
                        parent.adapter?.itemCount?.minus(1) -> {
                            outRect.left = spacing / 2
                            outRect.right = spacing
                        }
                        else -> {
                            outRect.left = spacing / 2
                            outRect.right = spacing / 2
                        }
                    }

                    // Horizontal lists set only the top edge; the bottom keeps the value from
                    // super.
                    outRect.top = edgeSpacing
                }
                LinearLayoutManager.VERTICAL -> {
                    when (position) {
                        0 -> {
                            outRect.top = spacing
                            outRect.bottom = spacing / 2
                        }
                        parent.adapter?.itemCount?.minus(1) -> {
                            outRect.top = spacing / 2
                            outRect.bottom = spacing
                        }
                        else -> {
                            outRect.top = spacing / 2
                            outRect.bottom = spacing / 2
                        }
                    }

                    // Vertical lists pad both side edges equally.
                    outRect.left = edgeSpacing
                    outRect.right = edgeSpacing
                }
            }
        }
    }
}
