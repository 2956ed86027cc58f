/*
 * Holds the display data for a restaurant card as Gson reads it from JSON. Each field takes the
 * snake_case key in its @SerializedName, and every field is nullable, so a missing key leaves that
 * field null.
 */
package com.library.zomato.ordering.healthy.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because the class is Serializable, every field value must also be serializable when an instance
 * is written, or the write throws.
 */
data class ResCardData(
    @SerializedName("id")
    @Expose
    val id: Int?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("rating")
    @Expose
    val rating: TagData?,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetData: List<RatingSnippetItemData>?,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData?
) : Serializable
