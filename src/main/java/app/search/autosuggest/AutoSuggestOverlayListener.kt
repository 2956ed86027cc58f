/*
 * Reloads the fragment's data when its overlay is tapped.
 */
package app.search.autosuggest

import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Overlay listener for AutoSuggestionTabsFragment.
 */
class AutoSuggestOverlayListener<P : NitroOverlayData>(private val fragment: AutoSuggestionTabsFragment) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    /**
     * The tapped overlay data is ignored, and nothing happens if the fragment has no view model.
     */
    override fun onOverlayClick(data: NitroOverlayData?) {
        fragment.viewModel?.loadData()
    }
}
