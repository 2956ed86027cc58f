package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The autosuggest answer for one query: its entities and how many results the server found. */
class AutoSuggestAPIResponse : BaseTrackingData() {
    @SerializedName("entities")
    @Expose
    val entities: List<AutoSuggestData.TypeData>? = null

    @SerializedName("result_count")
    @Expose
    val resultCount: Int? = null

    /** The query this answer is for; set by the caller, not sent by the server. */
    var query: String? = null
}
