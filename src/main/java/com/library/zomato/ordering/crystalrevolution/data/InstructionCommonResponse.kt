/*
 * Wraps an instruction reply: status, message and an optional payload, each null when absent.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstructionCommonResponse(
    @SerializedName("response")
    @Expose
    val instructionResponse: InstructionResponse?,

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?
)
