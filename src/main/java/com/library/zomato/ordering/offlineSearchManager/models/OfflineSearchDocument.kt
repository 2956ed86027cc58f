package com.library.zomato.ordering.offlineSearchManager.models

import app.offline.search.SearchTextUtils
import java.io.Serializable

data class OfflineSearchDocument<T>(
    val data: T,
    val fields: List<SearchField>,
    val boostingScore: Double = 0.0
) : Serializable {
    constructor(data: T, searcheableFields: SearchField) : this(data, listOf(searcheableFields))

    /**
     * Normalizing and tokenizing run once, at construction.
     */
    class SearchField(data: String, val weight: Float = 1f) {
        val processedText = SearchTextUtils.normalize(data)

        val splitWords = SearchTextUtils.tokenize(processedText)

        // Each word joined with the word that follows it (the last word stays alone)
        val joinedWords: List<String> = splitWords.mapIndexed { index, word ->
            val nextWord = splitWords.getOrElse(index+1) { "" }
            // For words a, b, c this gives ab, bc, c.
            word + nextWord
        }

        // True when normalization leaves only whitespace or nothing.
        fun isBlank() = processedText.isBlank()
    }
}
