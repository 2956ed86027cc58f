/*
 * Rebuilds the menu's tab pager whenever new MenuTabsLayoutUiData arrives. It creates a new
 * MenuTabPagerAdapter over the tabs and binds the adapter and the tab layout to the view pager. It
 * then shows or hides the tabs, selects the marked tab and installs a fresh
 * MenuPageChangeListener. The only state kept between calls is the last listener added, which the
 * next rebuild removes.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import app.menucart.callbacks.MenuPageChangeListener
import app.menucart.providers.MenuTabPagerAdapter
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda41(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (MenuTabsLayoutUiData) -> Unit {
    private var pageChangeListener: MenuPageChangeListener? = null

    override fun invoke(it: MenuTabsLayoutUiData) {
        /*
            Setup the new menu tabs.
            Create a new adapter for this ZMenuTab-s
            and attach it to the view pager.
         */
        with(menuFragment) {
            val menuTabs = it.menuTabs
            val disableSrickyHeader = it.disableStickyHeader

            val adapter = MenuTabPagerAdapter(childFragmentManager, menuTabs, disableSrickyHeader)

            with(binding) {

                viewPager.adapter = adapter
                menuFragment.tabLayout.setupWithViewPager(viewPager)
                // Keeps every other tab's page alive: with 5 tabs the limit is 4, and a single tab
                // gives 0.
                viewPager.offscreenPageLimit = menuTabs.size - 1

                if (shouldHideTabs(it))
                    menuFragment.tabLayout.visibility = View.GONE
                else {
                    menuFragment.tabLayout.visibility = View.VISIBLE

                    val selectedPosition =
                        menuTabs.indexOfFirst { it.isSelected }.takeIf { it != -1 }

                    selectedPosition?.let {
                        viewPager.currentItem = it
                    }
                }

                // Replace the previous page change listener on the view pager
                pageChangeListener?.let { old -> viewPager.removeOnPageChangeListener(old) }
                // Without the removal above, each page change would also reach listeners that hold
                // older adapters and tab lists.
                val listener = MenuPageChangeListener(
                    menuFragment,
                    adapter,
                    menuTabs,
                    it
                )
                pageChangeListener = listener
                viewPager.addOnPageChangeListener(listener)
            }
        }
    }
}
