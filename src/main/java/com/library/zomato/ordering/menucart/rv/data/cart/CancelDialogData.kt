/*
 * Carries mutable state for a cancel dialog: a display time and text, plus optional address,
 * payment, promo, source and gold details.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.disbursement.model.ResponseMarker
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Only the first two arguments are required. isGoldApplied starts as false rather than null. As an
 * open, non-data class it can be subclassed and compares by reference.
 */
open class CancelDialogData(
    var dialogDisplayTime: Int,
    var displayText: String,
    var address: AddressResultModel? = null,
    var selectedPaymentType: String? = null,
    var selectedPaymentMethod: ResponseMarker? = null,
    var paymentMethodModel: PaymentInstrument? = null,
    var paymentMethodName: String? = null,
    var promoCode: PromoCodeData? = null,
    var source: String? = null,
    var isGoldApplied: Boolean? = false,
    var goldBrandingText: String? = null) {
}
