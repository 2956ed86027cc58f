/*
 * Holds one tab's snippet items, tab metadata, optional bottom button and empty-state data. Any of
 * these is null when the JSON omits it, and tracking comes from BaseTrackingData.
 */
package com.application.zomato.user.telvoTia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

data class TabResponse(
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("tab_data") val tabData: TabData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("empty_state") val emptyStateData: ErrorType1Data? = null
) : BaseTrackingData()
