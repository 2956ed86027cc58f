/*
 * Wraps a blank-state response so that showing it in the auto-suggestion fragment can be posted
 * and run later.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

/**
 * Runnable for handling blank state in AutoSuggestionV14Fragment
 */
class BlankStateRunnable(
    private val autoSuggestionFragment: AutoSuggestionV14Fragment,
    private val blankStateResponse: SearchBlankStateAPIResponse?
) : Runnable {
    override fun run() {
        // The response may be null and is passed on unchanged.
        autoSuggestionFragment.showBlankStateData(blankStateResponse)
    }
}
