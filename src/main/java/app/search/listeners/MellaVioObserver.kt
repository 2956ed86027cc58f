/*
 * Forwards each emitted snippet to the fragment's view contract, but only while the fragment's
 * mellaVioEnabled flag is set.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio

/**
 * Observer for tab snippet in AutoSuggestionV14Fragment
 */
class MellaVioObserver<T>(private val autoSuggestionFragment: AutoSuggestionV14Fragment) : Observer<T> {
    override fun onChanged(snippet: T) {
        if (autoSuggestionFragment.mellaVioEnabled) {
            // Emissions that arrive while the flag is off are dropped, not queued, and a null view
            // contract also skips the update.
            autoSuggestionFragment.viewContract?.setMellaVio(snippet as BaseMellaVio?)
        }
    }
}
