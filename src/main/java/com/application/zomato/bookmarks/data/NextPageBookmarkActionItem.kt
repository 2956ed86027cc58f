package com.application.zomato.bookmarks.data

import app.bookmarks.item.BookmarkItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Built by the deserializer for "ITEM_TYPE_ACTION". */
data class NextPageBookmarkActionItem(
    @Expose
    @SerializedName("type")
    override val type: String?
) : BookmarkItem, Serializable
