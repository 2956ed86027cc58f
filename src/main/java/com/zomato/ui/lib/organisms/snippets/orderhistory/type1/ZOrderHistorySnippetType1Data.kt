/*
 * Holds the Gson-mapped payload for one order-history card. It has optional title, info and status
 * parts, which the view shows or hides, plus card-level settings for the click action, shadow and
 * border.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZOrderHistorySnippetType1Data(
    @SerializedName("title_container")
    @Expose
    val titleContainer : OrderHistorySnippetTitleContainer?,
    @SerializedName("info_container")
    @Expose
    val infoContainer : OrderHistorySnippetInfoContainer?,
    @SerializedName("status_container")
    @Expose
    val statusContainer : OrderHistorySnippetStatusContainer?,
    @SerializedName("click_action")
    @Expose
    val clickAction : ActionItemData? = null,
    @SerializedName("disable_shadow")
    @Expose
    val disableShadow: Boolean? = null,
    @SerializedName("enable_border")
    @Expose
    val enableBorder : Boolean? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("long_press_text")
    @Expose
    val longPressText: String? = null
): UniversalRvData, SpacingConfigurationHolder {
    /** The card is raised unless the server turned its shadow off. */
    val elevationRequired: Boolean
        get() = disableShadow != true
}
