package com.application.zomato.tabbed.home

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.home.tabs.TabData2
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.data.Tab

/**
 * The home's top-level pages: one TabsFragment per bottom tab of the home data, in the server's
 * order. It also describes each tab to the bottom bar (title, base64 icons, lottie url, tag).
 * Pages are keyed by tab id, so a reload that reorders the tabs keeps each tab's fragment.
 */
class HomePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), TabData2.TabProvider {

    var tabs: List<Tab> = emptyList()

    /** The fragments built so far, by position; re-keyed to their tabs' new positions when the tabs change. */
    val fragments = SparseArray<Fragment>()

    fun getTabItem(position: Int): Tab? = tabs.getOrNull(position)

    fun getFragment(position: Int): Fragment? = fragments.get(position)

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        return TabsFragment.newInstance(tab.id, tab.trackId)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, fragmentObject: Any) {
        if (fragments.get(position) === fragmentObject) fragments.remove(position)
        super.destroyItem(container, position, fragmentObject)
    }

    override fun getItemId(position: Int): Long = tabs.getOrNull(position)?.id?.hashCode()?.toLong() ?: position.toLong()

    override fun getItemPosition(fragmentObject: Any): Int {
        val id = (fragmentObject as? Fragment)?.arguments?.getString("id")
        val position = tabs.indexOfFirst { it.id == id }
        return if (position >= 0) position else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence = tabs.getOrNull(position)?.title ?: ""

    /**
     * The pager keeps the built page of each tab that stays (getItemPosition), so the map keeps it too,
     * under the tab's new position: a reload's location prompt finds the current page
     * (TabsLoadedObserver reads getFragment right after this). Pages of tabs that went are dropped.
     */
    override fun notifyDataSetChanged() {
        val built = (0 until fragments.size()).map { fragments.valueAt(it) }
        fragments.clear()
        built.forEach { fragment ->
            val position = getItemPosition(fragment)
            if (position >= 0) fragments.put(position, fragment)
        }
        super.notifyDataSetChanged()
    }

    override fun createTab(position: Int): TabData2 {
        val tab = tabs[position]
        return TabData2(
            tabId = tab.id,
            trackId = tab.trackId,
            position = position,
            title = tab.title,
            activeIcon = tab.images?.active?.encodedData ?: "",
            inactiveIcon = tab.images?.inactive?.encodedData ?: "",
            contentDescription = tab.contentDescription,
            deepLinkPriority = 0,
            iconVisibility = 0,
            badgeText = tab.images?.image,
            tagData = tab.tag,
            extra = tab.animation?.url
        )
    }
}
