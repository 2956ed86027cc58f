/*
 * Request body for fetching extra promo details: the vouchers to look up, the res_id string, and
 * the cart order with its payment info, each nested under its own snake_case key.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoAdditionalInfoRequestPayload(

    @SerializedName("vouchers")
    @Expose
    val vouchers: List<AdditionalInfoRequestVoucherBody>? = null,

    @SerializedName("res_id")
    @Expose
    val resId: String? = null,

    @SerializedName("cart_request_order")
    @Expose
    val cartRequestOrder: PromoCartOrderRequestModel? = null

) : Serializable
