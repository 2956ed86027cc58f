/*
 * Turns a form-field JSON object into a FormField. It reads type and id, maps the type to a
 * payload Type, and parses that payload with the Gson from ResourceHelper.bridge. When the payload
 * is a FormFieldData, the outer id is copied onto it, so row and payload share one id.
 */
package com.zomato.ui.lib.data.textfield

import app.resources2.ResourceHelper
import app.ui.input.data.CheckBoxListType
import app.ui.input.data.TextFieldListType
import app.ui.input.data.TextListType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.data.textfield.FormField.Companion.ID
import com.zomato.ui.lib.data.textfield.FormField.Companion.TYPE_KEY
import java.lang.reflect.Type

class FormFieldDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        val jsonObject = json?.asJsonObject
        val typeKey = jsonObject?.get(TYPE_KEY)
        val idKey = jsonObject?.get(ID)
        val data = json?.asJsonObject

        val type: String? = typeKey?.asString

        // The field payload sits under a key named after its type
        var listType: Type? = null
        type?.let {
            // Any other type, or a missing one, leaves listType null, so formFieldData is null
            // while type and id are still kept.
            when (type) {
                "textfield" -> {
                    listType = TextFieldListType().type
                }
                "label" -> {
                    listType = TextListType().type
                }
                "checkbox" -> {
                    listType = CheckBoxListType().type
                }
            }
        }

        // Example: type "label" parses the value under "label" with TextListType's type; a null
        // bridge or Gson also yields null.
        val formFieldData: Any? =
            listType?.let { type.let { it1 -> data?.get(it1) }?.let { s -> ResourceHelper.bridge?.getGson()?.fromJson(s, it) } }

        return if (formFieldData is FormFieldData) {
            // This overwrites any id parsed inside the payload.
            idKey?.let { formFieldData.id = idKey.asString}
            FormField(typeKey?.asString, idKey?.asString, formFieldData)
        } else {
            FormField(typeKey?.asString, idKey?.asString, formFieldData)

        }
    }
}
