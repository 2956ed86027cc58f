/*
 * Keeps the tab strip, the pager and the title colours in step. Selecting a tab moves the pager to
 * that tab's position and colours the title with that tab's own title colour. If no colour or
 * context is found, the title falls back to sushi_grey_900. Unselecting a tab turns its title
 * sushi_grey_500, and reselecting one does nothing.
 */
package app.telvotia.tab

import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.utils.getColorFromData
import app.resources3.ResourceUtils

class TabSelectionListener(private val fragment: TelvoTiaFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is treated as position 0, the first page.
        val position = tab?.position ?: 0
        val color = fragment.viewModel?.tabsLD?.value?.tabsList?.getOrNull(position)?.tabData?.titleData?.color
        fragment.view?.findViewById<NoSwipeViewPager>(R.id.viewPager)!!.currentItem = position
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(fragment.context?.getColorFromData(color) ?: ResourceUtils.getColor2(R.color.sushi_grey_900))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceUtils.getColor2(R.color.sushi_grey_500))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
