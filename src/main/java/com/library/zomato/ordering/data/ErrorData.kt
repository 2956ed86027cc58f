package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Why a payment method is (not) allowed for an order, as the cart's dialog shows it: its title and
 * message, and the texts of its continue and close buttons.
 */
data class ErrorData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("continue_title") @Expose val continueTitle: String? = null,
    @SerializedName("close_title") @Expose val closeTitle: String? = null
) : Serializable
