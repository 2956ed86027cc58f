/*
 * Models a block with a title, a subtitle, an optional rating snippet and background and border
 * colors, all read by Gson from JSON. Title and subtitle override TitleSubtitleProvider and
 * TitleSubtitleHolder members, so shared title-subtitle code can use this type.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import java.io.Serializable

/**
 * bgColor and borderColor have no default value, so every Kotlin constructor call must pass them,
 * even when it passes null.
 */
data class TextRatingContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetItemData: RatingSnippetItemData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?
) : Serializable, TitleSubtitleProvider, TitleSubtitleHolder
