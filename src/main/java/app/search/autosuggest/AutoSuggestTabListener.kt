/*
 * On a tab click, tracks a tap for that tab and moves the auto-suggest view pager to it.
 */
package app.search.autosuggest

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import app.snippet.tab.MellaVioInteraction
import app.tracking.analytics.AnalyticsTracker
import app.auth.social.ListUtils

/**
 * Tab interaction listener for AutoSuggestionTabsFragment.
 */
class AutoSuggestTabListener(private val fragment: AutoSuggestionTabsFragment) : MellaVioInteraction {

    override fun onMellaVioItemUnSelected(item: BaseMellaVioItem?) {
    }

    /**
     * The pager index starts at 0 and changes only when the fragment has a view model.
     */
    override fun onMellaVioItemClicked(item: BaseMellaVioItem?, position: Int?) {
        var currentItem = 0
        if (fragment.viewModel != null) {
            // Prefer the matching item held by the view model; items without an id never match
            val baseMellaVioItem = fragment.viewModel?.mellaVio?.value?.items?.find {
                it?.id != null && it.id == item?.id
            } ?: item

            // The tracked item is the view model's copy when one matches, or the clicked item when
            // none does.
            ListUtils.trackItemEvent(AnalyticsTracker.instance, baseMellaVioItem, "tap")

            // The elvis fallback applies only when the view model has no item list, leaving the
            // index at 0.
            currentItem = fragment.viewModel?.mellaVio?.value?.items?.indexOfFirst {
                it?.id == item?.id
            } ?: run {
                currentItem
            }
        }
        // If the fragment has no view or the pager is not found, nothing moves.
        val pagerOrderLocations = fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager)
        pagerOrderLocations?.setCurrentItem(currentItem)
    }
}
