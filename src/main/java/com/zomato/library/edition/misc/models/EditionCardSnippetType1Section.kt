/*
 * Holds one text section of the type-1 card, with a title and a first subtitle.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import java.io.Serializable

/**
 * The title and subtitle override the shared title-and-subtitle interface.
 */
data class EditionCardSnippetType1Section(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?
) : Serializable, TitleSubtitleHolder
