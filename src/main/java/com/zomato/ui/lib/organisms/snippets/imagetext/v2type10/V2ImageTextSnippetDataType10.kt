/*
 * Describes one image-and-text snippet row as a data class that Gson fills from JSON. It holds a
 * title, two subtitles, an image, four button slots, two icons, a stepper, colours and a click
 * action. The holder interfaces expose the shared fields to generic code. The four spacing getters
 * pass the whole object to ListUtils, which computes each value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.widget.ImageView

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.auth.social.ListUtils
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys are fixed by SerializedName, not by property names, so the key "button" fills
 * topButtonData while "bottom_button" fills button. As a data class, its equals and hashCode cover
 * every constructor property, including the var ones. Changing bgColor or clickAction after
 * construction therefore changes equality. The last three properties carry no Gson annotations,
 * and layoutConfig is the only one of them that starts non-null.
 */
data class V2ImageTextSnippetDataType10(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_button_2")
    val rightButton2Data: ButtonData? = null,
    @Expose @SerializedName("button")
    val topButtonData: ButtonData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("separator_color")
    val separatorColor: ColorData? = null,
    @Expose @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @Expose @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button")
    val button: ButtonData? = null,
    @Expose @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("stepper")
    val stepperData: StepperData? = null,
    var leftImageScaleType: ImageView.ScaleType? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),TitleSubtitleDataHolder,ImageDataHolder,UniversalRvData,AnimationMarker, BackgroundColorHolder, SpacingConfigurationHolder,Subtitle2DataHolder {
    // The getters have no logic of their own. Each returns whatever ListUtils derives from this
    // instance, so the result depends on ListUtils and on this object's state at the time of the
    // call.
    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }
}
