/*
 * Pairs an optional confirmation view with optional payment data; both default to null, so either
 * may be absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentsDataWrapper(
    @Expose @SerializedName("confirmation_view") val confirmationView: ConfirmationView? = null,
    @Expose @SerializedName("payment_data") val paymentData: PaymentsData? = null): Serializable {
}
