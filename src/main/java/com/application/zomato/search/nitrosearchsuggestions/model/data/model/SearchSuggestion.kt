package com.application.zomato.search.nitrosearchsuggestions.model.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One search suggestion: its text and what kind of entity it names. */
class SearchSuggestion : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    class OuterContainer : Serializable {
        @Expose
        @SerializedName("suggestions")
        var suggestions: ArrayList<SearchSuggestion>? = null
    }
}
