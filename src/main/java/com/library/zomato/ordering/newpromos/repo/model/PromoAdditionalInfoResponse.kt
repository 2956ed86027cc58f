/*
 * Carries a status string, a message and a list of Voucher objects parsed from JSON, and any key
 * missing from the JSON leaves its field null.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoAdditionalInfoResponse(

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("vouchers")
    @Expose
    val vouchers: List<Voucher>? = null

) : Serializable
