/*
 * Maps an instrument and a flag to the cart's next action.
 */
package app.payments.cart

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class NextActionResolver : NextActionProvider {

    companion object {
        private const val STATUS_BLOCKED = "0"
    }

    override fun getNextAction(instrument: PaymentInstrument?, showCancel: Boolean): NextActionType {
        // Checks run in order. A null instrument gives ADD_PAYMENT, and status STATUS_BLOCKED
        // gives CHANGE_PAYMENT even when showCancel is true. Only after that does showCancel
        // choose between cancel-and-place and plain place order.
        return when {
            instrument == null -> NextActionType.ADD_PAYMENT
            instrument.status == STATUS_BLOCKED -> NextActionType.CHANGE_PAYMENT
            showCancel -> NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
            else -> NextActionType.PLACE_ORDER
        }
    }
}
