/*
 * Holds one selectable collection row of the next-page bookmark flow, built when the type is
 * "ITEM_TYPE_COLLECTION_SELECTION", with its title, subtitle, image and the post_params key-value
 * pairs.
 */
package com.application.zomato.bookmarks.data

import app.bookmarks.item.BookmarkItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The selection state comes as the Int is_selected, with 0 as its Kotlin default.
 */
data class NextPageBookmarkCollectionSelectionItem(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("image")
    var imageData: ImageData? = null,
    @Expose
    @SerializedName("post_params")
    val postbackParams: List<KeyValuePair>?,
    @Expose
    @SerializedName("is_selected")
    val isSelected: Int = 0
) : BaseTrackingData(), BookmarkItem, Serializable
