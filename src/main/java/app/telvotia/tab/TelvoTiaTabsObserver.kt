/*
 * Rebuilds the fragment's tabs each time a TelvoTiaResponse is emitted. It hands the tab list to
 * the pager adapter, then gives each tab the layout has a custom title view colored by selection.
 * It then replaces its TabSelectionListener, sets the indicator color and tab mode from tabConfig,
 * and turns off full-width indicators. Every view lookup goes through requireView, so it must run
 * only while the fragment's view exists.
 */
package app.telvotia.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.user.telvoTia.data.TelvoTiaResponse
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import app.resources3.ResourceUtils
import androidx.lifecycle.Observer

class TelvoTiaTabsObserver(private val fragment: TelvoTiaFragment) : Observer<Any?> {
    /**
     * Kept between emissions so the previous listener can be removed before a new one is added.
     */
    private var tabSelectionListener: TabSelectionListener? = null

    override fun onChanged(tabsResponse: Any?) {
        // Casts in place. Null is allowed and yields zero tabs, while a value of another type
        // throws ClassCastException.
        tabsResponse as TelvoTiaResponse?

        fragment.pagerAdapter?.apply {
            tabResponses = tabsResponse?.tabsList
            fragments.clear()
            notifyDataSetChanged()
        }

        // A null response or tab list gives 0, so the loop does nothing; for example, 3 tabs give
        // indices 0, 1 and 2.
        val tabCount = tabsResponse?.tabsList?.size ?: 0
        for (index in 0 until tabCount) {
            // getTabAt returns null for an index the layout does not have, so that tab is skipped
            // instead of failing.
            fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).getTabAt(index)?.let { tab ->
                val data = tabsResponse?.tabsList
                // The tabs layout is passed as parent only for layout params, with attachToRoot
                // false, because setCustomView attaches the view to the tab.
                tab.setCustomView(LayoutInflater.from(fragment.context).inflate(
                    R.layout.layout_permission_tab_item,
                    fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout),
                    false
                ).apply {
                    // Replaces the row's layout params so it fills the tab's width and wraps its
                    // content height.
                    findViewById<LinearLayout>(com.library.zomato.ordering.R.id.ll_tab).layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    val titleTv = findViewById<ZTextView>(com.library.zomato.ordering.R.id.title)
                    val subTitleTv = findViewById<ZTextView>(com.library.zomato.ordering.R.id.subtitle)

                    // setTextColor below runs later and sets the final text color.
                    titleTv.setMarkdownOrTextData(
                        ZTextData.create(
                            34,
                            data = data?.getOrNull(index)?.tabData?.titleData,
                            colorResId = if (fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).selectedTabPosition == index) {
                                R.color.sushi_grey_800
                            } else {
                                R.color.sushi_grey_600
                            }
                        )
                    )
                    // The subtitle is always hidden here, whatever the tab data holds.
                    subTitleTv.visibility = View.GONE
                    // A selected tab uses its title's own color from the data, falling back to
                    // grey 800 when there is no context or the color cannot be resolved, and any
                    // other tab uses grey 600. For example, with tab 1 selected, tab 0 gets grey
                    // 600.
                    fun getTabTextColor(tabPosition: Int): Int {
                        return if (fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).selectedTabPosition == tabPosition) {
                            fragment.context?.let {
                                it.getColorFromData(data?.getOrNull(index)?.tabData?.titleData?.color)
                                    ?: ResourceUtils.getColor(R.color.sushi_grey_800)
                            } ?: ResourceUtils.getColor(R.color.sushi_grey_800)
                        } else {
                            ResourceUtils.getColor(R.color.sushi_grey_600)
                        }
                    }
                    titleTv.setTextColor(getTabTextColor(index))
                })
            }
        }
        // A new selection listener is added on every emission; the previous one is removed first.
        tabSelectionListener?.let {
            fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).removeOnTabSelectedListener(it)
        }
        val listener = TabSelectionListener(fragment).also { tabSelectionListener = it }
        fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout)
            .addOnTabSelectedListener(listener)
        // Uses the indicator color from tabConfig, falling back to sushi_red_500 when the
        // response, config or color is missing or there is no context.
        fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).setSelectedTabIndicatorColor(
            fragment.context?.let { c ->
                c.getColorFromData(
                    tabsResponse?.tabConfig?.indicatorColor
                ) ?: ResourceUtils.getColor(R.color.sushi_red_500)
            } ?: ResourceUtils.getColor(R.color.sushi_red_500)
        )
        // Only the tab mode with ordinal 1 switches the layout to fixed tabs
        fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).setTabMode(
            if (tabsResponse?.tabConfig?.tabMode?.ordinal == 1) {
                TabLayout.MODE_FIXED
            } else {
                TabLayout.MODE_SCROLLABLE
            }
        )

        // Makes the indicator span only the tab's content instead of its full width; this is
        // applied on every emission.
        fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).setTabIndicatorFullWidth(false)
    }
}
