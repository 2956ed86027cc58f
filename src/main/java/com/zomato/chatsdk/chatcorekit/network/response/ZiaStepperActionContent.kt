/*
 * Gson model for a stepper action: numeric bounds, a starting value and step, a nested state, a
 * size string and bottom text. Nothing here checks that minValue ≤ initValue ≤ maxValue.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The class is Serializable, so ZiaStepperActionState and TextData must also be Serializable for
 * Java serialization of it to succeed.
 */
data class ZiaStepperActionContent(
    @SerializedName("minValue")
    @Expose val minValue: Int?,
    @SerializedName("maxValue")
    @Expose val maxValue: Int?,
    @SerializedName("initValue")
    @Expose val initValue: Int?,
    @SerializedName("interval")
    @Expose val interval: Int?,
    @SerializedName("state")
    @Expose val state: ZiaStepperActionState?,
    @SerializedName("size")
    @Expose val size: String?,
    @SerializedName("bottom_text")
    @Expose val bottom_text: TextData?) : Serializable {
}
