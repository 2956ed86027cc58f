/*
 * Wraps a raw search query, normalizing it once and splitting it into words; a blank normalized
 * query counts as invalid.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import app.offline.search.SearchTextUtils
import java.io.Serializable

data class OfflineSearchQuery(val originalQuery: String) : Serializable {

    val processedQuery = SearchTextUtils.normalize(originalQuery)

    val splitWordsList = SearchTextUtils.tokenize(processedQuery)

    val isInvalid get() = processedQuery.isBlank()

}
