/*
 * Gson envelope whose "response" field holds the status reply; the poller unwraps it, and the
 * result may be null.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedingIndiaCartPaymentStatusResponseWrapper (
    @SerializedName("response") @Expose val response: FeedingIndiaCartPaymentStatusResponse?
) : Serializable
