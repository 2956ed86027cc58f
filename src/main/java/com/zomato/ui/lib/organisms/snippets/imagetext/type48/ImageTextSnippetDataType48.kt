/*
 * Holds one list item's title, subtitle, left image or icon, id and click action, mapped from JSON
 * keys by Gson, and reports how many grid columns the item spans.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import lib.ui.kit.atom.data.holders.SpanLayoutConfigHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider

/**
 * Not a data class, so two instances compare by identity; spanLayoutConfig and bgColor have no
 * Expose or SerializedName and stay mutable, so a Gson set to require Expose leaves them null
 * until code assigns them.
 */
class ImageTextSnippetDataType48(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData?
    , @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigHolder, AnimationMarker,
    BackgroundColorHolder, SpanLayoutProvider {
    override fun getItemSpan(screenWidth: Int): Int {
        // The span comes wholly from ListUtils, which gets this item and the given screen width.
        return ListUtils.getSpanForItem(this, screenWidth)
    }
}
