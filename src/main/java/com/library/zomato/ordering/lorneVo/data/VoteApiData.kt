/*
 * Gson-mapped envelope for a vote API reply, with the same status and message fields as
 * LorneVoApiData but nesting VoteResponseData.
 */
package com.library.zomato.ordering.lorneVo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null when their keys are absent.
 */
data class VoteApiData(@Expose @SerializedName("status") val status: String? = null,
                       @Expose @SerializedName("message") val message: String? = null,
                       @Expose @SerializedName("response") val response: VoteResponseData? = null) : Serializable
