/*
 * Callbacks the autosuggest screen fires for typing, clearing, errors, retries, submitted queries
 * and picked suggestions.
 */
package app.search.autosuggest

interface AutoSuggestActionListener {
    fun onTextChanged(query: String?)

    fun onClearRequested()

    fun onErrorShown(error : String?)

    fun onRetryRequested()

    fun onQuerySubmitted(query : String?)

    fun onSuggestionSelected(tabName: String?)
}
