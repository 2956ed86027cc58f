/*
 * Runs once the cart list has data: when the view model asks for performance tracking, it stops
 * the CART_RENDERED traces and may scroll to a requested section, then it reports the page as
 * loaded.
 */
package com.library.zomato.ordering.menucart.views

import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import app.tracing.TraceManager

class CartRecyclerViewDataCallback(private val cartView: CartView, private val updateCartData: UpdateCartData, private val window: Window?) : (RecyclerView) -> Unit {

    override fun invoke(it: RecyclerView) {

        cartView.getCartViewModel()?.let {
            // The scroll step sits inside this check, so it only happens when shouldTrackPerf is
            // true.
            if(it.shouldTrackPerf()){
                TraceManager.stopTrace("CART_RENDERED", mapOf(
                    "res_id" to (cartView.getCartViewModel()?.cartTracker?.resId?.toString() ?: "")
                ))
                JumboPerfTrace.stopTrace(
                    "CART_RENDERED",
                    JumboPerfTrace.PageName.CART,
                    JumboPerfTrace.BusinessType.O2,
                    cartView.getCartViewModel()?.cartTracker?.resId?.toString(),
                )

                // The section id is looked up in dishOffersMap to get an adapter position, used
                // only within 0 until itemCount. Example: with 10 items, 12 is dropped and 4
                // scrolls.
                val scrollOffset = updateCartData.cartData?.scrollToSectionId
                if (scrollOffset != null) {
                    val pairOffsetPair: Int? = cartView.getCartViewModel()?.cartRepo?.dishOffersMap?.get(scrollOffset)
                    val position = pairOffsetPair?.takeIf {
                        it >= 0 && it < cartView.getMainAdapter().itemCount
                    }

                    position?.let {
                        // The shared smooth scroller gets its target before it is started; a null
                        // layout manager means no scroll.
                        cartView.getSmoothScroller().targetPosition = position
                        cartView.getRecyclerView().layoutManager?.startSmoothScroll(cartView.getSmoothScroller())
                    }
                }


            }

        }

        // Runs whether or not the block above ran, after the trace and scroll steps.
        cartView.getCartViewModel()?.postCartPageLoaded(
            updateCartData.cartData!!
        )
    }
}
