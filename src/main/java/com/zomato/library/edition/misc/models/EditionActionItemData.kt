package com.zomato.library.edition.misc.models

import app.edition.interaction.EditionTypeResolver
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * An edition action: its type and its data. The data of "edition_generic_form_sheet" and
 * "edition_generic_sheet" is parsed into the sheet models (EditionTypeResolver); any other type's
 * data is read as a plain ActionItemData reads it (e.g. a "deeplink" action's DeeplinkActionData).
 */
@JsonAdapter(EditionActionItemData.Deserializer::class)
class EditionActionItemData(
    val type: String? = null,
    val actionData: Any? = null
) : Serializable {

    /** The data under its JSON name. */
    val data: Any?
        get() = actionData

    /** The same action in the app's generic form, for the navigator. */
    fun toActionItemData(): ActionItemData =
        (actionData as? ActionItemData) ?: ActionItemData(type, actionData)

    class Deserializer : JsonDeserializer<EditionActionItemData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EditionActionItemData? {
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val dataType = type?.let { EditionTypeResolver().resolveType(it) }
            val data: Any? = if (dataType != null) {
                obj.get("data")?.let { Gson().fromJson<Any>(it, dataType) }
            } else {
                Gson().fromJson(obj, ActionItemData::class.java)?.actionData
            }
            return EditionActionItemData(type, data)
        }
    }
}
