/*
 * Shows a NitroOverlay as a list row. A plain bind sets overlay type 2. A payload bind sets type 1
 * and makes a tap ask the provider to load more. Reset puts back size type 3 with progress bar
 * type 0.
 */
package app.home.bookmark

import android.content.Context
import android.view.ViewGroup
import app.ui.viewholder.GroupViewHolder
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class OverlayViewHolder(
    context: Context,
    val provider: UniversalAdapter.LoadMoreHandler
) : GroupViewHolder(NitroOverlay<NitroOverlayData>(context).apply { setSizeType(3) }) {

    // This is the same view passed to the superclass, cast back so that overlay methods can be
    // called on it.
    val overlay: NitroOverlay<NitroOverlayData> = itemView as NitroOverlay<NitroOverlayData>

    init {
        overlay.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    // Sets new overlay data rather than clearing it, keeping the size type 3 used at construction.
    override fun reset() {
        overlay.setItem(
            NitroOverlayData().apply {
                this.sizeType = 3
                this.progressBarType = 0
            }
        )
    }

    override fun bindWithPayload(
        data: Any,
        payload: String
    ) {
        overlay.setOverlayType(1)
        val nitroOverlay = overlay
        // Each payload bind sets a new click listener in place of the old one; onLoadMore is given
        // null.
        nitroOverlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData?> {
            override fun onOverlayClick(data: NitroOverlayData?) {
                provider.onLoadMore(null)
            }
        })
    }

    override fun bindData(data: Any) {
        overlay.setOverlayType(2)
    }
}
