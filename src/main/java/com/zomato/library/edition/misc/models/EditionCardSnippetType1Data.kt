/*
 * Describes a card snippet with an image, a top and a bottom text section, an optional button, an
 * elevation flag and a background color. Every field may be null when its JSON key is missing.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Extends the shared snippet data, so it carries that base state as well as the fields read from
 * JSON.
 */
data class EditionCardSnippetType1Data(
    @Expose @SerializedName("image") val cardImage: ImageData?,
    @Expose @SerializedName("top_section") val topSection: EditionCardSnippetType1Section?,
    @Expose @SerializedName("bottom_section") val bottomSection: EditionCardSnippetType1Section?,
    @Expose @SerializedName("button") val buttonData: EditionButtonData?,
    @Expose @SerializedName("elevation") val showElevation: Boolean?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?
) : BaseSnippetData(), Serializable, UniversalRvData,
    AnimationMarker
