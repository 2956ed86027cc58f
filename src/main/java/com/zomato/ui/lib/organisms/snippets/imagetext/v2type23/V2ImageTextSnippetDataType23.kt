/*
 * Holds the data for one image-and-text snippet, parsed from JSON through Gson keys: an image, a
 * title, seven subtitle slots, several tag fields, current and previous ratings, a bottom rating,
 * a stepper, a separator and a click action. The inherited interfaces expose parts of this data,
 * such as the title, subtitle, image, click action, background colour and span layout, through
 * shared types. The span layout, background and border colours, additional params and
 * description-expanded flag have no JSON annotations, so a Gson instance that only reads exposed
 * fields leaves them at their constructor defaults, and code sets them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.data.ClickActionHolder
import app.ui.data.TitleSubtitleImageHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BottomRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Being a data class, equals and hashCode cover every constructor property, including the mutable
 * spanLayoutConfig, bgColor, borderColor and shouldExpandDescription. Changing one of those after
 * construction therefore changes how the instance compares with others. The JSON key subtitle1
 * fills the inherited subtitleData, so subtitle2Data to subtitle7Data follow it as separate
 * fields.
 */
data class V2ImageTextSnippetDataType23(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData?,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData?,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData?,
    @SerializedName("subtitle6")
    @Expose
    val subtitle6Data: TextData?,
    @SerializedName("subtitle7")
    @Expose
    val subtitle7Data: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTagData: TagData?,
    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData?,
    @SerializedName("left_tag")
    @Expose
    val leftTag: TagData?,
    @SerializedName("tags1")
    @Expose
    val tags1: List<TagData>?,
    @SerializedName("tags2")
    @Expose
    val tags2: List<TagData>?,
    @SerializedName("bottom_rating")
    @Expose
    val bottomRating: BottomRatingData?,
    @SerializedName("is_inactive")
    @Expose
    val isInActive:Boolean? = false,
    @SerializedName("previous_rating_snippet")
    @Expose
    val previousRatingdata: RatingSnippetItemData?,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var borderColor: ColorData?,
    val additionalParams: Any? = null,
    @SerializedName("tags")
    @Expose
    val tags : List<TagData>? = null,
    var shouldExpandDescription: Boolean = false
) : InteractiveBaseSnippetData(), UniversalRvData, TitleSubtitleImageHolder, ClickActionHolder, AnimationMarker,
    BackgroundColorHolder, SpanLayoutProvider
