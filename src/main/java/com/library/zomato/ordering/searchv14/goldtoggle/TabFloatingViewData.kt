/*
 * Models a view that floats over a tab's list and parses it by hand. The @JsonAdapter annotation
 * makes Gson use the nested Deserializer for this class. floatingViewData has no @SerializedName,
 * so only the Deserializer fills it, choosing its class from the "type" string. The companion
 * constants are the two type strings the Deserializer recognises.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.library.zomato.ordering.home.data.MediaOverlay
import java.io.Serializable
import java.lang.reflect.Type

/** A floating pill shown over a tab's list (e.g. a gold toggle): its texts, image and tap action. */
@JsonAdapter(TabFloatingViewData.Deserializer::class)
data class TabFloatingViewData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("type") val type: String? = null,
    /** The view of [type]: a ToggleData for "gold_toggle", a MediaOverlay for "media_overlay". */
    val floatingViewData: Serializable? = null
) : Serializable {

    /** Reads the fields above, and "data" as the class its "type" names; another type reads no data. */
    class Deserializer : JsonDeserializer<TabFloatingViewData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): TabFloatingViewData? {
            // Input that is not an object yields null.
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            // An absent key or a JSON null returns null without calling the context. Otherwise the
            // context parses the element as cls.
            fun <T> read(key: String, cls: Class<T>): T? =
                obj.get(key)?.takeUnless { it.isJsonNull }?.let { context.deserialize<T>(it, cls) }
            // A missing or non-primitive "type" becomes null, so "data" is skipped.
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            // For example, {"type":"media_overlay","data":{...}} gives a MediaOverlay, while
            // "data" under an unknown type is dropped.
            val data: Serializable? = when (type) {
                TYPE_GOLD_TOGGLE -> read("data", ToggleData::class.java)
                TYPE_MEDIA_OVERLAY -> read("data", MediaOverlay::class.java)
                else -> null
            }
            // The arguments are positional, so their order must follow the constructor: title,
            // subtitle, image, clickAction, type, floatingViewData.
            return TabFloatingViewData(
                read("title", TextData::class.java),
                read("subtitle", TextData::class.java),
                read("image", ImageData::class.java),
                read("click_action", ActionItemData::class.java),
                type,
                data
            )
        }
    }

    companion object {
        const val TYPE_GOLD_TOGGLE = "gold_toggle"
        const val TYPE_MEDIA_OVERLAY = "media_overlay"
    }
}
