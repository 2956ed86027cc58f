/*
 * Describes the bill-pay screen: checkout button, payment data, currency, user details and banner,
 * in addition to whatever EditionGenericListResponse parses. All five fields are nullable, so
 * absent keys come through as null and screens must handle that case.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.onboarding.models.EditionCurrencyModel
import com.zomato.zdatakit.userModals.UserCompact

data class EditionPayBillResponse(
    @Expose @SerializedName("checkout_button") val checkoutButton: EditionCheckoutButtonData?,
    @Expose @SerializedName("payment_data") val paymentData: EditionPaymentData?,
    @Expose @SerializedName("currency") val currencyModel: EditionCurrencyModel?,
    @Expose @SerializedName("user_details") val userDetails: UserCompact?,
    @Expose @SerializedName("banner") val bannerData: EditionTitleBGModel?
) : EditionGenericListResponse()
