/*
 * Holds one image-text snippet parsed by Gson: a title, two subtitles, foreground and background
 * images, a button, a click action, left and right timers, and the background colour, border
 * colour, corner radius and gradient of its card. The JSON key subtitle1 fills subtitleData while
 * subtitle2 fills subtitle2Data, and the overridden properties let shared code read them through
 * the implemented holder interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.TimerData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import app.ui.lib.common.data.interfaces.Subtitle2Holder
import com.zomato.ui.atomiclib.data.interfaces.SnippetDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only gradientColorData has a default, so Kotlin callers must pass every other argument, null
 * included; bgColor is the one var, and reassigning it after parsing changes equals and hashCode.
 */
data class V2ImageTextSnippetDataType53(
    @Expose @SerializedName("title")
    override val titleData: TextData?,
    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2")
    override val subtitle2Data: TextData?,
    @Expose @SerializedName("image")
    override val imageData: ImageData?,
    @Expose @SerializedName("bg_image")
    val bgImageData: ImageData?,
    @Expose @SerializedName("button")
    val buttonData: ButtonData?,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose @SerializedName("left_timer")
    val leftTimer: TimerData?,
    @Expose @SerializedName("right_timer")
    val rightTimer: TimerData?,
    @Expose @SerializedName("border_color")
    val borderColor: ColorData?,
    @Expose @SerializedName("corner_radius")
    val cornerRadius: Int?,
    @Expose @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
) : BaseSnippetData(), Subtitle2Holder, ClickActionHolder, SnippetDataHolder, UniversalRvData, AnimationMarker {
}
