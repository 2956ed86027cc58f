/*
 * Holds one payment option as nullable display text, colors, status and identifiers, plus an
 * untyped defaultObject; only cartCheckoutText has a default, null.
 */
package payments.zomato.commons.paymentkitutils

import java.io.Serializable

open class PaymentInstrument(
    val displayText: String?,
    val imageURL: String?,
    val paymentMethodType: String?,
    val paymentMethodId: String?,
    val subtitle: String?,
    val subtitleColor: String?,
    val description: String?,
    val descriptionColor: String?,
    val status: String?,
    val defaultObject: Any?,
    val paymentMethodTypeForPromo: String?,
    val paymentMethodName: String?,
    val cartCheckoutText: String? = null) : Serializable
