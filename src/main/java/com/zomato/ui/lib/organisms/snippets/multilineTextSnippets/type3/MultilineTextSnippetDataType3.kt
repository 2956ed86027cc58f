/*
 * Holds a title, an image, a list of texts from the "vertical_subtitles" key and a layout config.
 * The provider interfaces it implements let shared code read its title, image and layout config
 * without knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MultilineTextSnippetDataType3(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(alternate = [], value = "title")
    override val titleData: TextData?,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(alternate = [], value = "image")
    override val imageData: ImageData?,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(
        alternate = [],
        value = "vertical_subtitles"
    ) val verticalSubtitles: List<TextData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), UniversalRvData, TitleProvider, ImageProvider, AnimationMarker,
    LayoutConfigProvider
