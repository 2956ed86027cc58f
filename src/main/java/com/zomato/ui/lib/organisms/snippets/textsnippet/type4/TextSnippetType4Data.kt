/*
 * Describes the data of one text snippet: title, subtitle, click action, background colour, right
 * button and layout settings, mostly filled by Gson. Through several holder interfaces, shared
 * list code can read its text, background and spacing. Each spacing getter passes this instance to
 * ListUtils, which works out the value from the held configuration.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import app.auth.social.ListUtils
import app.ui.rv.ScrollMarker
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import base.ui.kit.atomic.data.holders.SpacingHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextSnippetType4Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,


    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,

    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData?,

    val bgSnippetColor: ColorData?,

    override var spacingConfiguration: SpacingConfiguration?,

    var layoutConfigData: LayoutConfigData? = null
): BaseSnippetData(), UniversalRvData, ScrollMarker, TextDataHolder,
    BackgroundColorHolder, SpacingConfigurationHolder, SpacingHolder {
    /**
     * All four spacing getters pass the whole object rather than one field, so ListUtils decides
     * which fields to use.
     */
    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }
}
