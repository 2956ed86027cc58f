package app.menu.filter

import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The cart's payment failure strip: shown while the last payment failed and a retry is offered,
 * with the failure's title and message.
 */
class CartItemConfig(private val view: View) {

    fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setData(data: CartPaymentFailureData) {
        view.findViewById<TextView>(R.id.cart_payment_failure_title)?.text = data.title?.text
        view.findViewById<TextView>(R.id.cart_payment_failure_message)?.text = data.subtitle1?.text ?: data.message
    }

    /** The strip's buttons: its main button, retry, pay later with the offered payment data, change payment. */
    interface ButtonListener {
        fun onPrimaryButtonClicked(buttonData: ButtonData?)
        fun onRetryPlaceOrder(buttonData: ButtonData?)
        fun onPayLater(paymentsDataWrapper: PaymentsDataWrapper, buttonData: ButtonData?)
        fun onChangePaymentClicked(buttonData: ButtonData?)
    }
}
