/*
 * Carries a match score plus the text the fuzzy matcher matched.
 */
package com.library.zomato.ordering.offlineSearchManager.models

data class FuzzyMatcherScoreData(override val score: Double, val fuzzyTextMatched: String) :
    QueryMatcherScoreData(score)
