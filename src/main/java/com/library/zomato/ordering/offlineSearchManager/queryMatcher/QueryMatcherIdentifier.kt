/*
 * Names the query matchers; Gson reads and writes each constant as its snake_case name, such as
 * "fuzzy_matcher".
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class QueryMatcherIdentifier : Serializable {
    @SerializedName("prefix_matcher") PREFIX_MATCHER,
    @SerializedName("partial_matcher") PARTIAL_MATCHER,
    @SerializedName("fuzzy_matcher") FUZZY_MATCHER
}
