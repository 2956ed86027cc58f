/*
 * Describes one promo by its code, amount limits and enabled flag, with mutable payment details
 * that can be filled in later.
 */
package app.promo.payment.model

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Code, limits and enabled flag are fixed after creation. Both limits default to 0 but may be
 * passed as null. Instrument, postback params, method type and voucher can be reassigned. The
 * class is open so that VoucherPromoInfo can extend it.
 */
open class PromoInfo(
    val promoCode: String,
    val minAmount: Int? = 0,
    val maxAmount: Int? = 0,
    val isEnabled: Boolean = false,
    var paymentInstrument: PaymentInstrument? = null,
    var postbackParams: String? = null,
    var paymentMethodType: String? = null,
    var voucher: Voucher? = null
)
