/*
 * The body of each status poll: the order ID, and the retry count copied from the previous
 * response, which is null on the first poll.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionPayBillPollerRequest(
    @Expose @SerializedName("order_id") val orderID: String,
    @Expose @SerializedName("retry_count") val retryCount: Int?
) : Serializable
