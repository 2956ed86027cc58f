/*
 * Shows a cart tour tooltip anchored to the cart row that matches the tour type. The OFSE tour
 * uses user info, the OTOF and priority delivery tours use on-time-or-free data, and the drop-off
 * tour uses delivery instruction data. If the matching row is in the visible range, its view is
 * used at once. Otherwise the list smooth-scrolls toward the row and a second lookup runs 400 ms
 * later. Nothing happens if the host's activity is null or finishing when the task starts.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import android.os.Handler
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.menucart.tour.DropOffTooltip
import app.menucart.tour.OFSESubscribeTooltip
import app.menucart.tour.OFSETooltip
import app.menucart.tour.OTOFTooltip
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.android.tour.models.TourType

class TourStarter(
    private val tourData: TourData,
    private val host: CartFragment,
    updateCartData: UpdateCartData?,
    private val window: Window
) : Runnable {
    override fun run() {
        val activity = host.activity?.takeIf { !it.isFinishing }
        if (activity != null) {
            // Both positions fall back to -1 when the layout manager isn't a LinearLayoutManager,
            // which sends the lookup down the scroll path.
            val lastVisible: Int = (host.getRecyclerView().layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
            val firstVisible: Int = (host.getRecyclerView().layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
            // index is -1 when no item matches, including for tour types not listed here.
            val index = host.getMainAdapter().items.indexOfFirst {
                (tourData.id == TourType.OFSE_TOUR && it is CartUserInfoData) ||
                        (tourData.id == TourType.OTOF_TOUR && it is CartOnTimeOrFreeData) ||
                        (tourData.id == TourType.PRIORITY_DELIVERY_TOUR && it is CartOnTimeOrFreeData) ||
                        (tourData.id == TourType.DELIVERY_INSTRUCTION_TOUR && it is CartDeliveryInstructionData)
            }

            // Example: with rows 3 to 8 visible, index 5 takes the view directly, while index 12
            // scrolls and yields null. A visible index can still yield null if its view holder
            // isn't found.
            val view = if (firstVisible != -1 && index >= firstVisible && lastVisible != -1 && index <= lastVisible) {
                host.getRecyclerView().findViewHolderForAdapterPosition(index)?.itemView
            } else {
                // The range check keeps -1 from being used as a scroll target.
                if (index in 0 until host.getMainAdapter().itemCount) {
                    host.getSmoothScroller().targetPosition = index
                    host.getRecyclerView().layoutManager?.startSmoothScroll(host.getSmoothScroller())
                }
                null
            }

            if (view != null) {
                // A null id shows nothing.
                when (tourData.id) {
                    null -> {}
                    TourType.OFSE_TOUR -> OFSETooltip.show(activity, view, window, tourData)
                    TourType.OTOF_TOUR -> OTOFTooltip.show(activity, view, window, tourData)
                    TourType.PRIORITY_DELIVERY_TOUR -> OFSESubscribeTooltip.show(
                        activity,
                        view,
                        window,
                        tourData
                    )
                    TourType.DELIVERY_INSTRUCTION_TOUR -> DropOffTooltip.show(
                        activity,
                        view,
                        window,
                        tourData
                    )
                }
                // Returning here keeps the delayed lookup from showing a second tooltip.
                return
            }

            // The target view is not laid out yet; look it up again once scrolling had time to settle
            Handler().postDelayed({
                // The index is computed again because the adapter items may have changed during
                // the delay.
                val nextIndex = host.getMainAdapter().items.indexOfFirst {
                    (tourData.id == TourType.OFSE_TOUR && it is CartUserInfoData) ||
                            (tourData.id == TourType.OTOF_TOUR && it is CartOnTimeOrFreeData) ||
                            (tourData.id == TourType.PRIORITY_DELIVERY_TOUR && it is CartOnTimeOrFreeData) ||
                            (tourData.id == TourType.DELIVERY_INSTRUCTION_TOUR && it is CartDeliveryInstructionData)
                }
                // If nextIndex is -1 or the row still has no view holder, no tooltip is shown and
                // no further attempt is made.
                val view = host.getRecyclerView().findViewHolderForAdapterPosition(nextIndex)?.itemView
                if (view != null) {
                    when (tourData.id) {
                        null -> {}
                        TourType.OFSE_TOUR -> OFSETooltip.show(
                            activity,
                            view,
                            window,
                            tourData
                        )
                        TourType.OTOF_TOUR -> OTOFTooltip.show(activity, view, window, tourData)
                        TourType.PRIORITY_DELIVERY_TOUR -> OFSESubscribeTooltip.show(
                            activity,
                            view,
                            window,
                            tourData
                        )
                        TourType.DELIVERY_INSTRUCTION_TOUR -> DropOffTooltip.show(
                            activity,
                            view,
                            window,
                            tourData
                        )
                    }
                }
            }, 400)
        }
    }
}
