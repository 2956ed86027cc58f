/*
 * Carries a cart's restaurant summary as parsed from JSON: a title, a subtitle, rating snippets
 * and a left image.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Every parameter defaults to null, so the class can be built empty. The JSON key "left_image"
 * fills the property named image.
 */
data class CartResInfoData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("left_image") val image: ImageData? = null
) : Serializable
