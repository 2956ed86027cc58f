/*
 * The server's reply to placing a bill-pay order. Every field is nullable, so a missing key reads
 * as null rather than failing the parse, and callers must check for that.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionActionItemData
import java.io.Serializable

data class EditionPayBillPlaceOrderResponse(
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("payments_hash") val paymentHash: String?,
    @Expose @SerializedName("order_id") val orderID: String?,
    @Expose @SerializedName("next_action") val nextActionItemData: EditionActionItemData?
) : Serializable
