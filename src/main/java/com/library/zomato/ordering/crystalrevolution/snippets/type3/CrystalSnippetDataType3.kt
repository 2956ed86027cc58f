package com.library.zomato.ordering.crystalrevolution.snippets.type3

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A tracking-page row: a left title, an image with a title and a subtitle (with its own tag),
 * and a right title. Every field is optional; the view hides what is missing.
 */
data class CrystalSnippetDataType3(
        @SerializedName("left_title")
        @Expose
        val leftTitle: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("subtitle_tag")
        @Expose
        val subtitleTag: TagData? = null,
        @SerializedName("right_title")
        @Expose
        val rightTitle: TextData? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker
