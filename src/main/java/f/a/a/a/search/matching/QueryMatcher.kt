/*
 * Sets the contract for offline-search matchers. Each one scores a query against a document, names
 * itself with an identifier, and exposes the weight and threshold it was built with, and
 * subclasses may override these.
 */
package f.a.a.a.search.matching

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier

abstract class QueryMatcher<T>(
  private val weight: Float,
  private val threshold: Double
) {

  abstract fun match(query: OfflineSearchQuery, document: OfflineSearchDocument<T>) : QueryMatcherScoreData

  abstract fun getIdentifier(): QueryMatcherIdentifier

  open fun getWeight() : Float {
    return weight
  }

  open fun getThreshold() : Double {
    return threshold
  }
}
