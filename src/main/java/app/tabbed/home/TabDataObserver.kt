/*
 * Forwards each non-null pair of tab index and tag data to the bottom navigation bar, but only
 * when that bar implements TabCallback.
 */
package app.tabbed.home

import app.home.tabs.TabCallback
import com.application.zomato.tabbed.data.TabTagData
import com.application.zomato.tabbed.home.HomeActivity
import androidx.lifecycle.Observer

class TabDataObserver(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val tabData = data as Pair<Int, TabTagData>?
        if (tabData != null) {
            (activity.binding.bottomNavigationBar as? TabCallback)
                    ?.setTabTagData(tabData.first, tabData.second)
        }
    }
}
