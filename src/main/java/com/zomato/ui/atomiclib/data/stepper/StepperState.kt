package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.text.TextData
import f.k.d.z.Expose
import f.k.d.z.JsonAdapter
import f.k.d.z.SerializedName
import java.io.Serializable

/**
 * The deserializer picks the subclass from the "type" field of the JSON object.
 */
@JsonAdapter(StepperStateDeserializer::class)
sealed class StepperState : Serializable   {
    class DisabledState(
        @Expose
        @SerializedName("title")
        val title: TextData? = null): StepperState()

    object EnabledState : StepperState()
}
