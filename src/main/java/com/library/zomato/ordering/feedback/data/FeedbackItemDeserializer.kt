/*
 * Turns one feedback JSON object into a FeedbackItem. deserialize reads the type key, and
 * deserializeJson maps that type to a class and parses the object under the data key with the
 * app-wide Gson from AppBridge. When the type is unknown or missing, or no bridge is set, the
 * payload is null but the type string is still kept.
 */
package com.library.zomato.ordering.feedback.data

import app.bridge.AppBridge
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.lang.reflect.Type

class FeedbackItemDeserializer : JsonDeserializer<FeedbackItem?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedbackItem {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, for
        // example a bare string or an array.
        val feedbackObject: JsonObject? = json?.asJsonObject
        val type = feedbackObject?.get(FeedbackItem.TYPE)
        return FeedbackItem(type?.asString, deserializeJson(json?.asJsonObject, type?.asString))
    }

    private fun deserializeJson(json:JsonObject?, type: String?): Any? {
        type?.let {
            // Example: {"type":"PO_ITEM","data":{...}} selects FeedbackPOItem, which yields
            // FeedbackItem("PO_ITEM", a FeedbackPOItem).
            val clazz = when(type){
                    FeedbackItem.REVIEW_ITEM -> FeedbackReviewInputItem::class.java
                    FeedbackItem.REVIEW_ITEM_V2 -> FeedbackReviewInputV2Item::class.java
                    FeedbackItem.PO_SECTION -> FeedbackPOSection::class.java
                    FeedbackItem.PO_SUB_SECTION -> FeedbackPOSubSection::class.java
                    FeedbackItem.PO_ITEM -> FeedbackPOItem::class.java
                    FeedbackItem.MEDIA_ITEM -> FeedbackMediaItem::class.java
                    FeedbackItem.TAP_TO_RATE -> FeedbackRatingItem::class.java
                    FeedbackItem.SEPARATOR_SECTION -> SnippetConfigSeparator::class.java
                    FeedbackItem.EMPTY_REVIEWS_SECTION -> ReviewSectionEmptyData::class.java
                    else -> null
                }

                val jsonObject = json?.get(FeedbackItem.DATA)
                clazz?.let {
                    // Parsing uses the bridge's Gson rather than context. Nested FeedbackItem
                    // lists, such as FeedbackPOSection.items, still come back through this
                    // deserializer because of the class's JsonAdapter annotation.
                    return AppBridge.bridge?.getGson()?.fromJson(jsonObject, clazz)
                }
            }
            // Reached when the type is null or maps to no class.
            return null
        }
    }
