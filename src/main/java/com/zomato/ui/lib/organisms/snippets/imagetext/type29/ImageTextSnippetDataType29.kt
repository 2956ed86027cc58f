/*
 * Holds the parsed content of one image-and-text snippet shown in a recycler-view list. Gson fills
 * each annotated property from the JSON key named in its @SerializedName. The holder interfaces it
 * implements let shared list code read its image, texts, background colour and span layout without
 * knowing this concrete type. The JSON key "rating" feeds the TagData in tagData, which is
 * separate from the tags under "tag" (topTag) and "bottom_tag" (bottomTag).
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageTextSnippetDataType29(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("left_image") @Expose val leftImageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("rating") @Expose val tagData: TagData?,
    @SerializedName("rating_snippets") @Expose val ratingItemData: List<RatingSnippetItemData?>? = null,
    @SerializedName("tag") @Expose val topTag: TagData?,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?

) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataHolder, TextDataHolder,
        AnimationMarker, BackgroundColorHolder, SpanLayoutProvider
