/*
 * Groups the status page header's icon, its click action and its expanded and collapsed forms,
 * each read from the JSON key named in its annotation.
 */
package com.application.zomato.lorneVioV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ZPayDiningStatusPageHeader(
    @[Expose SerializedName("icon")]
    val iconData: IconData? = null,

    @[Expose SerializedName("left_icon_click_action")]
    val actionItemData: ActionItemData? = null,

    @[Expose SerializedName("expanded_data")]
    val expandedHeader: ZPayDiningStatusExpandedHeader? = null,

    @[Expose SerializedName("collapsed_data")]
    val collapsedHeader: ZPayDiningStatusCollapsedHeader? = null,
) : Serializable
