package feature.consumer.app.tabbed.host

import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.ui.lib.data.tab.PageTypeEnum

/**
 * The activity that holds the home tabs: it hands each tab its data and header, and is told when a
 * tab changes its sub tab or needs the side menu or another status bar colour.
 */
interface HomeHost : TabsFragment.HomeDataProvider, TabsFragment.TabProvider {
    fun setStatusBarColor(color: Int)

    fun openDrawer()

    fun onSubTabChanged(position: Int, pageTypeEnum: PageTypeEnum?)
}
