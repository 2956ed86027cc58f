/*
 * Pairs a searched document with its final score and the score each query matcher gave it, keyed
 * by matcher identifier.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import java.io.Serializable

data class OfflineSearchResult<T>(
    val document: OfflineSearchDocument<T>,
    val finalDocumentScore: Double,
    val scoreDataPerQueryMatcher: Map<QueryMatcherIdentifier, QueryMatcherScoreData>
) : Serializable
