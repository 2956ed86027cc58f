/*
 * Holds one type 4 item read from JSON: an image and a title that fill the ImageTitleHolder
 * properties, plus background and border colours.
 */
package com.zomato.ui.lib.organisms.snippets.vallavo.type4

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import app.ui.kit.base.snippets.interfaces.ImageTitleHolder
import app.ui.kit.base.snippets.interfaces.ItemMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all four values, even when a value is
 * null.
 */
data class VallaVoType4Data(
    @Expose @SerializedName("image")
    override val imageData: ImageData?,

    @Expose @SerializedName("title")
    override val titleData: TextData?,

    @Expose @SerializedName("bg_color")
    val bgColor: ColorData?,

    @Expose @SerializedName("border_color")
    val borderColor: ColorData?

) : BaseSnippetData(), ImageTitleHolder, ItemMarker, UniversalRvData, AnimationMarker
