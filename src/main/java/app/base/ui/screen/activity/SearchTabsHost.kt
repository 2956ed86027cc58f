package app.base.ui.screen.activity

import app.ui.base.SearchTabsCallback

/**
 * An activity whose back press may first go to the screen it hosts ([getSearchTabsCallback]).
 */
interface SearchTabsHost {
    fun getSearchTabsCallback(): SearchTabsCallback?

    /** True when the back press was consumed. */
    fun handleBackPressed(): Boolean
}
