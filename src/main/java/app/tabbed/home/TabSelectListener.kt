/*
 * On a tab update, the pager fragment at that position is sent back to its top level if it exists
 * and implements OrderItemListener. Out-of-range positions or a missing adapter do nothing.
 */
package app.tabbed.home

import com.zomato.ui.android.listeners.OrderItemListener
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.home.HomeActivity

class TabSelectListener(private val activity: HomeActivity) : BottomNavigationBar.OnTabChangeListener {

    override fun onTabUpdated(position: Int, tabId: String?) {
        val fragment = activity.pagerAdapter?.let { adapter ->
            if (adapter.count > position) {
                adapter.fragments[position]
            } else {
                null
            }
        }
        (fragment as? OrderItemListener)?.goToTopLevel()
    }

}
