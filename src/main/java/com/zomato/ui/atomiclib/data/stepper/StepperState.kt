/*
 * Models a stepper as either enabled, which carries no data, or disabled, with an optional title.
 * Gson reads it through StepperStateDeserializer, which the JsonAdapter annotation names.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(StepperStateDeserializer::class)
sealed class StepperState : Serializable   {
    class DisabledState(
        @Expose
        @SerializedName("title")
        val title: TextData? = null): StepperState()

    object EnabledState : StepperState()
}
