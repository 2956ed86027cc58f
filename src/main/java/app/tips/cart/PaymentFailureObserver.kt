/*
 * Fills and shows the sheet's payment-failure panel from observed PaymentFailureData, or hides it
 * when the value is null. The title, subtitle and both button labels are reset on every change, so
 * a null value also clears them. Each button's click handler captures the data from the change
 * that set it. It forwards that data's action list, in order, to the sheet's listener.
 */
package app.tips.cart

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import androidx.lifecycle.Observer

class PaymentFailureObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val paymentFailureData = data as PaymentFailureData?

        // if data null hide the payment failure view
        sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure).visibility = if (data == null) View.GONE else View.VISIBLE
        // Disables clickability of items beneath the view
        sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure).setOnTouchListener(PassThroughTouchListener)

        sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZTextView>(R.id.tv_fail_title).text =
            paymentFailureData?.title
        sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZTextView>(R.id.tv_fail_subtitle).text =
            paymentFailureData?.message

        // Button 1

        sheet
            .requireView()
            .findViewById<FrameLayout>(R.id.pg_failure)
            .findViewById<ZButton>(R.id.btn_retry)
            ?.apply {
                text = paymentFailureData?.buttonText
                // Each change replaces this listener with one bound to its own data; a null action
                // list makes the click do nothing.
                setOnClickListener {
                    paymentFailureData?.buttonOneActionList?.let {
                        it.forEach { action -> sheet.listener?.onActionItemClick(action) }
                    }
                }
            }

        // The second button is labelled from tryAgainText, takes its actions from
        // buttonTwoActionList, and dispatches them the same way as the first.
        sheet
            .requireView()
            .findViewById<FrameLayout>(R.id.pg_failure)
            .findViewById<ZButton>(R.id.btn_change)
            ?.apply {
                text = paymentFailureData?.tryAgainText
                setOnClickListener {
                    paymentFailureData?.buttonTwoActionList?.let {
                        it.forEach { action -> sheet.listener?.onActionItemClick(action) }
                    }
                }
            }
    }
}
