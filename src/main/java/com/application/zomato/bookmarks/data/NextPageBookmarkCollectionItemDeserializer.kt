/*
 * Turns one bookmark page item from JSON into a concrete BookmarkItem subclass chosen by its
 * "type" string. It reads the type, maps it to a class, then hands the same JSON to the shared
 * Gson from GsonHelper for a normal field-by-field parse.
 */
package com.application.zomato.bookmarks.data

import app.bookmarks.item.BookmarkItem
import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class NextPageBookmarkCollectionItemDeserializer : JsonDeserializer<BookmarkItem> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): BookmarkItem? {
        val jsonObject: JsonObject? = json?.asJsonObject
        val componentType: String? = jsonObject?.get("type")?.asString
        // A missing or unrecognised "type" gives a null class here, and so a null item rather than
        // an exception.
        val clazz: Class<out BookmarkItem>? = when(componentType) {
            "ITEM_TYPE_TEXT_TAGS" -> {
                NextPageBookmarkTagsItem::class.java
            }
            "ITEM_TYPE_COLLECTION_SELECTION" -> {
                NextPageBookmarkCollectionSelectionItem::class.java
            }
            "ITEM_TYPE_TEXT_INPUT" -> {
                NextPageBookmarkInputTextItem::class.java
            }
            "ITEM_TYPE_ACTION" -> {
                NextPageBookmarkActionItem::class.java
            }
            else -> {
                null
            }
        }
        return if (clazz != null) {
            // The parse uses GsonHelper's Gson, not the passed context.
            GsonHelper.getGson().fromJson(json, clazz)
        } else {
            null
        }
    }
}
