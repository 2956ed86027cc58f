/*
 * Enumerates four match kinds, each given a lowercase label string.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

enum class MatchType(label: String) {
    KEYWORD("keyword"),
    ALIAS("alias"),
    SIMILAR("similar"),
    QUERY("query")
}
