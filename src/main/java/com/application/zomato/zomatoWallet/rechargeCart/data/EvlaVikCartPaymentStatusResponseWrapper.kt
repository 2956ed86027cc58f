/*
 * Wraps the payment status reply under the JSON key response, which is null when that key is
 * absent.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvlaVikCartPaymentStatusResponseWrapper(
    @SerializedName("response") @Expose val response: EvlaVikCartPaymentStatusResponse?
) : Serializable
