/*
 * Holds the payload for opening search: header styling, search APIs, blank-state snippets,
 * placeholder text and tracking parameters.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The key blank_state_items fills defaultItems, and additionalTrackingParams stays a raw string
 * that can be reassigned after parsing.
 */
data class OpenSearchClickActionData(
    @Expose
    @SerializedName("header_data")
    val headerData: AutoSuggestionStateProviderData? = null,

    @Expose
    @SerializedName("search_apis")
    val searchApis: List<APIData>? = null,

    @Expose
    @SerializedName("blank_state_items")
    val defaultItems: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("placeholder")
    var placeHolder: TextData? = null,

    @Expose
    @SerializedName("additional_tracking_params")
    var additionalTrackingParams: String? = null

) : Serializable
