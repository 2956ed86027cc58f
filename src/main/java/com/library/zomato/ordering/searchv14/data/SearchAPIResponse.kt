/*
 * Describes the JSON body of a search page response, which Gson fills by matching each serialized
 * key to a field. The snippet list, paging flag, search identifiers, billboard parts, header, tabs
 * and blockers all arrive in this one object. The class has a no-argument constructor, so field
 * initializers run first. Gson then overwrites only the keys present in the JSON, so an absent
 * boolean stays false and an absent object stays null.
 */
package com.library.zomato.ordering.searchv14.data

import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.snippets.SnippetResponseData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchAPIResponse : BaseTrackingData() {
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null

    /**
     * When has_more is missing from the JSON, the initializer leaves this false.
     */
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean = false

    @SerializedName("search_id")
    @Expose
    val searchID: String? = null

    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null

    @SerializedName("error_message")
    @Expose
    val errorMessage: TextData? = null

    @SerializedName("billboard_header_snippet")
    @Expose
    val billBoardHeaderSnippet: SnippetResponseData? = null

    /**
     * This is read from the billboard_snippet key; the property name does not match the JSON key.
     */
    @SerializedName("billboard_snippet")
    @Expose
    val bannerSnippet: SnippetResponseData? = null

    @SerializedName("billboard_info")
    @Expose
    val billBoardData: SearchData.BillBoardInfo? = null

    @SerializedName("search_bar")
    @Expose
    val searchBarData: SearchBarData? = null

    @SerializedName("location_info")
    @Expose
    val locationInfo: SearchData.LocationInfo? = null

    @SerializedName("filter_info")
    @Expose
    val filterInfo: SearchData.FilterInfo? = null

    @SerializedName("hide_search_icon")
    @Expose
    val hideSearch: Boolean = false

    /**
     * Declared var, unlike most fields here, so callers can reassign it after parsing.
     */
    @SerializedName("bg_color")
    @Expose
    var pageBgColorData: ColorData? = null

    @SerializedName("header_data")
    @Expose
    val headerData: AutoSuggestionStateProviderData? = null

    @SerializedName("total_results")
    @Expose
    val totalResults: String? = null

    @SerializedName("page_dismiss_action")
    @Expose
    val pageDismissAction: ActionItemData? = null

    @SerializedName("show_toggle")
    @Expose
    val showToggle: Boolean = false

    @SerializedName("tab_data")
    @Expose
    val tabData: SearchTabData? = null

    @SerializedName("blocker_items")
    @Expose
    var blockerItems: List<BlockerItemData>? = null

    @SerializedName("tab_floating_view")
    @Expose
    var tabFloatingViewData: TabFloatingViewData? = null

    @SerializedName("previous_search_params")
    @Expose
    val previousSearchParams: String? = null
}
