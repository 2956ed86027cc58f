/*
 * Holds the content of one image-text snippet. Gson fills each annotated property from the JSON
 * key named in its @SerializedName: an image, a title, three subtitles, a click action, top and
 * bottom tags, left and right images, a list of rating items and a right toggle button. The
 * overriding properties supply the values that the implemented snippet, list and toggle interfaces
 * ask for.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTitleProvider

/**
 * rightToggleButton is the only property without a default, so Kotlin callers must pass it.
 * spanLayoutConfig and bgColor carry no serialization annotations and are mutable, so they can be
 * set after construction. As data-class properties, they still take part in equals, hashCode and
 * copy.
 */
data class ImageTextSnippetDataType19(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData?,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    ) : InteractiveBaseSnippetData(), ImageTitleProvider, AccordionPayloads, AnimationMarker,
    BackgroundColorHolder, SpanLayoutProvider, UniversalRvData, ToggleRvData
