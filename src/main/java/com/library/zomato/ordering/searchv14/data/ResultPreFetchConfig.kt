/*
 * Holds Gson-parsed settings for prefetching results: a disable switch, a ttl, per-tab neighbour
 * counts and forced ids.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An absent key leaves shouldDisablePrefetching and forcedPreFetchIds null, but the ttl and both
 * counts get 0.
 */
data class ResultPreFetchConfig(
    @Expose
    @SerializedName("should_disable_prefetching")
    val shouldDisablePrefetching: Boolean? = null,
    @Expose
    @SerializedName("ttl")
    val resultTtl: Long? = 0,
    @Expose
    @SerializedName("edge_tab_next_prefetch_count")
    val edgeTabPrefetchCount: Int? = 0,
    @Expose
    @SerializedName("mid_tab_prev_next_prefetch_count")
    val midTabPrefetchCount: Int? = 0,
    @Expose
    @SerializedName("force_prefetch_ids")
    val forcedPreFetchIds: List<String>? = null
) : Serializable
