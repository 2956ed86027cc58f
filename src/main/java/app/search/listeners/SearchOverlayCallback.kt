/*
 * Retries loading the search screen when the overlay is tapped, by asking the view model for its
 * initial data again; the overlay data is ignored.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Callback for search overlay actions
 */
class SearchOverlayCallback<P : NitroOverlayData>(
    private val searchFragment: SearchV14Fragment
) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(overlayData: NitroOverlayData?) {
        searchFragment.viewModel.getInitialData()
    }
}
