/*
 * Describes one image-and-text list snippet: a left image or icon, a title, two subtitles, a
 * button and a bottom button, offer state and code, and a click action. Properties with
 * @SerializedName map to the JSON keys shown. The rest carry no serialized name and keep their
 * defaults unless code sets them. The four spacing getters send this object to UiExtensions rather
 * than computing spacing themselves.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.view.Gravity

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import app.ui.helpers.extensions.UiExtensions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * The separator flags are nullable even though they default to false, so readers must treat null
 * as a possible value. Each instance gets its own new LayoutConfigData, and leftImageGravity
 * starts as Gravity.CENTER. The var properties can change after construction, and because this is
 * a data class they take part in equals and hashCode, so changing one changes equality.
 */
data class V2ImageTextSnippetDataType15(
        @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
        @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("state") val state: String? = null,
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("offer_category") val offerCategory: String? = null,
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
        @Expose @SerializedName("should_show_bottom_separator") val shouldShowBottomSeparator: Boolean? = false,
        @Expose @SerializedName("should_show_top_separator") val shouldShowTopSeparator: Boolean? = false,
        val amount: BigDecimal? = null,
        override var bgColor: ColorData? = null,
        var layoutConfig: LayoutConfigData? = LayoutConfigData(),
        override val spacingConfiguration: SpacingConfiguration? = null,
        override val id: String? = null,
        var networkData: Any? = null,
        var leftImageGravity: Int = Gravity.CENTER,
        var textStartingPadding: Int? = null
) : InteractiveBaseSnippetData(), TitleSubtitleHolder, UniversalRvData, AnimationMarker, Serializable,
        SpacingConfigurationHolder, IdentifiableRvData, BackgroundColorHolder {
    // Passes the whole instance to UiExtensions.bottomSpacing, which computes the value, and
    // stores nothing here.
    override fun getBottomSpacing(): Int {
        return UiExtensions.bottomSpacing(this)
    }

    // Computes the top spacing the same way as the bottom, through UiExtensions.topSpacing.
    override fun getTopSpacing(): Int {
        return UiExtensions.topSpacing(this)
    }

    // Computes the right spacing the same way, through UiExtensions.rightSpacing.
    override fun getRightSpacing(): Int {
        return UiExtensions.rightSpacing(this)
    }

    // Computes the left spacing the same way as the other three sides.
    override fun getLeftSpacing(): Int {
        return UiExtensions.leftSpacing(this)
    }
}
