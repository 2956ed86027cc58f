/*
 * Builds a FeedbackRateItem from one rate option object. type and post_key are read as strings,
 * the payload is parsed from the key named by the type, and tracking_data becomes the item's
 * tracking list. The payload is parsed with the AppBridge Gson, while the tracking data is parsed
 * with GsonHelper's Gson.
 */
package com.library.zomato.ordering.feedback.data

import app.bridge.AppBridge
import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.lang.reflect.Type

class FeedbackRateItemDeserializer : JsonDeserializer<FeedbackRateItem?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedbackRateItem {
        val rateItemObject = json?.asJsonObject
        val type = rateItemObject?.get(FeedbackRateItem.TYPE)
        val postKey = rateItemObject?.get(FeedbackRateItem.POST_KEY)
        val trackingData = rateItemObject?.get(FeedbackRateItem.TRACKING_DATA)
        // The TypeToken keeps the generic List<TrackingData> type, which Java erasure would lose
        // with a plain class literal.
        val listType = object : TypeToken<List<TrackingData?>?>() {}.getType()
        val feedbackRateItem = FeedbackRateItem(type?.asString, deserializeJson(json?.asJsonObject, type?.asString), postKey?.asString)
        // The tracking list is set after construction because it belongs to BaseTrackingData, not
        // the constructor. A missing tracking_data key gives null, since Gson's fromJson returns
        // null for a null element.
        feedbackRateItem?.trackingDataList = GsonHelper.getGson().fromJson(trackingData, listType)
        return feedbackRateItem
    }

    private fun deserializeJson(json:JsonObject?, type: String?): Any? {
        type?.let {
            // Example: {"type":"tag","tag":{...}} parses the tag object into TagData, while an
            // unrecognised type leaves clazz null and the payload null.
            val clazz = when(type){
                FeedbackRateItem.TYPE_TAG -> TagData::class.java
                FeedbackRateItem.TYPE_TAG_V2 -> V2TagRatingData::class.java
                FeedbackRateItem.TYPE_EMOJI -> EmojiData::class.java
                FeedbackRateItem.TYPE_IMAGE -> FeedbackImageItem::class.java
                else -> null
            }

            // the payload is stored under a key equal to the item's type
            val jsonObject = json?.get(type)
            clazz?.let {
                return AppBridge.bridge?.getGson()?.fromJson(jsonObject, clazz)
            }
        }
        // Reached when the type is null or maps to no class.
        return null
    }
}
