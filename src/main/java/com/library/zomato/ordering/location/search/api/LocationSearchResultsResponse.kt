/*
 * Holds the parsed body of a location search reply. Gson fills each property from the JSON key
 * named in its SerializedName, and the two snippet lists carry items that the search list can show
 * directly as rows.
 */
package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.CountryModel
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null.
 * Callers must null-check each one, and shouldRetainResults has three states, with null distinct
 * from false. Java serialization of the response succeeds only if the nested types are
 * serializable too.
 */
data class LocationSearchResultsResponse(
    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("location_suggestions")
    @Expose
    var locationSuggestions: ArrayList<CountryModel>? = null,

    @SerializedName("empty_result_error_label")
    @Expose
    val emptyResultError: TextData? = null,

    @SerializedName("should_retain_results")
    @Expose
    val shouldRetainResults: Boolean? = null,

    @SerializedName("top_search_snippets")
    @Expose
    val topSearchSnippets: List<TopSearchSnippet>? = null,

    @SerializedName("top_search_snippets_v2")
    @Expose
    val topSearchSnippetsV2: List<TopSearchSnippetV2>? = null

    ) : Serializable
