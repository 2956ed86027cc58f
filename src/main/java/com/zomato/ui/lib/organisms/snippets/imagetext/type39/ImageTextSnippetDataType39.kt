/*
 * Holds the parsed JSON payload for one image-and-text list snippet: main and left images, title,
 * tags, up to five subtitles, rating, image tag, stepper, toggle button and colours. Gson fills
 * the constructor properties that carry @SerializedName by their JSON keys. spanLayoutConfig,
 * spacingConfiguration and extraData have no key annotation and are set in code. The spacing and
 * span getters pass the object itself to AppUiHelpers, so every layout value they return is worked
 * out there.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.ui.rv.data.RvMarker
import com.zomato.ui.lib.data.interfaces.Subtitle2Data
import app.ui.utils.AppUiHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * As a plain class rather than a data class, it gets no generated equals, hashCode or copy from
 * Kotlin. The key for rightBottomFeatureImage is camelCase, unlike the snake_case keys around it,
 * so a payload must spell it exactly that way. bgColor, borderColor, spanLayoutConfig,
 * spacingConfiguration and extraData are var and can be reassigned after parsing.
 */
class ImageTextSnippetDataType39(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("left_image") @Expose val leftImageData: ImageData?,
    @SerializedName("title") @Expose override val title: TextData?,
    @SerializedName("tags") @Expose val tags: List<TagData>?,
    @SerializedName("subtitle1") @Expose override val subtitle: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData?,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData?,
    @SerializedName("subtitle5") @Expose val subtitle5: TextData?,
    @SerializedName("rating") @Expose override val rating: RatingData?,
    @SerializedName("image_tag") @Expose val imageTag: TextImageTagData?,
    @SerializedName("top_left_tag") @Expose val topLeftTagData: TagData?,
    @SerializedName("is_inactive") @Expose override val isInActive: Boolean,
    @SerializedName("is_ad") @Expose override val isAd: Boolean,
    @SerializedName("rightBottomFeatureImage") @Expose override val rightBottomFeatureImage: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override var borderColor: ColorData? = null,
    @SerializedName("info_title") @Expose override val infoTitle: TextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var extraData: RvMarker? = null,
    @SerializedName("rating_snippets") @Expose override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData?
) : BaseSnippetData(),
    ZResCardBaseData,
    Subtitle2Data,
    AnimationMarker,
    BackgroundColorHolder,
    SpanLayoutProvider,
    SpacingConfigurationHolder {

    // Each spacing getter passes this whole instance to the matching AppUiHelpers call and has no
    // logic of its own, so the result depends entirely on what that helper reads from the object.
    override fun getBottomSpacing() = AppUiHelpers.getBottomSpacing(this)

    // spanCount is forwarded unchanged together with this instance. A null spanLayoutConfig is
    // passed along as it is, and the helper decides what it means.
    override fun getItemSpan(spanCount: Int) = AppUiHelpers.getItemSpan(this, spanCount)

    override fun getLeftSpacing() = AppUiHelpers.getLeftSpacing(this)

    override fun getRightSpacing() = AppUiHelpers.getRightSpacing(this)

    // Top, left, right and bottom spacing follow the same pattern, so a change to spacing rules
    // belongs in AppUiHelpers rather than in this class.
    override fun getTopSpacing() = AppUiHelpers.getTopSpacing(this)
}
