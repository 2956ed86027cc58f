/*
 * Describes one section parsed from JSON: a type string, image, icon, title, tag, optional rating
 * snippet, click action and a nested list of SideBarItem rows, so a section can carry its own
 * sub-entries. Every field is nullable, but only ratingSnippetItemData has a default, so Kotlin
 * callers must pass all the others explicitly, even when null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class Section(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("image")
    @Expose
    val image: ImageData?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetItemData: RatingSnippetItemData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("items")
    @Expose
    val items: List<SideBarItem>?
): BaseSnippetData()
