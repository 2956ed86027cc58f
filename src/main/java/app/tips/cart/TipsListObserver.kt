/*
 * Refreshes the sheet's tip list and header on every observed list, and sends analytics along the
 * way. The "O2TipShown" event goes out at most once per sheet, guarded by its tipShownTracked
 * flag, and only when the model has both an order status and a tab ID. The data-fetched event goes
 * out on every change. The header title and its separator show together when the model has a
 * header title, and hide together otherwise.
 */
package app.tips.cart

import android.view.View
import app.crystal.tracking2.CrystalTracker
import app.tracking.Tracker as AnalyticsTracker
import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import androidx.lifecycle.Observer

class TipsListObserver<T>(
    private val bottomSheet: TipsCartBottomSheet,
) : Observer<T> {

    override fun onChanged(items: T) {
        @Suppress("UNCHECKED_CAST")
        val tipsList = items as List<Nothing>

        val model = bottomSheet.viewModel?.getTipsCartModel()


        if (!bottomSheet.tipShownTracked &&
            (model?.orderStatus != null  && model?.tabID != null)) {
            // Without a CrystalTracker instance the event is skipped, but the sheet is still
            // marked as tracked, so it will not be sent later.
            if (CrystalTracker.instance != null) {
                // Example: orderStatus "DELIVERED" sends PostDelivery, and any other status sends
                // PreDelivery.
                CrystalTracker.sendEvent(
                    "O2TipShown",
                    model.resId.toString(),
                    if (model.orderStatus == "DELIVERED") "PostDelivery" else "PreDelivery",
                    model.tipAmount.toString(),
                    "",
                    model.runnrTip?.defaultTipAmount.toString(),
                    model.tabID ?: "",
                    model.orderStatus ?: ""
                )
            }
            bottomSheet.tipShownTracked = true
        }

        val tabId = model?.tabID

        val builder = AnalyticsEvent.builder()
        builder.eventName = "O2CrystalRunnrTipDataFetched"
        // A null tab ID is sent as the text "null".
        builder.var1 =tabId.toString()
        AnalyticsTracker.trackEvent(builder.build(), "")

        val headerTitle = model?.runnrTip?.headerTitle


        if (headerTitle != null) {
            bottomSheet.requireView()
                .findViewById<ZTextView>(R.id.title).text = headerTitle

            bottomSheet.requireView()
                .findViewById<NitroZSeparator>(R.id.bottom_separator).visibility = View.VISIBLE

            bottomSheet.requireView()
                .findViewById<ZTextView>(R.id.title).visibility = View.VISIBLE
        } else {
            bottomSheet.requireView()
                .findViewById<ZTextView>(R.id.title).visibility = View.GONE

            bottomSheet.requireView()
                .findViewById<NitroZSeparator>(R.id.bottom_separator).visibility = View.GONE
        }

        bottomSheet.adapter.setItems(tipsList)
    }
}
