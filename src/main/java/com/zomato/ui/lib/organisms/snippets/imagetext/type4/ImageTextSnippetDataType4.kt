/*
 * Carries the parsed payload for a simple snippet with an image, title, subtitle and click action,
 * plus layout fields that are set in code. Gson fills the four annotated properties, while
 * extraData, spanLayoutConfig and bgColor have no JSON key annotation. Item span comes from
 * AppUiHelpers. Equality and hashing are written out by hand over all seven constructor
 * properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import app.ui.holders.ContentHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.ui.rv.data.RvMarker
import app.ui.utils.AppUiHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class ImageTextSnippetDataType4(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    var extraData: RvMarker? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ClickActionHolder, ContentHolder, AnimationMarker,
    BackgroundColorHolder, SpanLayoutProvider {

    override fun getItemSpan(spanCount: Int) = AppUiHelpers.getItemSpan(this, spanCount)

    /**
     * This hand-written equals replaces the one the data class would generate. It compares the
     * same seven properties with ==, so a null property matches only null, and it never compares
     * any superclass state.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ImageTextSnippetDataType4 &&
                imageData == other.imageData &&
                titleData == other.titleData &&
                subtitleData == other.subtitleData &&
                clickAction == other.clickAction &&
                extraData == other.extraData &&
                spanLayoutConfig == other.spanLayoutConfig &&
                bgColor == other.bgColor
    }

    override fun hashCode(): Int {
        // For a null receiver, hashCode() yields 0, so a snippet whose seven properties are all
        // null hashes to 0. If only imageData is set and hashes to 1, the result is 31^6 =
        // 887503681. Int arithmetic wraps on overflow rather than failing.
        var result = imageData.hashCode()
        result = 31 * result + titleData.hashCode()
        result = 31 * result + subtitleData.hashCode()
        result = 31 * result + clickAction.hashCode()
        // extraData, spanLayoutConfig and bgColor are var, so reassigning any of them after the
        // object is placed in a hash-based set or map changes both its hash and its equality.
        result = 31 * result + extraData.hashCode()
        result = 31 * result + spanLayoutConfig.hashCode()
        result = 31 * result + bgColor.hashCode()
        return result
    }
}
