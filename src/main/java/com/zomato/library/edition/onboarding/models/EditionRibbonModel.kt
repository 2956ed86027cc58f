/*
 * Describes a ribbon with a background colour and text; the text comes from the JSON key
 * "text_data" but is exposed as titleData through TitleDataHolder.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder

data class EditionRibbonModel(
        @Expose @SerializedName("bg_color")
        val bgColor: ColorData?,
        @Expose @SerializedName("text_data")
        override val titleData: TextData?) : BaseSnippetData(), TitleDataHolder
