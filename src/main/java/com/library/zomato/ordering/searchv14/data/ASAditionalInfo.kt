package com.library.zomato.ordering.searchv14.data

import java.io.Serializable

/**
 * Context for mapping suggestions: the query they answer, which generic cards highlight in their
 * names (unless a card asks not to).
 */
data class ASAditionalInfo(val query: String? = null) : Serializable
