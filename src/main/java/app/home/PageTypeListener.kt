package app.home

import app.search.sticky.BaseListener
import com.zomato.ui.lib.data.tab.PageTypeEnum

/**
 * Implementations must accept a null pageType in onPageTypeChanged.
 */
interface PageTypeListener : BaseListener {
    /**
     * A method which is called when changes in the page type happens.
     * @param pageType the type of the page.
     */
    fun onPageTypeChanged(pageType: PageTypeEnum?)
}
