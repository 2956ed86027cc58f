/*
 * Top-level payload holding an optional header, the per-tab responses and a tab configuration. It
 * inherits tracking data from BaseTrackingData.
 */
package com.application.zomato.user.telvoTia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig

data class TelvoTiaResponse(
    @Expose @SerializedName("header") val header: GenericBottomSheetData.Header? = null,
    @Expose @SerializedName("tabs") val tabsList: List<TabResponse>? = null,
    @Expose @SerializedName("tab_config") val tabConfig: TabConfig? = null
) : BaseTrackingData()
