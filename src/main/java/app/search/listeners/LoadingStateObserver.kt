/*
 * Maps a nullable Boolean loading flag onto the auto-suggestion fragment's overlay: true shows the
 * loading overlay, and anything else hides it.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment

/**
 * Observer for loading state in AutoSuggestionV14Fragment
 */
class LoadingStateObserver<T>(private val autoSuggestionFragment: AutoSuggestionV14Fragment) : Observer<T> {
    override fun onChanged(showLoading: T) {
        // Comparing with true treats null and false alike, so a null emission hides the overlay.
        if (showLoading as Boolean? == true) {
            AutoSuggestionV14Fragment.showLoadingOverlay(autoSuggestionFragment)
        } else {
            AutoSuggestionV14Fragment.hideOverlay(autoSuggestionFragment)
        }
    }
}
