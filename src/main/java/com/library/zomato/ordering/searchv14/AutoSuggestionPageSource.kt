package com.library.zomato.ordering.searchv14

/**
 * The page that opened auto-suggestion. Order matters: callers read the ordinal (the two order
 * history sources are the third and fourth constants).
 */
enum class AutoSuggestionPageSource {
    HOME,
    SEARCH,
    O2_HISTORY,
    O2_HISTORY_TAB
}
