/*
 * Pages the auto-suggestion tabs. The page count comes from items, while each page's fragment and
 * id come from the provider. Every fragment returned by getItem is also stored by position in a
 * SparseArray created on first use.
 */
package com.library.zomato.ordering.searchv14.view

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import shared.platform.ui.kit.snippets.tabs.TabFragmentContracts

class AutoSuggestionTabsPagerAdapter(fragmentManager: FragmentManager,
                                     @JvmField
                                     var items: List<BaseMellaVioItem?>?,
                                     private val fragmentProvider: TabFragmentContracts.TabFragmentProvider) : FragmentPagerAdapter(fragmentManager) {

    private val fragmentsMap : Lazy<SparseArray<Fragment>> = lazy(FragmentsMapFactory)

    override fun getItem(position: Int): Fragment {
        val fragment = fragmentProvider.createTabFragment(position)
        fragmentsMap.value.put(position, fragment)

        return fragment
    }

    /**
     * Reports every page as changed, so notifyDataSetChanged rebuilds the pages after items
     * change.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Null items means zero pages.
     */
    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return fragmentProvider.getItemId(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

}
