package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import review.search.model.SearchResultItem
import java.io.Serializable

/** The reviews tab's answer (a restaurant's reviews): its items, each a typed search result ("Review", tag pills, …). */
class ReviewApiResponseModel : Serializable {
    @SerializedName("results")
    @Expose
    var results: List<SearchResultItem>? = null
}
