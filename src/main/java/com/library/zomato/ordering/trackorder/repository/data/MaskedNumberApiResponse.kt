/*
 * Holds the masked phone number that Gson reads from a response's "masked_number" field.
 */
package com.library.zomato.ordering.trackorder.repository.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MaskedNumberApiResponse(@Expose @SerializedName("masked_number") val maskedNumber: String)
