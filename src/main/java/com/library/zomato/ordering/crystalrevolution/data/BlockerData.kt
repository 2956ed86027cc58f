/*
 * Gson model for a blocker that holds its BlockerType plus optional payloads for an alert, a dine
 * bottom sheet and a click action.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheetBlockerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

/**
 * delay defaults to 0f only when this class is built in Kotlin without it. Gson can skip
 * constructor defaults, so a missing "delay" key may still leave it null.
 */
data class BlockerData(
    @Expose @SerializedName("type") val type: BlockerType?,
    @Expose @SerializedName("alert") val alert: AlertActionData?,
    @Expose @SerializedName("dine_bottom_sheet") val bottomSheet: DineBottomSheetBlockerData?,
    @Expose @SerializedName("delay") val delay: Float? = 0f,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?
) : Serializable
