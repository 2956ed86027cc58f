/*
 * Holds ErrorData keyed by string for allowed and for disallowed payment methods; either map may
 * be null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentsErrorMap(
    @Expose @SerializedName("allowed_payment_method") val allowedPaymentMethod: HashMap<String, ErrorData>?,
    @Expose @SerializedName("disallowed_payment_method") val disallowedPaymentMethod: HashMap<String, ErrorData>?
) : Serializable
