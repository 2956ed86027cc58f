/*
 * Builds a TemplateConfig from JSON in two steps: it reads the template type string, then parses
 * the payload into a class chosen for that type using the shared Gson instance. deserialize pulls
 * out the type value and passes the whole object and that value to deserializeJson.
 * deserializeJson returns null when the type is not recognised.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import app.http.GsonHelper
import java.lang.reflect.Type

class GroupTemplateJsonDeserializer : JsonDeserializer<TemplateConfig> {

    private fun deserializeJson(
        jsonObject: JsonObject?,
        templateType: String?
    ): Any? {
        // Matching ignores case because of lowercase(), so "GROUP_TEMPLATE_TYPE_HL_1" also maps to
        // BaseTemplateType. Both hl variants parse to the same class. Any other value, including
        // null, yields null, and then no payload is parsed.
        val clazz =
            when (templateType?.lowercase()) {
                "group_template_type_hl_with_image_1" -> {
                    object : TypeToken<BaseTemplateType>() {}.type
                }
                "group_template_type_hl_1" -> {
                    object : TypeToken<BaseTemplateType>() {}.type
                }
                "group_template_type_cake_message_pills" -> {
                    object : TypeToken<MenuCustomisationGroupTemplateMessagePills>() {}.type
                }
                else -> null
            }

        // The key lookup uses templateType exactly as received, not its lowercased form.
        return clazz?.let {
            // The template data sits under a key named after the template type
            val jsonElement = jsonObject?.get(templateType)
            GsonHelper.getGson()?.fromJson<Any>(jsonElement, it)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TemplateConfig {
        // Gson's asJsonObject throws if a non-null element is not a JSON object, for example an
        // array.
        val jsonObject = json?.asJsonObject

        val templateTypeElement: JsonElement? =
            jsonObject?.get(TemplateConfig.GROUP_TEMPLATE_TYPE_KEY)

        val templateType: String? =
            GsonHelper.getGson()?.fromJson(templateTypeElement, String::class.java)

        // The payload's runtime class depends on the branch chosen above, so callers must cast
        // groupTemplateData to match groupTemplateType.
        return TemplateConfig(templateType, deserializeJson(json?.asJsonObject, templateType))
    }
}
