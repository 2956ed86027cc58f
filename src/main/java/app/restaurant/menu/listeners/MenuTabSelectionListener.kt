/*
 * Keeps the restaurant page in step with its tabs. TabLayout reports the old tab as unselected
 * before the new one as selected. Unselection records the old tab in pendingTabIndex and
 * pendingTabName and tears down its views. Selection then reads those values as the previous tab
 * for the slide direction and the analytics event. Tab ids are compared with "review" and "menu"
 * ignoring case. A selected tab opens the review container or tells its card how to slide, shows
 * or hides the menu views, and stores its id on the view model.
 */
package app.restaurant.menu.listeners

import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import foundation.base.helpers.functions.getItemAt
import app.resources3.ResourceUtils
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.ReviewInteractionSource
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.utils.findTabCardIndex
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class MenuTabSelectionListener(
    private val activity: ResMenuCartActivity,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The selected title turns green; onTabUnselected turns it back to grey.
        tab
            ?.customView
            ?.findViewById<ZTextView>(R.id
                .title)
            ?.setTextColor(
                ResourceUtils.getColor(
                    com.application.zomato.R.color.sushi_green_500,
                ),
            )

        tab
            ?.let { t ->
                val position = t.position
                // A tab with no data or no id is only recoloured.
                activity.tabsAdapter?.tabs?.getItemAt(position)?.let { tabData ->
                    tabData
                        .id
                        ?.let { tabId ->
                            if (tabId.equals("review", ignoreCase = true) &&
                                (activity.binding?.cartContainer == null || activity.binding?.cartContainer?.visibility != View.VISIBLE)
                            ) {
                                // This branch also runs when the binding or the cart container is
                                // null. Then only the animation and the interaction source update
                                // take effect.
                                activity.binding?.cartContainer?.visibility = View.VISIBLE
                                activity.binding?.headerView?.visibility = View.GONE
                                ResMenuCartActivity.animateContainer(activity, true)
                                // A review opened from the rating icon keeps RATING_ICON so the
                                // event below reports it; the source is reset after logging.
                                if (activity.interactionSource != ReviewInteractionSource.RATING_ICON) {
                                    activity.interactionSource = ReviewInteractionSource.TAB_ICON
                                }
                            } else {
                                // Tell the tab's card which way to slide its blocks
                                activity.adapter?.items?.let { findTabCardIndex(it, tabId) }?.let { index ->
                                    val data =
                                        activity
                                            .adapter
                                            ?.getItem(
                                                index,
                                            ) as? V2RestaurantCardDataType4
                                    // True when the new tab lies after the one just left. Going
                                    // from 1 to 2 gives true and from 2 to 0 gives false. With no
                                    // tab left (-1), any position gives true.
                                    data?.slideOutBlocks = position > activity.pendingTabIndex

                                    // The card data is passed as the change payload. If the cast
                                    // failed it is null and the item is rebound without a payload.
                                    activity
                                        .adapter
                                        ?.notifyItemChanged(
                                            index,
                                            data,
                                        )
                                }
                            }

                            // Returning to menu restores the views that onTabUnselected hid. The
                            // tabs stay hidden if the fragment says so for its latest tabs layout
                            // content.
                            if (tabId.equals("menu", ignoreCase = true)) {
                                activity.binding?.headerView?.visibility = View.VISIBLE
                                activity.recyclerView?.visibility = View.VISIBLE
                                val menuFragment = activity.menuFragment2
                                if (menuFragment != null &&
                                    menuFragment.shouldHideTabs(menuFragment.viewModel?.getTabsLayoutEvent()?.value?.content)
                                ) {
                                    activity.tabsLayout?.visibility = View.GONE
                                } else {
                                    activity.tabsLayout?.visibility = View.VISIBLE
                                }
                            } else {
                                // Every other tab hides the header, including review, which
                                // already hid it.
                                activity.binding?.headerView?.visibility = View.GONE
                            }

                            activity.viewModel2?.selectedTabId =
                                tabId
                            // Sent as an empty string when the init model or its id is null.
                            val resId = activity.initModel2?.resId?.toString() ?: ""

                            AnalyticsTracker.trackEvent(
                                AnalyticsEvent.builder().apply {
                                    eventName = "ResPageTabSelected"
                                    // var3 is the tab left just before, recorded by
                                    // onTabUnselected.
                                    var1 = resId
                                    var2 = activity.selectedTabKey
                                    var3 = activity.pendingTabName
                                    var4 = tabId
                                    var5 =
                                        activity
                                            .interactionSource
                                            .getSource()
                                }.build(),
                                "",
                            )

                            // Resetting here means the next selection reports TAB_ICON unless
                            // RATING_ICON is set first.
                            activity.interactionSource = ReviewInteractionSource.TAB_ICON
                        }
                }
            }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // A null tab records -1, which the next selection treats as lying before every tab.
        activity.pendingTabIndex = tab?.position ?: -1
        tab?.let { t ->
            activity.tabsAdapter?.tabs?.getItemAt(t.position)?.let { tabData ->
                tabData
                    .id
                    ?.let { tabId ->
                        activity.pendingTabName = tabId
                        // Leaving review animates the container closed. Leaving menu hides the
                        // list and tabs, which selecting menu shows again.
                        if (tabId.equals("review", ignoreCase = true)) {
                            ResMenuCartActivity.animateContainer(activity, false)
                        }

                        if (tabId.equals("menu", ignoreCase = true)) {
                            activity.recyclerView?.visibility = View.GONE
                            activity.tabsLayout?.visibility = View.GONE
                        }
                    }
            }
        }

        tab?.customView?.let {
            it.findViewById<ZTextView>(R.id.title)?.setTextColor(
                ResourceUtils.getColor(
                    com.application.zomato.R.color.sushi_grey_400,
                ),
            )
            // The unselected tab's background is cleared as well as its title colour.
            it.background = null
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
