/*
 * Holds the data for one image-and-text snippet, read from JSON through Gson annotations: an
 * image, a title, one subtitle, a click action, background and border colours and a subtitle line
 * minimum. The class carries no logic. Generic list and snippet code reads it through the holder
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextSnippetDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TextSnippetHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two background fields stay independent: backgroundColor is filled from the "bg_color" key, while
 * bgColor implements BackgroundColorHolder and has no JSON key. subtitleMinLines also has no key
 * and defaults to 1.
 */
data class ImageTextSnippetDataType42(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData?,
    @Expose @SerializedName("gradient") var gradientColor: GradientColorData?,
    override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData,
    var subtitleMinLines: Int = 1
) : BaseSnippetData(), ImageTextSnippetDataHolder, TextSnippetHolder, UniversalRvData, AnimationMarker, BackgroundColorHolder
