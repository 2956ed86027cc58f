package app.payment.sdk.callback

import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus

/** Outcome of starting a payment; a pending one carries the intent to go on with. */
data class MakePaymentResponse2(
    val status: PaymentCompleteStatus,
    val message: String? = null,
    val intent: Intent? = null
)
