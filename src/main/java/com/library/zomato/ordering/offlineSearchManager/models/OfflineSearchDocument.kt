package com.library.zomato.ordering.offlineSearchManager.models

import app.offline.search.SearchTextUtils
import java.io.Serializable
import kotlin.collections.CollectionsKt___CollectionsKt

data class OfflineSearchDocument<T>(
    val data: T,
    val fields: List<SearchField>,
    val boostingScore: Double = 0.0
) : Serializable {
    constructor(data: T, field: SearchField) : this(data, listOf(field))

    /**
     * Normalizing and tokenizing run once, at construction.
     */
    class SearchField(originalData: String, val weight: Float = 1f) {
        val processedText = SearchTextUtils.normalize(originalData)

        val splitWords = SearchTextUtils.tokenize(processedText)

        // Each word joined with the word that follows it (the last word stays alone)
        val joinedWords: List<String> = CollectionsKt___CollectionsKt.S(splitWords.mapIndexed { index, word ->
            val nextWord = splitWords.getOrElse(index+1) { "" }
            // For words a, b, c this gives ab, bc, c before the S call.
            word + nextWord
        })

        // True when normalization leaves only whitespace or nothing.
        val isBlank get() = processedText.isBlank()
    }
}
