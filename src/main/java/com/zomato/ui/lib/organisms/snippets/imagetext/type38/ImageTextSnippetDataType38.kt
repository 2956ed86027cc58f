/*
 * Holds the data for one image-and-text list snippet. Gson fills the annotated fields from their
 * JSON keys, while the unannotated ones (colours, span config, border, extra params, expand flag
 * and bookmark state) are set in code. The class joins the list framework through the interfaces
 * it implements: the overrides expose image, title, first subtitle, click action, span config and
 * background colour, and span sizing is handed to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextHolder
import app.ui.atomic.base.data.holders.SnippetContentHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, the var ones
 * included. Changing bookmarkButtonToggleChecked, bgColor or borderColor after construction
 * therefore changes how two instances compare. The JSON subtitle keys run subtitle1 to subtitle6
 * and then subtitle8. isInActive is nullable, so readers must handle null as well as its false
 * default.
 */
data class ImageTextSnippetDataType38(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData?,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData?,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData?,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData?,
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    @Expose @SerializedName("previous_rating_snippet") val previousRatingdata: RatingSnippetItemData?,
    @Expose @SerializedName("subtitle8") val subtitle8Data: TextData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var borderColor: ColorData?,
    val additionalParams: Any? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    val shouldExpandDescription: Boolean = false,
    var bookmarkId: String? = null,
    var bookmarkButtonToggleChecked: Boolean = false,
    var bookmarkButtonConfig: BoomarkButtonConfig? = null) : InteractiveBaseSnippetData(), UniversalRvData, SnippetContentHolder, ImageTextHolder, BackgroundColorHolder, AnimationMarker, SpanLayoutProvider {
    // Answers how many of spanCount columns this item occupies. The value is whatever
    // ListUtils.getItemSpan returns for this instance, so any change to span sizing belongs there,
    // not here.
    override fun getItemSpan(spanCount: Int): Int {
        return ListUtils.getItemSpan(this, spanCount)
    }
}
