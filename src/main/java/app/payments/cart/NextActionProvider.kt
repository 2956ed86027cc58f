/*
 * Picks what the cart should do next, given a payment instrument (which may be null) and a
 * cancel-option flag.
 */
package app.payments.cart

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface NextActionProvider {
    fun getNextAction(instrument: PaymentInstrument?, showCancel: Boolean): NextActionType
}
