package com.library.zomato.ordering.home

/**
 * What a home list asks of the activity it is attached to (HomeListFragment.onAttach requires
 * the activity to implement it): whether gold mode applies to a tab, and news of a finished pull
 * to refresh and of a gold mode change.
 */
interface HomeListCommunicator {
    fun isGoldModeApplicable(pageType: String): Boolean
    fun onGoldModeChanged(searchId: String?, pageType: String)
    fun onRefreshComplete()
}
