/*
 * Holds a tag group, chosen by the deserializer for type "ITEM_TYPE_TEXT_TAGS", with a title, a
 * param_key string and the list of BookmarkTag entries.
 */
package com.application.zomato.bookmarks.data

import app.bookmarks.item.BookmarkItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class NextPageBookmarkTagsItem(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("param_key")
    val key: String?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("items")
    val items: List<BookmarkTag>
) : BookmarkItem, Serializable
