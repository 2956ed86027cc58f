/*
 * Serializable wrapper holding one optional validation message that defaults to null.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackValidation(
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
