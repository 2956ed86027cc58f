package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import uikit.shared.base.common.snippets.data.interfaces.SubtitleDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class for snippet type 56 of Image Text Snippet
 *
 * @param bgColor Background color
 * @param imageData Standard Image Data
 * @param topLeftTagData Top left tag
 * @param rightTagData Right tag
 * @param titleData Title text
 * @param subtitleData Subtitle text
 * @param subtitle1Data Second subtitle text
 * @param borderColor Border color
 * @param leftImageData Image for left side
 * @param rightImageData Image for right side
 * @param cornerRadius Corner radius
 * @param gradientColorData Gradient bg color
 *
 */
data class V2ImageTextSnippetDataType56(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData?,
    @Expose @SerializedName("right_image") val rightImageData: ImageData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") var bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int?,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("right_tag") val rightTagData: TagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null
    ) : TitleDataProvider, ClickActionProvider, ImageDataProvider, UniversalRvData, SubtitleDataProvider
