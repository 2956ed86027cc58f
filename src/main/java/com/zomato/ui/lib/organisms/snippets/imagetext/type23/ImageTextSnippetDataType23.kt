/*
 * Holds the parsed data for an image-text snippet with an image, a title, two subtitles and a
 * click action, plus layout and background settings. Besides the list and animation markers, it
 * supplies its own background colour and span layout config. It reports its grid span by
 * delegating to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.holders.ItemSpanHolder
import app.ui.rv.SpanLayoutProvider
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class ImageTextSnippetDataType23(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?

) : InteractiveBaseSnippetData(),

    UniversalRvData,
    ItemSpanHolder,
    AnimationMarker,
    BackgroundColorHolder,
    SpanLayoutProvider {
    /**
     * Passes this item and the caller's default span to ListUtils.getItemSpanOf and returns that
     * result unchanged.
     */
    override fun getItemSpan(defSpan: Int) = ListUtils.getItemSpanOf(this, defSpan)
}
