/*
 * Turns a separator-type JSON value into a SnippetConfigSeparatorType that carries only its type
 * string. The class's @JsonAdapter annotation brings this deserializer into use.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class SnippetConfigSeparatorTypeDeserializer : JsonDeserializer<Any> {

    // Accepts either an object carrying a "type" member or a plain string.
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // A null element yields null rather than an object.
        return json
            ?.run {
                // {"type": "thick"} and "thick" both give the type "thick".
                val type = if (this is JsonObject) this.asJsonObject[SnippetConfigSeparatorType.TYPE].asString
                else this.asString
                SnippetConfigSeparatorType(type)
            }
    }

}
