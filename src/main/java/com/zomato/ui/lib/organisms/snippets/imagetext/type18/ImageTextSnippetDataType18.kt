/*
 * Holds the parsed content of a simpler image-and-text snippet: an image, a title, one subtitle,
 * an optional click action and a background color read from JSON, with card styling and two layout
 * configs set in code. Unlike the type 17 data, the background color here is read from the payload
 * under bg_color. Both tracking hooks return true, which switches off click and impression
 * tracking for every instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.data.CardUIHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData

data class ImageTextSnippetDataType18(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    override var cardUIData: CardUIData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var titleLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    ): InteractiveBaseSnippetData(), UniversalRvData, ImageTextDataHolder, TitleDataHolder,
        BackgroundColorHolder, AnimationMarker, CardUIHolder, LayoutConfigProvider {

    /**
     * Fixed at true, which opts every instance out of click tracking whatever its clickAction
     * holds.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Also fixed at true, so impressions are not tracked for this snippet type and no single item
     * can turn them back on.
     */
    override fun disableImpressionTracking(): Boolean {
        return true
    }

}
