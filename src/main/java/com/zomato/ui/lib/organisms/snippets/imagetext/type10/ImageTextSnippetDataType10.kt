/*
 * Holds the data for an image-and-text snippet with a title, up to five subtitles, a rating, a
 * tag, a toggle button, a bottom button and several images, most of them read by Gson from the
 * annotated JSON keys. Fields without key annotations, such as the span, spacing and layout
 * settings, carry no JSON mapping of their own. Span size and all four side spacings are worked
 * out by ListUtils, which receives the whole object. The class and subtitle3 are open, so
 * subclasses can extend the class and override that property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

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
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import app.auth.social.ListUtils
import app.ui.kit.components.blocks.helpers.data.RightInfoTitleData
import com.zomato.ui.lib.data.interfaces.Subtitle2Data
import com.zomato.ui.lib.data.interfaces.TopTagTextData
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.rv.data.RvMarker

open class ImageTextSnippetDataType10 : BaseSnippetData(),
    ZResCardBaseData,
    Subtitle2Data,
    RightInfoTitleData,
    AnimationMarker,
    BackgroundColorHolder,
    SpanLayoutProvider,
    SpacingConfigurationHolder,
    TopTagTextData {

    @Expose @SerializedName("title") override var title: TextData? = null
    /**
     * The JSON key is "subtitle1" even though the property is subtitle.
     */
    @Expose @SerializedName("subtitle1") override var subtitle: TextData? = null
    @Expose @SerializedName("subtitle2") override var subtitle2: TextData? = null
    @Expose @SerializedName("image") override var imageData: ImageData? = null
    @Expose @SerializedName("rating") override var rating: RatingData? = null
    /**
     * Declared val with a null default, so Kotlin code cannot reassign it; any value comes through
     * the JSON mapping.
     */
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null
    @Expose @SerializedName("is_ad") override var isAd: Boolean = false
    @Expose @SerializedName("is_inactive") override var isInActive: Boolean = false
    /**
     * The tag is read from the JSON key "tag" into imageTopTagText.
     */
    @Expose @SerializedName("tag") override val imageTopTagText: TagData? = null
    @Expose @SerializedName("info_title") override var infoTitle: TextData? = null
    /**
     * Gson accepts either "rightInfoTitle" or "subtitle4" when reading and writes "rightInfoTitle"
     * when serialising; if a payload holds both keys, the one that appears later in the JSON wins.
     */
    @Expose @SerializedName(value = "rightInfoTitle", alternate = ["subtitle4"]) override var rightInfoTitle: TextData? = null
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>? = null

    /**
     * These four properties belong to this class alone and override no interface member.
     */
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
    @Expose @SerializedName("subtitle3") open var subtitle3: TextData? = null
    @Expose @SerializedName("subtitle5") val subtitle5: TextData? = null
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null

    @Expose @SerializedName(value = "click_action") override var clickAction: ActionItemData? = null

    /**
     * Has no JSON annotation, like spacingConfiguration below.
     */
    override var spanLayoutConfig: SpanLayoutConfig? = null

    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Extra marker data with no JSON mapping; it stays null unless assigned.
     */
    var extraData: RvMarker? = null
    @Expose @SerializedName("rightBottomFeatureImage") override var rightBottomFeatureImage: ImageData? = null


    /**
     * Both flags default to false and have no JSON mapping.
     */
    var forceRemoveImageBorder: Boolean = false
    /**
     * Each instance gets its own default layout config, holding dimension resource ids for the
     * first argument, paddingEnd and paddingStart.
     */
    var rightInfoTitleLayoutConfigData: LayoutConfigData =
        LayoutConfigData(R.dimen.sushi_spacing_micro, paddingEnd = R.dimen.sushi_spacing_mini, paddingStart = R.dimen.sushi_spacing_page_side)
    var shouldResizeView: Boolean = false

    override fun getItemSpan(defaultSpanSize: Int) =
        ListUtils.getItemSpan(this, defaultSpanSize)

    /**
     * Each side's spacing is delegated to ListUtils with this object, so the four getters share
     * that helper's rules.
     */
    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)

    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)

    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)
}
