/*
 * Holds the parsed content of one image-and-text snippet: an image, a title, three subtitle lines,
 * a tag, a right-side image and a required click action read from JSON keys, plus span, background
 * and layout settings set in code. The holder interfaces expose this content, and the grid span
 * comes from handing the item itself to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class ImageTextSnippetDataType17(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1")override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("right_image") val rightImageData: ImageData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : InteractiveBaseSnippetData(), UniversalRvData, ImageTextDataHolder, TitleDataHolder,
    BackgroundColorHolder, AnimationMarker, SpanLayoutProvider, LayoutConfigProvider {

    /**
     * Does not compute a span itself: it passes this item and the grid's spanCount to
     * ListUtils.getSpanForItem and returns that result unchanged.
     */
    override fun getItemSpan(spanCount: Int): Int {
        return ListUtils.getSpanForItem(this, spanCount)
    }

}
