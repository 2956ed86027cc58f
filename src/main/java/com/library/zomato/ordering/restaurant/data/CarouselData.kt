package com.library.zomato.ordering.restaurant.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable
import java.lang.reflect.Type

/** The restaurant page's media carousel: its photos and videos, and the buttons over its corners. */
class CarouselData : Serializable {

    @SerializedName("items")
    @Expose
    var items: List<Item?>? = null

    @SerializedName("bottom_left_button")
    @Expose
    var bottomLeftButton: ButtonData? = null

    @SerializedName("bottom_right_button")
    @Expose
    var bottomRightButton: ButtonData? = null

    /**
     * One page of the carousel: a "clickable_photo" carries a photo, a "media" a video, each under
     * the key of its type; any other type carries no data.
     */
    @JsonAdapter(Item.Deserializer::class)
    class Item(var type: String? = null, var data: Any? = null) : Serializable {

        class Deserializer : JsonDeserializer<Item> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Item {
                val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return Item()
                val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
                val payload = type?.let { obj.get(it) }
                val data: Any? = when (type) {
                    "clickable_photo" -> context?.deserialize<ZPhotoDetails>(payload, ZPhotoDetails::class.java)
                    "media" -> context?.deserialize<NetworkVideoData>(payload, NetworkVideoData::class.java)
                    else -> null
                }
                return Item(type, data)
            }
        }
    }
}
