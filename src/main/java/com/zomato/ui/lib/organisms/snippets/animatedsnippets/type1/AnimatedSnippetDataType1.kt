/*
 * Describes an animated snippet as parsed from JSON: an image with a title and a subtitle, exposed
 * through TitleSubtitleHolder. ZAnimatedSnippetDataType1.convert turns it into the list model that
 * is displayed.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AnimatedSnippetDataType1(
    @SerializedName("animated_image")
    @Expose
    val animatedImage: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?
) : BaseSnippetData(), TitleSubtitleHolder, Serializable
