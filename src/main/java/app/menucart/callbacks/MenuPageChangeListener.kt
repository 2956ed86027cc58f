/*
 * Tells the menu fragment's view model which tab id belongs to the selected pager page, and the
 * scroll callbacks do nothing.
 */
package app.menucart.callbacks

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuPageChangeListener(
    val fragment: MenuFragment,
    fragmentManager: androidx.fragment.app.FragmentPagerAdapter,
    val menuTabList: ArrayList<ZMenuTab>,
    data: MenuTabsLayoutUiData
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(pos: Int) {
        // Positions outside the tab list, including -1, are ignored so the lookup stays in range.
        if (pos == -1 || pos >= menuTabList.size) {
            return
        }
        // A tab with a null id ends the callback without notifying.
        fragment.viewModel?.onMenuTabChanged(menuTabList[pos].id ?: return)
    }

    override fun onPageScrollStateChanged(state: Int) {}

}
