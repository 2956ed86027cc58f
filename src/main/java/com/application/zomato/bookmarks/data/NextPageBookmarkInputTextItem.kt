/*
 * Carries a text input item, chosen by the deserializer for type "ITEM_TYPE_TEXT_INPUT"; the
 * settings of the field itself live in TextInputField.
 */
package com.application.zomato.bookmarks.data

import app.bookmarks.item.BookmarkItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NextPageBookmarkInputTextItem(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("text_input")
    val textInputField: TextInputField?
) : BookmarkItem, Serializable
