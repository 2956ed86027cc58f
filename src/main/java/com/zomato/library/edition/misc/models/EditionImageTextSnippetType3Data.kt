/*
 * Model for a third image-and-text snippet, read from JSON by Gson: a title, a subtitle, a
 * background image, a button and an alignment.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import app.ui.kit.atomic.data.interfaces.ButtonDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleImageHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imageData is read from the "bg_image" key and overrides TitleSubtitleImageHolder's image, so
 * code that uses that interface gets the background image. Unlike the enum in the second model,
 * alignment is kept as a raw String. All five properties are val.
 */
data class EditionImageTextSnippetType3Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("bg_image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData?,
    @Expose
    @SerializedName("alignment")
    val alignment: String?
) : BaseSnippetData(), ButtonDataHolder, TitleSubtitleImageHolder, UniversalRvData, AnimationMarker
