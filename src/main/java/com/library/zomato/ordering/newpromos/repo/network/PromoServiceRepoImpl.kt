package com.library.zomato.ordering.newpromos.repo.network

import app.promo.payment.api.PromoApiService
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import okhttp3.FormBody

/**
 * The promo page's calls for one cart: the restaurant, the order mode ("delivery"/"pickup") and
 * the payment method the cart holds, sent with each promo.
 */
class PromoServiceRepoImpl(
    private val api: PromoApiService,
    private val paymentMethodId: String?,
    private val paymentMethodType: String?,
    private val paymentMethodTypeForPromo: String?,
    private val mode: String?,
    private val resId: Int?
) {

    /**
     * The payment flow data of a promo tied to a payment method (promo/payment_info); null when the
     * call fails or answers without a body.
     */
    suspend fun fetchPaymentInfo(voucherCode: String?): PromoPaymentInfoResponse? {
        val body = FormBody.Builder()
            .add("voucher_code", voucherCode.orEmpty())
            .add("res_id", (resId ?: 0).toString())
            .add("service_type", mode.orEmpty())
            .add("payment_method_id", paymentMethodId.orEmpty())
            .add("payment_method_type", paymentMethodType.orEmpty())
            .add("payment_method_type_for_promo", paymentMethodTypeForPromo.orEmpty())
            .build()
        return try {
            val response = api.fetchPaymentInfo(body)
            if (response != null && response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            null
        }
    }
}
