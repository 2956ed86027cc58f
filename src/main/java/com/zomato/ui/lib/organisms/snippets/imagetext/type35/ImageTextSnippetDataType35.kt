/*
 * Describes one image-and-title snippet for a recycler list. It is read from JSON through Gson
 * keys such as "title", "image" and "click_action", plus keys for background, border and corner
 * styling. Beyond the base snippet data, it implements holder interfaces for its title, image and
 * background color. It also answers span queries by handing them to a shared helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import app.auth.social.ListUtils as ItemSpanUtils

data class ImageTextSnippetDataType35(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData?,
    @Expose @SerializedName("border_color") var borderColor: ColorData?,
    @Expose @SerializedName("bg_corner_radius") var cornerRadius: Float?,
    @Expose @SerializedName("bg_corner_type") var cornerType: CornerType = CornerType.NONE,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?) : BaseSnippetData(), AnimationMarker, BackgroundColorHolder, SpanLayoutProvider, ImageDataHolder, TitleDataHolder, UniversalRvData {
    override fun getItemSpan(spanCount: Int): Int {
        // Passes this item and the grid's spanCount to ListUtils (imported as ItemSpanUtils) and
        // returns its result unchanged as this item's span.
        return ItemSpanUtils.getItemSpan(this, spanCount)
    }
}
