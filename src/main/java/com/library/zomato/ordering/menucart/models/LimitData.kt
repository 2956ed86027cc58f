/*
 * Describes one limit: its numeric value, the text shown for it and the error message for when it
 * is broken.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any of them can be absent from the JSON.
 */
data class LimitData(@SerializedName("value")
                     @Expose
                     val value: Double? = null,

                     @SerializedName("display")
                     @Expose
                     val display: String? = null,

                     @SerializedName("error_message")
                     @Expose
                     val errorMessage: String? = null) : Serializable
