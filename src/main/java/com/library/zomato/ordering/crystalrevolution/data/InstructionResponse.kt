/*
 * Carries the optional alert, read from JSON key alert, inside an instruction reply.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.data.AlertData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstructionResponse(
    @SerializedName("alert")
    @Expose
    val alertData: AlertData?
)
