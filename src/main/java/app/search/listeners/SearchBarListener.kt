/*
 * Handles search bar events for the search fragment. Clearing the query tracks a clear event when
 * tracking data exists and puts the cleared text back in the bar. It then opens auto-suggestion
 * 100 ms later on the fragment's main handler, or at once if that path throws a
 * NullPointerException. Tapping the leading icon tracks the click, then either goes back, hands
 * the icon's action to the view model, or goes back when there is no action. The other callbacks
 * do nothing.
 */
package app.search.listeners

import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackEvent
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarListener(private val fragment: SearchV14Fragment) :
    VSearchBar.OnSearchTextChangeListener {
    override fun onClearClicked() {
    }

    override fun onQueryCleared(clearedText: String) {
        if (fragment.searchBarData?.trackingDataList != null) {
            val tracker = JsonHolder.helper?.getTracker()
            tracker?.trackEvent(fragment.searchBarData, CLEAR)
        }
        try {
            fragment.setSearchBarText(clearedText)
            val r = object : Runnable {
                override fun run() {
                    fragment.openAutoSuggestion(
                        fragment.searchBarData?.actionItemData,
                        fragment.searchBarData?.trackingDataList, null
                    )

                }
            }
            // If mainHandler is null, the !! throws a NullPointerException, and the catch below
            // opens auto-suggestion right away instead of after the delay.
            fragment.mainHandler!!.postDelayed(r, 100)
        } catch (n: NullPointerException) {
            ZCrashLogger.logException(n)
            fragment.openAutoSuggestion(
                fragment.searchBarData?.actionItemData,
                fragment.searchBarData?.trackingDataList, null
            )

        }
    }

    override fun onSearchCancelled() {

    }

    override fun onSearchQuery(text: String) {

    }

    override fun onMicClicked() {
        if (fragment.searchBarData?.leadingIcon?.trackingDataList != null) {
            val tracker = JsonHolder.helper?.getTracker()
            tracker?.trackClick(fragment.searchBarData?.leadingIcon)
        }
        val searchBarData = fragment.searchBarData
        if (searchBarData != null) {
            val actionItemData = searchBarData.leadingIcon
            if (actionItemData != null) {
                val clickAction = actionItemData.clickAction
                if (clickAction != null) {
                    // The action type is compared ignoring case, so "DISMISS_PAGE" also closes the
                    // page with a back press.
                    if (DISMISS_PAGE.equals(
                            clickAction.actionType,
                            ignoreCase = true
                        )
                    ) {
                        fragment.activity?.onBackPressed()
                    } else {
                        fragment.viewModel.handleClickActionEvent(clickAction, null, null)
                    }
                    // Any non-null click action ends here. Only a missing bar data, icon or action
                    // falls through to the back press below.
                    return
                }
            }
        }
        fragment.activity?.onBackPressed()

    }

    companion object {
        private const val CLEAR = "clear"
        private const val DISMISS_PAGE = "dismiss_page"
    }

}
