/*
 * Models the card's top area: a header, a title, a subtitle, rating snippets and a leading toggle
 * button. Each one is optional and is null when its JSON key is absent. Title and subtitle
 * override TitleSubtitleProvider and TitleSubtitleHolder members.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import java.io.Serializable

/**
 * Unlike TextRatingContainer, the subtitle comes from key "subtitle1" and the ratings come from
 * the list key "rating_snippets".
 */
data class TopContainer(
    @Expose
    @SerializedName("top_header")
    val topHeader: TopHeader? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("leading_button")
    val leadingButton: ToggleButtonData? = null
) : Serializable, TitleSubtitleProvider, TitleSubtitleHolder
