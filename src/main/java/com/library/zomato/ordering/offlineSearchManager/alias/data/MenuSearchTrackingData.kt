/*
 * Pairs a matched word with its match kind, QUERY by default, plus an optional pill map.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

data class MenuSearchTrackingData(
    val matchType: MatchType = MatchType.QUERY,
    val matchWord: String,
    var suggestionPills: HashMap<String, Int>? = null
)
