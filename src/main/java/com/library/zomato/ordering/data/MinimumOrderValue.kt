/*
 * Describes a minimum order amount read from JSON, with flags for accepting smaller orders and
 * disabling checkout.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The amount, snackbar and charges have no defaults. When Gson builds the object without a Kotlin
 * constructor, the two flags can be null, not false.
 */
data class MinimumOrderValue(
    @SerializedName("min_order_amount") @Expose val minimumOrderAmount: Double?,
    @SerializedName("accept_below_min_order") @Expose val acceptBelowMinOrder: Boolean? = false,
    @SerializedName("disable_menu_checkout_button") @Expose val disableCheckoutButton: Boolean? = false,
    @SerializedName("snack_bar") @Expose val snackbar: SnackbarMovData?,
    @SerializedName("included_charges") @Expose val includedCharges: List<String>?
) : Serializable
