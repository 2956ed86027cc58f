/*
 * Holds the filter card, snippet results and tab data Gson reads for a search blank state;
 * filterInfo comes from filter_info_card, not filter_info.
 */
package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.lib.snippets.SnippetResponseData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SearchBlankStateAPIResponse(
    @SerializedName("filter_info_card")
    @Expose
    val filterInfo: SearchData.FilterInfo?,

    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,

    @SerializedName("tab_data")
    @Expose
    val tabData: SearchTabData? = null
) : Serializable
