/*
 * Ends the payment flow on each observed result. It hides the listener's payment progress bar, and
 * it runs successAction only when the result is a TipsPaymentStatusResponse that carries one. It
 * then dismisses the sheet in every case, including null.
 */
package app.tips.cart

import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import androidx.lifecycle.Observer

class PaymentStatusObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val result = data as PaymentResult?
        val tipsPaymentStatusResponse = result as? TipsPaymentStatusResponse
        sheet.listener?.hidePaymentProgressBar()
        tipsPaymentStatusResponse
            ?.successAction
            ?.let {
                sheet.listener?.onActionItemClick(it)
            }

        sheet.dismiss()
    }
}
