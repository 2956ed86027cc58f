/*
 * Gson model of the outer scratch-card response, carrying status, message, integer paging flags
 * and the card payload found under the JSON key "response".
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferralScratchCardDataWrapper (

    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,

    @SerializedName("has_more") @Expose val hasMore: Int? = null,
    @SerializedName("has_total") @Expose val hasTotal: Int? = null,

    @SerializedName("response") @Expose val data: ReferralScratchCardData? = null,
    @SerializedName("postback_params") @Expose val postBackParams: String?
) : Serializable
