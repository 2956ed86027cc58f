/*
 * Gson-mapped envelope for a LorneVo API reply, holding status and message strings and a nested
 * LorneVoResponseData payload.
 */
package com.library.zomato.ordering.lorneVo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class LorneVoApiData(@Expose @SerializedName("status") val status: String? = null,
                               @Expose @SerializedName("message") val message: String? = null,
                               @Expose @SerializedName("response") val response: LorneVoResponseData? = null) : Serializable
