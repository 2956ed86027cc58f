/*
 * Builds a StepperState from JSON such as {"type":"disabled","disabled":{...}}. The type string
 * picks the subclass. The object stored under that same key is then parsed into the subclass by
 * the Gson that ResourceHelper.bridge supplies.
 */
package com.zomato.ui.atomiclib.data.stepper

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class StepperStateDeserializer : JsonDeserializer<StepperState> {

    @JvmField
    val typeKey = "type"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StepperState? {

        var entryType: StepperState? = null

        if (json != null) {
            // asJsonObject throws for a non-object element, so the state must arrive as a JSON
            // object.
            val jsonObject = json.asJsonObject
            val typeJson = jsonObject[typeKey]

            typeJson?.asString?.let { type ->
                val clazz = when (type) {
                    "disabled" -> StepperState.DisabledState::class.java
                    "enabled" -> StepperState.EnabledState::class.java
                    else -> {
                        // An unknown type string, or a missing "type" key, makes the method return
                        // null.
                        null
                    }
                }
                // The state payload is stored under a key equal to its type
                clazz?.let {
                    // A missing payload is parsed from an empty object, so a disabled state then
                    // has a null title. If bridge or its Gson is null, the result is null.
                    entryType = ResourceHelper.bridge
                        ?.getGson()?.fromJson(jsonObject[type]?.asJsonObject ?: JsonObject(), it)
                }
            }
        }
        return entryType
    }
}
