package app.consumer.core.tabs

import android.content.Context
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.TabEnum

/** Moves the home screen between its bottom tabs on behalf of screens that only hold a context. */
class TabNavigationHelper private constructor(private val context: Context) {

    /**
     * Selects the home tab whose id is [tabId]; [source] says who asked. Nothing happens when the
     * context is not the home screen or no tab has that id.
     */
    fun selectTab(source: Int, tabId: String) {
        val home = context as? HomeActivity ?: return
        val tab = TabEnum.values().firstOrNull { it.id == tabId } ?: return
        home.switchToTab(tab, null)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): TabNavigationHelper = TabNavigationHelper(context)
    }
}
