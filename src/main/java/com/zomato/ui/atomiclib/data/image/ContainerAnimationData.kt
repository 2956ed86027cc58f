package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

data class ContainerAnimationData(

    @SerializedName("type")
    @Expose
    val containerAnimationType: String? = null,

    @SerializedName("config")
    @Expose
    val containerAnimationConfig: ContainerAnimationConfig? = null,

    val containerAnimationData: Any? = null

) : Serializable {

    companion object {
        const val TYPE = "type"
        const val TYPE_WOBBLE_WITH_Y_AXIS_BOUNCE = "wobble_with_y_axis_bounce"
        const val TYPE_Y_AXIS_BOUNCE = "y_axis_bounce"
        const val TYPE_Z_AXIS_BOUNCE = "z_axis_bounce"
    }

    /**
     * Gson only uses this if it is registered for ContainerAnimationData on the builder.
     */
    class ContainerAnimationJsonDeserializer : JsonDeserializer<ContainerAnimationData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ContainerAnimationData? {

            // The raw JSON text of the "type" member, or "null" when absent
            val typeElement: JsonElement? = json?.asJsonObject?.get(TYPE)
            // For a string member, toString keeps the JSON quotes, so "y_axis_bounce" arrives with
            // its quote marks included.
            val type: String = typeElement.toString()
            val typeString : String = typeElement.toString()

            // Only the else branch exists, so every type value takes the same path.
            return when (type) {

                else -> {
                    // Only the type is filled in. Config and data stay null.
                    ContainerAnimationData(type)
                }
            }

        }

    }
}
