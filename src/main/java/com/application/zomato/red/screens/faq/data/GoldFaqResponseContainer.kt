/*
 * Gson envelope whose "response" key holds the GoldFaqResponse. The field is null when that key is
 * absent.
 */
package com.application.zomato.red.screens.faq.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldFaqResponseContainer(
    @SerializedName("response")
    @field:Expose
    val response: GoldFaqResponse?
): Serializable
