/*
 * Scores how well a query matches a document by typo-tolerant word matching, field by field. For
 * each non-blank field, match walks the field's words left to right and pairs them in order with
 * the query words. A short query word is paired if a field word contains it; a longer one is
 * paired if damerauLevenshteinDistance stays within a limit. A field scores only if every query
 * word found a partner. Field scores are then combined by field weight into a 0 to 100 result,
 * along with the matched words of the first field that scored.
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import f.a.a.a.search.matching.CostAssignment
import f.a.a.a.search.matching.QueryMatcher
import com.library.zomato.ordering.offlineSearchManager.models.FuzzyMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class FuzzyMatcher<T>(weight: Float, threshold: Double) : QueryMatcher<T>(weight, threshold) {

    override fun getIdentifier(): QueryMatcherIdentifier = QueryMatcherIdentifier.FUZZY_MATCHER

    /**
     * All four edits cost 1, so the distance is a plain count of edits.
     */
    private val costs: CostAssignment = CostAssignment(
        deleteCost = 1,
        insertCost = 1,
        substitutionCost = 1,
        transpositionCost = 1
    )

    override fun match(query: OfflineSearchQuery, document: OfflineSearchDocument<T>): QueryMatcherScoreData {
        var weightedSum = 0.0
        var totalWeight = 0.0
        var matchedText = ""

        document.fields.forEach { field ->
            if (!field.isBlank()) {
                val fieldWeight = field.weight
                val fieldData = field.splitWords
                val queryWords = query.splitWordsList

                // There is one slot per query word; a slot left at score 0 marks an unmatched
                // query word, which later zeroes the whole field.
                val fuzzyWordsData = Array(queryWords.size) { FuzzyMatcherWordScoreData(0.0, "") }
                // The next field word is tried only against queryWords[lastMatchInd + 1], so query
                // words must appear in the field in the same order, and unmatched field words in
                // between are skipped.
                var lastMatchInd = -1

                fieldData.forEach { fieldWord ->
                    if (lastMatchInd != queryWords.lastIndex) {
                        val search = queryWords[lastMatchInd + 1]
                        val editDistance = damerauLevenshteinDistance(search, fieldWord)

                        // The number of allowed edits grows with length: 1 to 3 letters allow 0, 4
                        // to 6 allow 1, and 7 to 9 allow 2.
                        val maxEdit = (ceil((search.length.toDouble() / 3)).toInt() - 1)
                        val isShortWord = maxEdit == 0

                        val isPrefix = if (isShortWord) {
                            fieldWord.contains(search)
                        } else {
                            editDistance <= maxEdit
                        }

                        val fuzzyWordPercentageMatch = when {
                            !isPrefix -> 0.0
                            // With no edits allowed, shorter coverage scores less: "piz" inside
                            // "pizza" gives 3 / 5 * 100 = 60.
                            isShortWord -> (search.length.toDouble() / fieldWord.length.toDouble() * 100.0)
                            else -> when (editDistance) {
                                // Otherwise the score is (maxEdit - distance + 1) / maxEdit * 100;
                                // with maxEdit 2, distance 1 gives 100 and distance 2 gives 50.
                                0 -> 100.0
                                else -> ((maxEdit - editDistance + 1).toDouble() / maxEdit.toDouble()) * 100.0
                            }
                        }

                        // A field word that misses does not use up the query word; the same query
                        // word is tried on the next field word.
                        if (fuzzyWordPercentageMatch > 0.0) {
                            lastMatchInd += 1
                            fuzzyWordsData[lastMatchInd] =
                                FuzzyMatcherWordScoreData(fuzzyWordPercentageMatch, fieldWord)
                        }
                    }
                }

                // Scoring is all or nothing per field: any unmatched query word gives 0, otherwise
                // the field gets the mean word score and the matched words joined by spaces.
                val fuzzyTextData =
                    if (fuzzyWordsData.any { it.score == 0.0 }) FuzzyMatcherScoreData(
                        0.0,
                        ""
                    ) else FuzzyMatcherScoreData(
                        fuzzyWordsData.fold(0.0) { acc, fuzzyWordScoreData ->
                            acc + fuzzyWordScoreData.score
                        } / fuzzyWordsData.size,
                        fuzzyWordsData.joinToString(" ") {
                            it.fuzzyWordMatched
                        }
                    )

                // Failed fields still add 100 × weight to the maximum, pulling the result down,
                // while blank fields count nowhere.
                totalWeight += 100.0 * fieldWeight
                weightedSum += fieldWeight * fuzzyTextData.score

                if (fuzzyTextData.score > 0.0 && matchedText.isEmpty()) {
                    matchedText = fuzzyTextData.fuzzyTextMatched
                }
            }
        }

        // Example: weights 1 and 3 with field scores 100 and 0 give 100 / 400 * 100 = 25.
        return FuzzyMatcherScoreData(if (totalWeight == 0.0) 0.0 else ((weightedSum / totalWeight) * 100.0), matchedText)
    }

    /**
     * Weighted Damerau-Levenshtein distance from [source] to [target], using the edit costs of [costs].
     */
    private fun damerauLevenshteinDistance(source: String, target: String): Int {
        if (source.isEmpty()) {
            return target.length * costs.insertCost
        }

        if (target.isEmpty()) {
            return source.length * costs.deleteCost
        }

        // dp[i][j] is the distance between source[0..i] and target[0..j] with both ends included,
        // so the answer sits in the last cell.
        val dp = Array(source.length) { IntArray(target.length) }

        // Maps each character to its last index among finished rows of source, where a
        // transposition could start.
        val sourceIndexMap = HashMap<Char, Int>()

        if (source[0] != target[0]) {
            dp[0][0] = min(costs.substitutionCost, costs.deleteCost + costs.insertCost)
        }

        sourceIndexMap[source[0]] = 0

        // The first column is the cost of turning source[0..i] into target[0] alone; "xb" to "b"
        // gives 1.
        for (i in 1 until source.length) {
            val deleteDistance = dp[i - 1][0] + costs.deleteCost
            val insertDistance = (i + 1) * costs.deleteCost + costs.insertCost
            val replaceDistance =
                i * costs.deleteCost + if (source[i] == target[0]) 0 else costs.substitutionCost
            dp[i][0] = minOf(deleteDistance, insertDistance, replaceDistance)
        }

        for (j in 1 until target.length) {
            val deleteDistance = (j + 1) * costs.insertCost + costs.deleteCost
            val insertDistance = dp[0][j - 1] + costs.insertCost
            val replaceDistance =
                j * costs.insertCost + if (source[0] == target[j]) 0 else costs.substitutionCost
            dp[0][j] = minOf(deleteDistance, insertDistance, replaceDistance)
        }

        for (i in 1 until source.length) {
            // This holds the last earlier column in this row whose target character equals
            // source[i]; it is updated only after dp[i][j] is computed.
            var maxSourceIndex = if (source[i] == target[0]) 0 else -1

            for (j in 1 until target.length) {
                val l1 = sourceIndexMap[target[j]]
                val deleteDistance = dp[i - 1][j] + costs.deleteCost
                val insertDistance = dp[i][j - 1] + costs.insertCost
                val matchDistance =
                    dp[i - 1][j - 1] + if (source[i] == target[j]) 0 else costs.substitutionCost

                // A swap adds deletions and insertions between the two matched pairs plus one
                // transposition to the distance before them.
                val swapDistance: Int = if (l1 == null || maxSourceIndex == -1) {
                    Int.MAX_VALUE // If no matching pattern found
                } else {
                    val preSwap = if (l1 == 0 && maxSourceIndex == 0) {
                        0 // If both the pattern and match found at starting of source and target string
                    } else {
                        dp[max(0, l1 - 1)][max(
                            0,
                            maxSourceIndex - 1
                        )] // Extract possible swap cost
                    }

                    // Cost of swapping characters in pattern and matching string
                    preSwap + (((i - l1 - 1) * costs.deleteCost) + ((j - maxSourceIndex - 1) * costs.insertCost) + costs.transpositionCost)
                }

                dp[i][j] = minOf(deleteDistance, insertDistance, matchDistance, swapDistance)

                if (source[i] == target[j]) {
                    maxSourceIndex = j
                }
            } // for j

            sourceIndexMap[source[i]] = i
        } // for i

        // Trace "ab" to "ba": dp[0][0], dp[1][0] and dp[0][1] are 1, and dp[1][1] takes the swap
        // cost 1 over 2.
        return dp[source.length - 1][target.length - 1]
    }

    class FuzzyMatcherWordScoreData(val score: Double, val fuzzyWordMatched: String)

}
