package app.offline.search

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchConfig
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchResult
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import java.util.Collections

class OfflineSearchEngine<T>(
    private val documents: List<OfflineSearchDocument<T>>,
    private val config: OfflineSearchConfig<T>
) {

    fun search(text: String): List<OfflineSearchResult<T>> {
        val searchQuery = OfflineSearchQuery(text)

        // query not valid
        if (searchQuery.isInvalid) {
            // not proceeding with the search
            return emptyList()
        }

        val list = mutableListOf<OfflineSearchResult<T>>()

        // for every document
        for (document in documents) {

            // score map to store the QueryMatcherScoreData of every queryMatcher against the document
            val scoreMap = mutableMapOf<QueryMatcherIdentifier, QueryMatcherScoreData>()

            // end score that will be appended in the final OfflineSearchResult
            var docEndScore = 0.0

            // max score used to normalize the docEndScore in the end
            var docMaxScore = 0.0

            // scoring the document against every query matcher
            for (queryMatcher in config.queryMatchers) {

                val weight = queryMatcher.getWeight()

                val thresholdVal = queryMatcher.getThreshold()

                // The check is strict, so a score equal to the threshold counts as a miss and adds
                // 0.
                val qMatcherScoreData = queryMatcher.match(searchQuery, document).let {
                    // checking if the query matcher has returned minimum threshold match
                    if (it.score > thresholdVal) {
                        // hit
                        it
                    } else {
                        // miss
                        QueryMatcherScoreData(0.0)
                    }
                }

                val score = qMatcherScoreData.score

                docEndScore += (score * weight)

                // Treats each matcher score as out of 100, so misses still raise the maximum and
                // lower the normalized score.
                docMaxScore += (100.0 * weight)

                // Matchers sharing an identifier overwrite each other here, although both still
                // add to the score.
                scoreMap[queryMatcher.getIdentifier()] = qMatcherScoreData
            }

            // adding the boosting metrics score to the final doc score
            docEndScore += (document.boostingScore * config.boostingWeight)

            // normalizing the docScore to 100
            docEndScore = (docEndScore / (docMaxScore + 100.0 * config.boostingWeight)) * 100

            // finally adding the document to the final result list
            if (docEndScore > 0.0) {

                // Example: weight 2 scoring 80, weight 1 missing, boost 50 at weight 1 gives
                // (160+0+50)/(200+100+100)... wait, max is 300, so 210/300*100 = 70. With no
                // matchers and zero boost weight the score is NaN and the document is dropped.
                list.add(
                    OfflineSearchResult(
                        document,
                        docEndScore,
                        scoreMap
                    )
                )
            }
        }

        // sorting the list in descending order of their score in the final list
        if (list.size > 1) Collections.sort(list, ScoreComparator<T>())

        return list
    }

    private class ScoreComparator<T> : Comparator<OfflineSearchResult<T>> {

        override fun compare(lhs: OfflineSearchResult<T>, rhs: OfflineSearchResult<T>): Int {
            // Sorts in descending order; the sort is stable, so tied documents keep their input
            // order.
            return rhs.finalDocumentScore compareTo lhs.finalDocumentScore
        }
    }

}
