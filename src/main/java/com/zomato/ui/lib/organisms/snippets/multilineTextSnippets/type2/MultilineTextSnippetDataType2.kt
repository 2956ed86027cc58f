/*
 * Describes the type 2 multiline text snippet as read from JSON: a heading, a list of
 * MultilineTextItemData entries, optional top and bottom sticky containers, card colors and a
 * click action. Layout fields that are not tied to JSON keys sit alongside these, and four spacing
 * getters pass the whole object to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import app.auth.social.ListUtils
import app.ui.rv.data.CardUIHolder
import app.ui.rv.ScrollMarker
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData

data class MultilineTextSnippetDataType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("items")
    @Expose
    val items: List<MultilineTextItemData>? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: MultilineTextType2StickyContainer? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: MultilineTextType2StickyContainer? = null,

    @SerializedName("bg_color")
    @Expose
    var cardBgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val cardBorderColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    override var cardUIData: CardUIData? = null,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

): InteractiveBaseSnippetData(), SpacingConfigurationHolder, TextDataHolder, UniversalRvData, ScrollMarker, CardUIHolder,
    LayoutConfigProvider
{

    // Each spacing getter passes this whole snippet to the matching ListUtils helper, so the value
    // for each side is worked out there rather than stored here.
    override fun getLeftSpacing(): Int = ListUtils.leftSpacingOf(this)

    override fun getTopSpacing(): Int = ListUtils.topSpacingOf(this)

    override fun getRightSpacing(): Int = ListUtils.rightSpacingOf(this)

    override fun getBottomSpacing(): Int = ListUtils.bottomSpacingOf(this)
}
