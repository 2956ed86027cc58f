/*
 * Holds the display data for an accordion snippet that Gson fills from JSON. Only the annotated
 * properties are read from JSON keys. spanLayoutConfig, bgColor and layoutConfigData have no key,
 * so they keep their defaults unless code sets them after parsing. Grid span lookups go through
 * getItemSpan.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.auth.social.ListUtils
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

/**
 * The JSON key "subtitle1" fills subtitle. "bg_color" fills snippetBgColor, not the inherited
 * bgColor, which starts null. layoutConfigData is never null because it defaults to a new
 * LayoutConfigData.
 */
data class AccordionSnippetDataType5(
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("accordion_config") @Expose val accordionConfig: AccordionSnippetType5ConfigData? = null,
    @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), UniversalRvData,
    LayoutConfigProvider,
    AnimationMarker,
    BackgroundColorHolder,
    SpanLayoutProvider {
    /**
     * Keeps no logic of its own and passes this item and the position straight to
     * ListUtils.getItemSpan.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
