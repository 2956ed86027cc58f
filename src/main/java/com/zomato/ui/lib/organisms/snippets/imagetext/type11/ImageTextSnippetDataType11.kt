/*
 * Holds the content of one image-and-text snippet, mapped from JSON by Gson through the
 * @SerializedName keys. It exposes this content to list code through the card, subtitle,
 * background, span, spacing and animation interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.data.interfaces.Subtitle2Data
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSnippetDataType11(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean,
    @Expose
    @SerializedName("is_ad")
    override val isAd: Boolean,
    @Expose
    @SerializedName("title")
    override val title: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData?,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("rating")
    override val rating: RatingData,
    @Expose
    @SerializedName("tag")
    val tagButton: TagData,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,
    @Expose
    @SerializedName("promoBackgroundColor")
    val promoBackgroundColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData?,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>?) : ZResCardBaseData, Subtitle2Data, AnimationMarker, BackgroundColorHolder, SpanLayoutProvider, SpacingConfigurationHolder, BaseSnippetData()
