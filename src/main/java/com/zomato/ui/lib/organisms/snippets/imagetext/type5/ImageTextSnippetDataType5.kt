/*
 * Holds a selectable list item's image, title, subtitle, tag, submitted value and click action,
 * mapped from JSON keys by Gson, and reports its grid span. Its mutable isSelected and checkable
 * flags satisfy CheckableFormFieldData, so a form can mark the item chosen in place.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import lib.ui.kit.atom.data.holders.SpanLayoutConfigHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.ui.rv.data.RvMarker

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the mutable
 * isSelected, so toggling selection changes the item's equality and hash.
 */
data class ImageTextSnippetDataType5(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean = false,
    @Expose @SerializedName("is_checkable") override var checkable: Boolean = false,
    @Expose @SerializedName("value") val value: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var extraData: RvMarker? = null,
    override var id: String? = null
) : InteractiveBaseSnippetData(),
    CheckableFormFieldData,
    ImageDataHolder,
    SpanLayoutConfigHolder,
    AnimationMarker,
    BackgroundColorHolder,
    SpanLayoutProvider {
    override fun getItemSpan(screenWidth: Int): Int {
        // ListUtils gets this item and the screen width and returns the column count as is.
        return ListUtils.getSpanForItem(this, screenWidth)
    }
}
