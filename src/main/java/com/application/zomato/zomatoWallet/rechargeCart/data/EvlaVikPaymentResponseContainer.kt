/*
 * Envelope holding a status, a message and the cart page data under response. All three default to
 * null when their keys are absent.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvlaVikPaymentResponseContainer(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("response") @Expose val response: EvlaVikCartPageData? = null
): Serializable
