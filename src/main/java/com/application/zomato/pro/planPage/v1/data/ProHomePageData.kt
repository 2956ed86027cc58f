package com.application.zomato.pro.planPage.v1.data

import com.application.zomato.pro.common.snippets.evriLor.EvriLorData
import com.application.zomato.red.data.RedConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Gson fills this from the page response. Every field is nullable because any key may be absent.
 * The JSON key "results" fills snippets. evriLorData is the only var, so it can be replaced
 * after parsing.
 */
data class ProHomePageData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("red_config") @Expose val redConfig: RedConfig? = null,
    @SerializedName("results") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("load_more") @Expose val loadMore: Int? = null,
    @SerializedName("view_type") @Expose val viewType: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("header") @Expose val headerData: RalteVioHeaderData? = null,
    @SerializedName("tab_data") @Expose val tabData: List<TabData>? = null,
    @SerializedName("assisted_buying") @Expose var evriLorData: EvriLorData? = null,
    @SerializedName("bottom_container") @Expose val pageBottomContainer: RalteVioBottomContainer? = null
) : BaseTrackingData(), Serializable
