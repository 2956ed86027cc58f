/*
 * Gson deserializer for the polymorphic section_items list. It reads the type string from each
 * JSON object and maps it to one of four concrete ZomatoPaySuccessItem classes. It then parses the
 * whole element again as that class with the shared Gson from GsonHelper, and unknown or missing
 * types yield null.
 */
package com.application.zomato.lorneVio.success.models

import app.client.core.pay.success.items.ZomatoPaySuccessItem
import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class LorneVioSuccessItemDeserializer : com.google.gson.JsonDeserializer<ZomatoPaySuccessItem> {

    /**
     * @param json read type and create ZomatoPaySuccessItem from it
     * @return ZomatoPaySuccessItem
     */

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ZomatoPaySuccessItem? {
        // A null element gives a null object here, and the method then returns null; asJsonObject
        // throws if the element is an array or a primitive.
        val jsonObject: JsonObject? = json?.asJsonObject
        val result: ZomatoPaySuccessItem?
        val type = (jsonObject?.get(LorneVioSuccessData.TYPE)?.asString)
        // Example: type ZOMATO_PAY_RES_SECTION selects LorneVioSuccessResInfoSection; a missing
        // type key leaves type null, which falls to else.
        val clazzType: Class<out ZomatoPaySuccessItem>? = when (type) {
            LorneVioSuccessData.TYPE_ZOMATO_PAY_RATING_SECTION -> LorneVioRatingSection::class.java
            LorneVioSuccessData.TYPE_ZOMATO_PAY_USER_SECTION -> LorneVioSuccessUserPaySection::class.java
            LorneVioSuccessData.TYPE_ZOMATO_PAY_RES_SECTION -> LorneVioSuccessResInfoSection::class.java
            LorneVioSuccessData.TYPE_ZOMATO_PAY_ACTION_BUTTONS -> LorneVioActionButton::class.java
            else -> {
                null
            }
        }
        // Callers get null for any type outside the four matched constants, so a new section type
        // needs a branch here and a constant in LorneVioSuccessData.
        result = if (clazzType == null) {
            null
        } else {
            // Reparses the same element with GsonHelper's Gson instead of the passed context, and
            // the cast checks the parsed object against clazzType.
            clazzType.cast(GsonHelper.getGson().fromJson(json, clazzType)) as ZomatoPaySuccessItem
        }
        return result
    }
}
