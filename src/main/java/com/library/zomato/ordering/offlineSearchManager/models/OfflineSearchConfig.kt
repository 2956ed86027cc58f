/*
 * Turns network matcher entries into a config of query matchers plus a boosting weight. Each
 * entry's type must equal a QueryMatcherIdentifier name in lowercase, such as "prefix_matcher", to
 * become a prefix, partial or fuzzy matcher; other or null types are dropped.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import com.library.zomato.ordering.offlineSearchManager.queryMatcher.FuzzyMatcher
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import f.a.a.a.search.matching.PartialMatchMatcher
import f.a.a.a.search.matching.PrefixMatchMatcher
import f.a.a.a.search.matching.QueryMatcher
import java.io.Serializable
import java.util.Locale

data class OfflineSearchConfig<T>(val queryMatchers: List<QueryMatcher<T>>, val boostingWeight: Float) : Serializable {
    companion object {
        fun <T> create(queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData>, boostingWeight: Float): OfflineSearchConfig<T> {
            // Matchers keep config order; a repeated type yields a repeated matcher.
            val queryMatchers = queryMatcherNetworkConfigDataList.mapNotNull {
                when (it.type) {
                    // Missing weight defaults to 1 here, 0.8 for partial and 0.6 for fuzzy; a
                    // missing threshold is always 0.0.
                    QueryMatcherIdentifier.PREFIX_MATCHER.name.lowercase(Locale.ROOT) -> PrefixMatchMatcher<T>(weight = it.weight
                        ?: 1f, threshold = it.threshold ?: 0.0)
                    QueryMatcherIdentifier.PARTIAL_MATCHER.name.lowercase(Locale.ROOT) -> PartialMatchMatcher<T>(weight = it.weight
                        ?: 0.8f, threshold = it.threshold ?: 0.0)
                    QueryMatcherIdentifier.FUZZY_MATCHER.name.lowercase(Locale.ROOT) -> FuzzyMatcher<T>(weight = it.weight
                        ?: 0.6f, threshold = it.threshold ?: 0.0)
                    else -> null
                }
            }
            return OfflineSearchConfig(
                queryMatchers = queryMatchers,
                boostingWeight = boostingWeight
            )
        }
    }
}
