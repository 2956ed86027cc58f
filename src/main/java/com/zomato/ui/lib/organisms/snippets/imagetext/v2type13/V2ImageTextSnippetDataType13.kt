/*
 * Describes a snippet with a title, an image, an optional gradient and an optional button, each
 * read by Gson from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageTextProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so instances compare by identity rather than by field
 * values; the JSON key "button" fills rightButton, and title and image have no defaults.
 */
class V2ImageTextSnippetDataType13(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("button")
    val rightButton: ButtonData? = null,

    ) : BaseSnippetData(), UniversalRvData, TitleProvider, ImageTextProvider, AnimationMarker
