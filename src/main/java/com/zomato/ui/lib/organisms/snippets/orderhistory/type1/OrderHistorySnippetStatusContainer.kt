/*
 * Holds a title, an image, a right button and a rating, each mapped by Gson from its own JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves that part null and callers
 * must check before use. The property bottomTitle maps to the plain "title" key.
 */
data class OrderHistorySnippetStatusContainer(
    @Expose
    @SerializedName("title")
    val bottomTitle: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("rating")
    val ratingSnippetData: RatingSnippetItemData? = null): Serializable
