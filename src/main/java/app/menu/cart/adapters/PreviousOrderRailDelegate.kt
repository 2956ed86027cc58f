/*
 * Binds a previous-order rail card in a RecyclerView. createViewHolder inflates it into a
 * PreviousOrderViewHolder with the given listener. bindView fills the header, price, item list and
 * stepper, styles the card and header backgrounds, and sends a one-time impression event. A
 * payload rebind calls only bindStepper, so the stepper is the one part refreshed again without a
 * full bind.
 */
package app.menu.cart.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.cart.messages.CartUtils
import app.menu.filter.PreviousOrderViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setCardBackground
import com.zomato.ui.atomiclib.utils.setPriceText
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R as UiLibR

class PreviousOrderRailDelegate(
    var interaction: PreviousOrderViewHolder.PreviousOrderListener,
) : RvRenderer<PreviousOrderRailRVData, RecyclerView.ViewHolder>(PreviousOrderRailRVData::class.java) {
    override fun createViewHolder(
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return PreviousOrderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_prev_orders,
                parent,
                false,
            ), interaction,
        )
    }

    override fun bindView(obj: PreviousOrderRailRVData, viewHolder: RecyclerView.ViewHolder?) {
        super.bindView(obj, viewHolder)
        (viewHolder as PreviousOrderViewHolder?)?.let { pviewHolder ->
            pviewHolder.previousOrderData = obj
            pviewHolder.titleView.letterSpacing = obj.header?.letterSpacing ?: 0f
            // TextUtils.isEmpty treats null and "" alike, so the header is hidden when both texts
            // are missing or blank; if only one is present, the other view is hidden while the
            // container stays visible.
            if (TextUtils.isEmpty(obj.header?.titleData?.text) && TextUtils.isEmpty(obj.header?.subtitleData?.text)) {
                pviewHolder.headerContainer.visibility = View.GONE
            } else {
                pviewHolder.headerContainer.visibility = View.VISIBLE
                obj.header?.titleData?.let {
                    pviewHolder.titleView.setTextData(ZTextData.Companion.create(32, it, color = R.color.sushi_grey_900))
                } ?: run {
                    pviewHolder.titleView.visibility = View.GONE
                }
                obj.header?.subtitleData?.let {
                    pviewHolder.subtitleView.setTextData(ZTextData.Companion.create(22, it, color = R.color.sushi_grey_800))
                } ?: run {
                    pviewHolder.subtitleView.visibility = View.GONE
                }
            }

            pviewHolder.originalPriceView.setPriceText(obj.computedPrice)

            pviewHolder.renderItems(obj)

            pviewHolder.bindStepper(obj)

            // White card with dimen_12 corners and a pico-wide grey_200 stroke.
            pviewHolder.mainContainer.setCardBackground(
                ContextCompat.getColor(pviewHolder.mainContainer.context, UiLibR.color.sushi_white),
                pviewHolder.mainContainer.context.getPixelOffset(UiLibR.dimen.dimen_12).toFloat(),
                ContextCompat.getColor(pviewHolder.mainContainer.context, UiLibR.color.sushi_grey_200),
                pviewHolder.mainContainer.context.getPixelOffset(UiLibR.dimen.sushi_spacing_pico),
            )

            // The first four radii are dimen_12 and the last four zero; in the usual eight-value
            // x/y corner order, that rounds the top corners to match the card and leaves the
            // bottom edge square.
            pviewHolder.headerContainer.setBackgroundWithCornersAndStroke(
                ContextCompat.getColor(pviewHolder.headerContainer.context, UiLibR.color.sushi_grey_050),
                floatArrayOf(pviewHolder.headerContainer.context.getPixelOffset(UiLibR.dimen.dimen_12).toFloat(), pviewHolder.headerContainer.context.getPixelOffset(UiLibR.dimen.dimen_12).toFloat(), pviewHolder.headerContainer.context.getPixelOffset(UiLibR.dimen.dimen_12).toFloat(), pviewHolder.headerContainer.context.getPixelOffset(UiLibR.dimen.dimen_12).toFloat(), 0f, 0f, 0f, 0f),
                ContextCompat.getColor(pviewHolder.headerContainer.context, UiLibR.color.sushi_grey_200),
                pviewHolder.headerContainer.context.getPixelOffset(UiLibR.dimen.sushi_spacing_pico),
            )

            // The separator shows if either the stepper or the price is anything but GONE; a null
            // view's visibility compares as not GONE, so it also keeps the separator visible.
            if (pviewHolder.actionStepper?.visibility == View.GONE && pviewHolder.originalPriceView?.visibility == View.GONE) {
                pviewHolder.separator?.visibility = View.GONE
            } else {
                pviewHolder.separator?.visibility = View.VISIBLE
            }

            // isTracked is set before sending, so the event fires once per data object even when
            // the holder binds it again.
            if (!obj.isTracked) {
                obj.isTracked = true
                val resIds = obj.resId.toString()
                val items = CartUtils.run { obj.porItems.toTrackingJson() }
                // var3 is the number of order lines, not summed quantities; an empty list gives
                // "0" here and for the price.
                val qty = obj.porItems.size.toString()
                var priceInt = 0
                // Each total_cost is truncated on its own before adding: 149.9 and 99.5 give 149 +
                // 99 = 248.
                obj.porItems.forEach { oi ->
                    priceInt += oi.total_cost.toInt()
                }
                val price = priceInt.toString()
                AnalyticsTracker.track(
                    AnalyticsEvent.builder().apply {
                        eventName = "O2MenuPORImpression"
                        var1 = resIds
                        var2 = items
                        var3 = qty
                        var4 = price
                    }.build(),
                    "",
                )
            }
        }
    }

    /**
     * Payload rebinds refresh only the stepper, whatever the payloads contain.
     */
    override fun rebindView(obj: PreviousOrderRailRVData, viewHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(obj, viewHolder, payloads)
        (viewHolder as PreviousOrderViewHolder?)?.let { pviewHolder ->
            pviewHolder.bindStepper(obj)
        }
    }
}
