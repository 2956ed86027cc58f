/*
 * Pairs a query string with a suggestion pill; both must be passed.
 */
package com.library.zomato.ordering.menucart.models.tracking

import java.io.Serializable

data class PillQueryData(
        val query: String,
        val suggestionPillMiniModel: SuggestionPillMiniModel
) : Serializable
