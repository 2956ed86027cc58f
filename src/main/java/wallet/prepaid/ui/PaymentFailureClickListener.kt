/*
 * Handles a click by running the stored lambda and then hiding the stored view, so the action runs
 * before the view is hidden; types 0 and 1 take the same path.
 */
package wallet.prepaid.ui

import android.view.View
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData

internal class PaymentFailureClickListener(
    private val type: Int,
    private val view: View,
    private val data: PaymentFailureData?,
    private val lambda: () -> Unit
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        when (type) {
            0 -> {
                lambda()
                view.visibility = View.GONE
            }
            1 -> {
                lambda()
                view.visibility = View.GONE
            }

            else -> throw NullPointerException()
        }
    }
}
