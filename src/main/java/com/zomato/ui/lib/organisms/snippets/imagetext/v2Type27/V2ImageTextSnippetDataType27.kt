package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.ui.data.ImageDataProvider
import app.ui.data.TextDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Data class of  Image + Text snippet Type27 */
class V2ImageTextSnippetDataType27(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    @Expose @SerializedName("top_right_toggle_button") val toggleButtonData: ToggleButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("gradient") val gradientData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var dummyTags: List<TagData>? = null,
    var dummySubtitle5: TextData? = null,
    var subtitleIcon: IconData? = null,
    var subtitle2Icon: IconData? = null,
    var subtitle3Icon: IconData? = null,
    var subtitle5Icon: IconData? = null
) : InteractiveBaseSnippetData(),
    AnimationMarker,
    UniversalRvData,
    TextDataProvider,
    ImageDataProvider,
    SpanLayoutProvider
