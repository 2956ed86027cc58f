/*
 * Holds the parsed data for one type-37 image-text snippet and exposes it to a recycler list
 * through several holder interfaces. Gson fills the fields marked with @Expose from the JSON keys
 * named in @SerializedName. The fields with no key (layoutConfig, spanLayoutConfig, bgColor,
 * shouldShowSeparator and cardUIData) are set in code. The list asks getItemSpan for each
 * position's span, and that call hands the object to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.CardUIData
import app.ui.rv.data.CardUIHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import lib.ui.kit.atoms.data.interfaces.CardDataHolder
import app.auth.social.ListUtils

/**
 * titleData and subtitleData read the "title" and "subtitle1" keys, so "subtitle2" lands in the
 * separate subtitle2Data field. id is a var, so it can change after parsing. layoutConfig defaults
 * to a bottom margin of R.dimen.sushi_spacing_micro unless a caller replaces it.
 */
class ImageTextSnippetDataType37(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose @SerializedName("rating") val ratingData: RatingData?,
    @Expose @SerializedName("right_button") val rightButton: ButtonData?,
    @Expose @SerializedName("toggle_button") val toggleButton: ToggleButtonData?,
    @Expose @SerializedName("id") var id: String?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("postback_params") val postbackParams: String?,
    @Expose @SerializedName("right_button2") val rightButton2: ButtonData?,
    @Expose @SerializedName("image_big") val imageBigData: ImageData?,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    var layoutConfig: LayoutConfigData = LayoutConfigData(
        marginBottom = R.dimen.sushi_spacing_micro
    ),
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var shouldShowSeparator: Boolean? = false,
    override var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, CardDataHolder, AnimationMarker,
    BackgroundColorHolder, SpanLayoutProvider, CardUIHolder {

    // The span comes from ListUtils.calculateItemSpan with this snippet and the position. Changes
    // to spanLayoutConfig can therefore only take effect through that helper.
    override fun getItemSpan(position: Int) =
        ListUtils.calculateItemSpan(this, position)
}
