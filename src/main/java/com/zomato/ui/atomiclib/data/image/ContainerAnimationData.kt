/*
 * Pairs a container animation type string with its config and supplies a Gson deserializer that
 * builds the pair by hand. The deserializer reads the "type" member as a plain string, hands the
 * "config" member back to Gson's context, and returns an instance whose third field is left null.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

/**
 * containerAnimationData has no JSON annotations and is not filled by the deserializer below.
 */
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
        /**
         * Key of the JSON member that the deserializer reads as the type.
         */
        const val TYPE = "type"
        const val TYPE_WOBBLE_WITH_Y_AXIS_BOUNCE = "wobble_with_y_axis_bounce"
        const val TYPE_Y_AXIS_BOUNCE = "y_axis_bounce"
        const val TYPE_Z_AXIS_BOUNCE = "z_axis_bounce"
    }

    class ContainerAnimationJsonDeserializer : JsonDeserializer<ContainerAnimationData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ContainerAnimationData? {

            // The JSON element of the "type" member, or null when absent
            val typeElement: JsonElement? = json?.asJsonObject?.get(TYPE)
            // The string value of the type, without JSON quotes, or null when absent.
            val type: String? = if (typeElement == null || typeElement.isJsonNull) null else typeElement.asString
            // A missing "config" key or a null context gives a null config; a json that is not an
            // object throws from asJsonObject.
            val config: ContainerAnimationConfig? = context?.deserialize(json?.asJsonObject?.get("config"), ContainerAnimationConfig::class.java)
            val typeString : String = typeElement.toString()

            return when (type) {

                else -> {
                    // Type and config are filled in. Data stays null.
                    ContainerAnimationData(type, config)
                }
            }

        }

    }
}
