/*
 * Reports each tab of a SushiTabLayout to a TabImpressionListener the first time that tab is
 * counted as visible. Both onLayout and onScrollChanged go through the views of the first child,
 * treated as the tab strip, and compare each tab view's x against the layout's measured width.
 * Reported indexes go into impressionSet, so a tab is reported at most once per view instance.
 * Nothing is tracked while no listener is set, so tabs become reportable on the next layout or
 * scroll after setTabImpressionListener is called.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import com.zomato.ui.lib.R

class ZTabsLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.tabStyle, defStyle: Int = 0) : SushiTabLayout(ctx, attrs, defStyleAttr, defStyle) {

    /**
     * Indexes of tabs already reported; nothing in this class clears it.
     */
    private val impressionSet: HashSet<Int> by lazy { hashSetOf<Int>() }

    private var impressionListener: TabImpressionListener? = null

    fun setTabImpressionListener(listener: TabImpressionListener) {
        impressionListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (impressionListener != null) {
            val tabStrip = getChildAt(0) as? ViewGroup
            val tabStripChildCount = tabStrip?.childCount ?: 0

            for (i in 0 until tabStripChildCount) {
                tabStrip?.getChildAt(i)?.run {
                    // Only the tab's left edge is checked: with a width of 400, a tab at x 380
                    // counts even if most of it lies past the edge.
                    takeIf { (!impressionSet.contains(i)) && x <= this@ZTabsLayout.measuredWidth }?.let {
                        impressionListener?.onTabImpressed(getTabAt(i))
                        impressionSet.add(i)
                    }
                }
            }
        }
    }

    // reports tabs that scroll into view
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        if (impressionListener != null) {
            val tabStrip = getChildAt(0) as? ViewGroup
            val tabStripChildCount = tabStrip?.childCount ?: 0
            for (i in 0 until tabStripChildCount) {
                tabStrip?.getChildAt(i)?.run {
                    // Example: with a width of 400 and a scroll to l 300, this reports unreported
                    // tabs whose x is at most 700.
                    takeIf { (!impressionSet.contains(i)) && ((l + this@ZTabsLayout.measuredWidth) >= x) }?.let {
                        impressionListener?.onTabImpressed(getTabAt(i))
                        impressionSet.add(i)
                    }
                }
            }
        }
    }

    /** Told when a tab is selected. */
    interface OnTabSelectedListener {
        fun onTabSelected(tab: TabLayout.Tab?)
    }

    interface TabImpressionListener {
        fun onTabImpressed(tab: TabLayout.Tab?)
    }
}
