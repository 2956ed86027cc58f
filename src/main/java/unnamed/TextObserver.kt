package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Texts of the menu page: kind 0 (the page's header text, the restaurant's name) becomes the host's
 * title; kind 1 (a search query the page was given) is handed to the host's search with the
 * search sheet's colours. A null text (no header, a cleared query) changes nothing.
 */
class TextObserver(private val kind: Int, private val fragment: MenuFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        val text = value ?: return
        if (!fragment.isAdded) return
        if (kind == 0) {
            fragment.communicator.showTitle(TextData(text))
        } else {
            fragment.communicator.applySearchResult(fragment.viewModel?.getSearchBottomSheetColorConfig()?.value, text)
        }
    }
}
