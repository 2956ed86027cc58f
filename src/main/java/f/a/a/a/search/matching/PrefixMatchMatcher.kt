/*
 * Scores a query against a document by weighted prefix matching: each non-blank field adds its
 * weight times 100 or 0, and the total is divided by 100 per unit of weight to give a score from 0
 * to 100. Blank fields are left out of both sums, so they neither raise nor lower the result.
 */
package f.a.a.a.search.matching

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier

class PrefixMatchMatcher<T>(
  private val weight: Float,
  private val threshold: Double
) : QueryMatcher<T>(weight, threshold) {

  override fun match(
    query: OfflineSearchQuery,
    document: OfflineSearchDocument<T>
  ): QueryMatcherScoreData {
    // maxScore is the best sum that can be reached, so it is the divisor in the final ratio.
    var maxScore = 0.0
    var currentScore = 0.0

    document.fields.forEach {

      if (it.isBlank()) {
        return@forEach
      }

      val weight = it.weight.toDouble()
      // Full credit when the field text starts with the whole processed query; otherwise zero.
      val returnScore = if (it.processedText.startsWith(query.processedQuery)) {
        // An empty processed query is a prefix of every string, so each non-blank field then
        // scores 100.
        100.0
      } else {
        0.0
      }

      currentScore += (returnScore * weight)
      maxScore += (100 * weight)
    }
    // Example: with field weights 2 and 1 and only the first starting with the query, 200 / 300
    // × 100 ≈ 66.7.
    return QueryMatcherScoreData(if (maxScore == 0.0) 0.0 else (currentScore / maxScore) * 100.0)
  }

  /**
   * Tags this matcher's results as prefix-match scores.
   */
  override fun getIdentifier() = QueryMatcherIdentifier.PREFIX_MATCHER

  override fun getThreshold(): Double {
    return threshold
  }

  override fun getWeight(): Float {
    return weight
  }

}
