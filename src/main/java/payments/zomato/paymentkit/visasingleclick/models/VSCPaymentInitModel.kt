/*
 * Bundles a payment instrument, a request and optional extra string pairs as one Serializable.
 * Serializing it also requires PaymentInstrument and PaymentRequest to be serializable.
 */
package payments.zomato.paymentkit.visasingleclick.models

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import java.io.Serializable
import java.util.HashMap

class VSCPaymentInitModel(
    val paymentInstrument: PaymentInstrument,
    val paymentRequest: PaymentRequest,
    val extraPaymentInfo : HashMap<String, String>?
) :
    Serializable
