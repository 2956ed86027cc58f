/*
 * The request body for placing a bill-pay order: payment method type and ID, the amount as a
 * string, and optional payment info, each serialized under the snake_case key on its field.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionPayBillPlaceOrderRequest(
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String,
    @Expose @SerializedName("payment_method_id") val paymentMethodID: String,
    @Expose @SerializedName("amount") val amount: String,
    @Expose @SerializedName("payment_info") val paymentInfo: String?
) : Serializable
