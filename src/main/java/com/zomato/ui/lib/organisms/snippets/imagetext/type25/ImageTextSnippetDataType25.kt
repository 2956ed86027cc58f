/*
 * Holds the data for a smaller image-text list snippet: image, title, click action, one subtitle
 * and a tag. Gson fills each annotated property from the JSON key named in its annotation. Span
 * calculation and background handling work as for the other image-text snippet types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataHolder
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The data class equals and hashCode include the mutable spanLayoutConfig and bgColor. Neither has
 * Gson annotations, so both are skipped when Gson leaves out unexposed fields.
 */
data class ImageTextSnippetDataType25(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("tag") @Expose val tagData: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(),
        UniversalRvData,
        ImageTextDataHolder,
        AnimationMarker,
        SpanLayoutProvider,
        BackgroundColorHolder {
    /**
     * Passes this item and spanCount to the shared span helper and returns its result unchanged.
     */
    override fun getItemSpan(spanCount: Int): Int = ListUtils.getSpanForItem(this, spanCount)
}
