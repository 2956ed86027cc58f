/*
 * Applies a new set of tabs to the autosuggest fragment. Null or empty tab data falls back to the
 * plain autosuggest fragment. Otherwise the view pager replaces the container and overlay, and a
 * fresh pager adapter is built from the items. The tab view is then linked to the pager, and the
 * selected tab is restored. The tab view is shown only when there are at least two tabs.
 */
package app.search.autosuggest

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsPagerAdapter
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView
import androidx.lifecycle.Observer

class MellaVioObserver<T>(val fragment: AutoSuggestionTabsFragment) : Observer<BaseMellaVio?> {

    override fun onChanged(mellaVioData: BaseMellaVio?) {
        if (mellaVioData?.items.isNullOrEmpty()) {
            fragment.showAutoSuggestFragment()

        } else {
            fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager)?.visibility = View.VISIBLE
            fragment.view?.findViewById<FrameLayout>(R.id.auto_suggest_container)?.visibility = View.GONE
            fragment.overlay?.visibility = View.GONE

            val size = mellaVioData?.items?.size ?: 0
            // With a single tab the tab view is only hidden. Its listener and data are refreshed
            // only in this branch, so a one-tab update leaves the earlier binding in place.
            if (size > 1) {
                fragment.requireView().findViewById<BaseMellaVioView>(R.id.stickyMellaVio).visibility = View.VISIBLE
                fragment.requireView().findViewById<BaseMellaVioView>(R.id.stickyMellaVio).listener = AutoSuggestTabListener(fragment)
                fragment.view?.findViewById<BaseMellaVioView>(R.id.stickyMellaVio)?.setData(mellaVioData)
            } else {
                fragment.requireView().findViewById<BaseMellaVioView>(R.id.stickyMellaVio).visibility = View.GONE
            }

            // A new adapter is created on every change and replaces the fragment's previous one,
            // so the pager's pages match the current items.
            fragment.pagerAdapter = AutoSuggestionTabsPagerAdapter(fragment.childFragmentManager, mellaVioData?.items, fragment)

            fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager)
                ?.setAdapter(fragment.pagerAdapter)

            // Linking comes after the adapter is set, so the tab view attaches to a pager that
            // already holds the new pages.
            fragment.view?.findViewById<BaseMellaVioView>(R.id.stickyMellaVio)?.setupWithViewPager(fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager))

            // The index is read from the view model's current LiveData value, not from the
            // observed argument. indexOfFirst gives -1 when no item is selected, because the 0
            // fallback only covers a null chain.
            fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager)?.setCurrentItem(
                fragment.viewModel?.mellaVio?.value?.items?.indexOfFirst { it?.isSelected == true } ?:0
            )
        }

    }
}
