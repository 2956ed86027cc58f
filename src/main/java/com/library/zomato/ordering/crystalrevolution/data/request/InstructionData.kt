package com.library.zomato.ordering.crystalrevolution.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One delivery or cooking instruction as it is sent to the server (serialized to JSON). For a
 * cart line, identifier is the line's uuid.
 */
data class InstructionData(
    @Expose @SerializedName("instruction") var instruction: String?,
    @Expose @SerializedName("identifier") var identifier: String? = null,
    @Expose @SerializedName("audio_url") var audioUrl: String? = null
) : Serializable
