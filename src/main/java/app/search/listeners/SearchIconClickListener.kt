/*
 * Handles taps on the search icon in one of two ways. If the first right icon in the header data
 * carries a click action, that action goes through the activity navigator. This is skipped when
 * the fragment is detached or its activity is finishing or destroyed. Otherwise a new
 * auto-suggestion activity starts, carrying tracking info, the stripped filter, piggyback data,
 * the fragment's search tag and its source page.
 */
package app.search.listeners

import android.view.View
import app.navigation.ActionHandlers
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.zomato.ui.android.utils.NavigationIconData

/**
 * Listener for search icon click events
 */
class SearchIconClickListener(private val searchFragment: SearchV14Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches need a context, so a tap without one is ignored.
        if (v?.context == null) return

        // A null header value leads to the intent branch, while a non-null value of another type
        // makes this cast throw.
        val culturalHeader =
            searchFragment.viewModel.headerDataLD.value as AutoSuggestionStateProviderData?
        val rightIconData: NavigationIconData? =
            culturalHeader?.rightIcons?.let { q8.b0.a.getOrNull(it, 0) as NavigationIconData? }
        val clickAction = rightIconData?.clickAction

        if (clickAction != null) {
            // A fragment that is not added yields no activity, so the action is dropped silently.
            val fragmentReference = if (searchFragment.isAdded) searchFragment else null
            fragmentReference?.activity?.let { context ->
                if (!context.isFinishing() && !context.isDestroyed()) {
                    ActionHandlers.activityNavigator?.handleAction(context, clickAction, null)
                }
            }
        } else {
            val searchID = searchFragment.viewModel.searchID
            var pageType: String? = null
            // page_type is read only when extra params exist; otherwise pageType stays null.
            val extraParams: HashMap<String, String>? = searchFragment.viewModel.extraQueryParamsMap
            if (extraParams != null) {
                pageType = extraParams["page_type"]
            }

            // The tracking model labels this launch with the search_icon source.
            v.context.startActivity(AutoSuggestionV14Activity.createIntent(
                v.context,
                null,
                AutoSuggestionV14Activity.Companion.TrackingInitModel(
                    searchID,
                    pageType,
                    false,
                    "search_icon"
                ),
                searchFragment.viewModel.createStrippedFilter(),
                searchFragment.viewModel.searchPiggybackData,
                null, null, null,
                searchFragment.searchTag,
                null,
                searchFragment.sourcePage
            ))
        }
    }
}
