/*
 * Carries one screen action: its kind, an optional untyped payload and a message.
 */
package payments.options.viewmodel.action

import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

class PaymentOptionAction(
    val actions: Actions,
    val paymentOption: Any?,
    val message: String? = null
)
