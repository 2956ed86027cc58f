/*
 * Reacts to the home tab list arriving; null or non-success resources are ignored. On success it
 * picks which tab to show, sets up single- or multi-tab layout, logs a TabsLoaded event, swaps
 * performance traces, hands the tabs to the pager adapter and posts tab selection. The chosen
 * position lives in a Ref.IntRef so the runnable posted to the view pager reads that value when it
 * runs later. It then decides between showing a location prompt on the current location fragment
 * or rebuilding the showcase observer, and finally requests tab tag data.
 */
package app.tabbed.home

import app.ui.utils.safeGet
import app.location.LocationCacheManager
import app.showcase.network.ShowcaseLiveData
import app.tracing.TraceManager
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.Tab
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.tab.SubTabProvider
import kotlin.jvm.internal.Ref
import q8.b0.a
import androidx.lifecycle.Observer

class TabsLoadedObserver<T>(val activity: HomeActivity) : Observer<T> {

    override fun onChanged(value: T) {
        val resource = value as Resource<*>?
        if (resource != null && resource.status == Resource.Status.SUCCESS) {
            var locationPromptShown = false
            activity.isFirstLaunch = false
            activity.tabsLoadedTime = System.currentTimeMillis()
            activity.onTabsFetched()
            val activeTab = (activity.viewModel.homeRepo.homeData.value?.data as HomeData?)?.activeTab

            // Shared with TabSelectionRunnable, which is posted further down.
            val position = Ref.IntRef()
            // Priority: pending tab, then the home data's active tab, then 0; an id not found in
            // the tabs also gives 0.
            position.element = if (activity.pendingTabEnum != null) {
                activity.viewModel.indexOfTab(activity.pendingTabEnum?.id) ?: 0
            } else if (activeTab != null) {
                activity.viewModel.indexOfTab(activeTab) ?: 0
            } else {
                0
            }
            // keep the currently shown tab when tabs are reloaded
            if ((activity.pagerAdapter?.count ?: 0) > 0) {
                if (activity.pendingTabEnum == null) {
                    val viewModel = activity.viewModel
                    val currentTabId = activity.pagerAdapter?.let { adapter ->
                        adapter.getTabItem(activity.binding.viewPager.currentItem)?.id
                    }
                    viewModel.indexOfTab(currentTabId)?.let { position.element = it }
                }
            }
            val pendingSubTab = activity.pendingSubTab
            // A pending subtab is applied and cleared only together with a pending tab; without
            // one it stays pending.
            if (pendingSubTab != null) {
                val pendingTab = activity.pendingTabEnum
                if (pendingTab != null) {
                    activity.switchToTab(pendingTab, pendingSubTab)
                    activity.pendingSubTab = null
                }
            }
            // Cleared on every success so a pending tab is applied once.
            activity.pendingTabEnum = null
            activity.binding.viewPager.setExpectedPosition(position.element)

            // More than one tab posts the multi-tab setup on the home container; zero, one or null
            // data takes the single-tab path.
            if (((resource.data as List<Tab>?)?.size ?: 0) > 1) {
                val container = activity.binding.homeContainer
                container.post(MultipleTabsSetupRunnable(container, activity))
            } else {
                activity.handleSingleTab()
            }

            val loadedTabs = resource.data as List<Tab>?
            val element = position.element
            if (loadedTabs != null && loadedTabs.isNotEmpty()) {
                val subtabs = loadedTabs.safeGet(element)?.subtabs
                val tabId = loadedTabs.safeGet(element)?.id ?: ""
                val fragment = activity.pagerAdapter?.fragments?.get(element)
                val tabsFragment = fragment as? TabsFragment
                // Null when the fragment at this position is not a TabsFragment; empty when it has
                // no subtab providers or the selected provider has no track id.
                val trackId = if (tabsFragment != null) {
                    val subTabs = tabsFragment.subTabProviders
                    if (subTabs != null) {
                        val provider = a.getOrNull(subTabs, tabsFragment.viewPager?.currentItem ?: 0) as SubTabProvider?
                        provider?.extraData?.trackId ?: ""
                    } else {
                        ""
                    }
                } else {
                    null
                }
                // prefer the subtab whose track id matches the selected one, else the first one
                val subtab = subtabs?.firstOrNull { subtab ->
                    trackId != null && subtab.extraData?.trackId?.equals(trackId, ignoreCase = true) == true
                } ?: subtabs?.safeGet(0)
                val subTabId = subtab?.pageTypeEnum?.pageType ?: ""

                val tabsArrayStringBuilder = StringBuilder()
                // Comma-joined ids with no trailing comma, e.g. tabs a, b, c give "a,b,c".
                loadedTabs.forEachIndexed { index, tab ->
                    tabsArrayStringBuilder.append(tab.id)
                    if (index != loadedTabs.size - 1) {
                        tabsArrayStringBuilder.append(",")
                    }
                }
                val tabsLoadedArray = tabsArrayStringBuilder.toString()
                val placeId = LocationCacheManager.place?.placeId ?: ""
                val placeType = LocationCacheManager.place?.placeType ?: ""
                HomeTabsTracker.trackEvent("TabsLoaded", tabId, subTabId, tabsLoadedArray, placeId, placeType)
            }

            // Parsing is finished once tabs are handled, so the parse trace stops and the render
            // trace starts here.
            TraceManager.stopTrace("TAB_PARSED")
            JumboPerfTrace.stopTrace("TAB_PARSED", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
            TraceManager.startTrace("TAB_RENDERED")
            JumboPerfTrace.startTrace("TAB_RENDERED")

            activity.pagerAdapter?.let { adapter ->
                val tabs = resource.data as List<Tab>?
                if (tabs != null) {
                    // Tabs reach the adapter only when an adapter exists and the data is not null.
                    adapter.tabs = tabs
                    adapter.notifyDataSetChanged()
                }
            }
            activity.binding.homeContainer.post(HomeContainerRunnable.INSTANCE)
            // Posted rather than run now, so selection happens on a later main-loop pass after the
            // adapter change above.
            activity.binding.viewPager.post(TabSelectionRunnable(position, this))

            // isFirstLaunch was cleared at the top, so this block runs unless onTabsFetched set it
            // back.
            if (!activity.isFirstLaunch) {
                val viewModel = activity.viewModel
                val locationPrompt = (viewModel.homeRepo.homeData.value?.data as HomeData?)?.location?.locationPrompt
                if (locationPrompt != null) {
                    // Recorded whenever a prompt arrives, whether or not it is shown below.
                    viewModel.locationPromptReceived = true
                }
                if ((locationPrompt?.type != "home_gps_off_prompt" || activity.shouldShowGpsOffPrompt ||
                            locationPrompt?.type != "LOCATION_UPDATION_PROMPT" || activity.shouldShowLocationUpdatePrompt) &&
                    locationPrompt != null && activity.isLocationPromptAllowed
                ) {
                    // A prompt is shown only when the current page is a ConsumerLocationFragment;
                    // gps-off and location-update prompts are one-shot, with their flag cleared
                    // before showing, while other types show each time.
                    val fragment = activity.pagerAdapter?.getFragment(activity.binding.viewPager.currentItem)
                    val locationFragment = fragment as? ConsumerLocationFragment
                    if (locationFragment != null) {
                        if (locationPrompt.type == "home_gps_off_prompt") {
                            if (activity.shouldShowGpsOffPrompt) {
                                activity.shouldShowGpsOffPrompt = false
                                locationPromptShown = locationFragment.showLocationPrompt(locationPrompt)
                            }
                        } else if (locationPrompt.type == "LOCATION_UPDATION_PROMPT") {
                            if (activity.shouldShowLocationUpdatePrompt) {
                                activity.shouldShowLocationUpdatePrompt = false
                                locationPromptShown = locationFragment.showLocationPrompt(locationPrompt)
                            }
                        } else {
                            locationPromptShown = locationFragment.showLocationPrompt(locationPrompt)
                        }
                    }
                }
                // With no prompt shown, any showcase dialog is dismissed and a fresh
                // ShowcaseLiveData replaces the old one's observers, skipped while the activity
                // finishes; prompts are then allowed. After a shown prompt isFirstLaunch is left
                // true instead.
                if (!locationPromptShown) {
                    if (!activity.isFinishing) {
                        activity.showcaseDialog?.dismiss()
                        activity.showcaseLiveData?.removeObservers(activity)
                        ShowcaseLiveData(activity).also { activity.showcaseLiveData = it }
                            .observe(activity, ShowcaseObserver(activity))
                    }
                    if (!activity.isLocationPromptAllowed) {
                        activity.isLocationPromptAllowed = true
                    }
                } else {
                    activity.isFirstLaunch = true
                }
            }
            // Tag data is requested on every successful tab load.
            activity.viewModel?.fetchTabTagData()
        }
    }
}
