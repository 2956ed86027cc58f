package f.a.a.a.search.matching

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier

open class PartialMatchMatcher<T>(
  private val weight: Float,
  private val threshold: Double
) : QueryMatcher<T>(weight, threshold) {

  override fun match(
    query: OfflineSearchQuery,
    document: OfflineSearchDocument<T>
  ): QueryMatcherScoreData {
    var maxScore = 0.0
    var currentScore = 0.0

    document.fields.forEach {
      if (it.isBlank()) {
        return@forEach
      }

      val weight = it.weight
      //Find partial scores on split words\
      val splitWordsPartialScore = computePartialScores(it.splitWords, query.splitWordsList)

      // If even one query word is unmatched, the field is retried against its joined words.
      val anyUnmatched = splitWordsPartialScore.any { it == 0.0 }
      val finalPartialScore = if (anyUnmatched) {
        //Find partial scores on joined words
        val joinedWordsPartialScore = computePartialScores(it.joinedWords, query.splitWordsList)
        // A query word that is still unmatched scores the whole field zero; otherwise the field
        // score is the mean of the per-word scores.
        if (joinedWordsPartialScore.any { it == 0.0 }) {
          0.0
        } else {
          joinedWordsPartialScore.sum() / joinedWordsPartialScore.size
        }
      } else {
        splitWordsPartialScore.sum() / splitWordsPartialScore.size
      }

      currentScore += (finalPartialScore * weight)
      // Each non-blank field adds 100 × weight to the maximum, so the result is a weighted
      // percentage from 0 to 100.
      maxScore += (100 * weight.toDouble())
    }
    // When every field is blank, maxScore stays 0 and the score is 0.
    return QueryMatcherScoreData(if (maxScore == 0.0) 0.0 else (currentScore / maxScore) * 100)
  }

  /**
   * Algorithm to find string to string match
   * @param queryWords Words that are searched for matches
   * @param documentWords Words looked up, in order, inside [queryWords]; one score per word
   */
  private fun computePartialScores(queryWords: List<String>, documentWords: List<String>) : ArrayList<Double> {
    val finalPartialScore = ArrayList<Double>(documentWords.size).apply {
      for (i in documentWords.indices) {
        add(0.0)
      }
    }
    // j is the last matched index in documentWords. Each queryWord is tried only against the next
    // unmatched one, so matches must keep order.
    var j = -1
    queryWords.forEach {
      // Once every documentWord has matched, the remaining queryWords are skipped.
      if (j == documentWords.lastIndex) {
        return@forEach
      }
      val docIndex = j + 1
      val documentWord = documentWords[docIndex]
      if (it.contains(documentWord)) {

        //Compute partial score based on the ratio of matched string length to search query length.
        val score = (documentWord.length / it.length.toDouble()) * 100.0

        finalPartialScore[docIndex] = score
        j = docIndex
      }
    }
    return finalPartialScore
  }

  override fun getIdentifier(): QueryMatcherIdentifier {
    return QueryMatcherIdentifier.PARTIAL_MATCHER
  }

  override fun getThreshold(): Double {
    return threshold
  }

  override fun getWeight(): Float {
    return weight
  }
}
