/*
 * Handles a bottom navigation tap. It logs profile session end and begin when the tap leaves or
 * enters the profile tab, and fires the tab's click action when switching tabs. It then records
 * the tapped tab as the view model's defaultTabId and sends tap analytics. The profile and switch
 * checks compare against defaultTabId before it is overwritten, so this order is required.
 */
package app.tabbed.home

import app.analytics.AnalyticsTracker
import app.actions.api.ValdaLorPageKey
import app.actions.api.CartAnalytics
import app.analytics.AnalyticsEventData
import app.events.Event
import app.events.EventBus
import app.resources3.PrefsHelper
import app.analytics2.EventTracker
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.TabEnum
import com.zomato.ui.lib.data.OpenStoryClickActionData

class TabClickListener(private val activity: HomeActivity) : BottomNavigationBar.OnTabClickListener {

    override fun onTabClick(index: Int, id: String?, title: String?) {
        val mViewModel = activity.viewModel
        // Leaving profile: the stored tab is profile and the tapped one differs, so the session
        // end event goes out.
        if (mViewModel.defaultTabId == TabEnum.TAB_TYPE_PROFILE.id && mViewModel.defaultTabId != id) {
            AnalyticsEventData.builder().apply { eventName = "profile_session_end"
                var1 = "profile_home"
                var2 = "profile_session_end"
                var5 = ""
                var6 = ""
                var4 = ""
                var3 = "" }
                .send()
        }
        if (id == TabEnum.TAB_TYPE_PROFILE.id && mViewModel.defaultTabId != TabEnum.TAB_TYPE_PROFILE.id) {
            // fire begin event
            AnalyticsEventData.builder().apply { eventName = "profile_session_begin"
                var1 = "profile_home"
                var2 = "profile_session_begin"
                var5 = ""
                var6 = ""
                var4 = ""
                var3 = "" }
                .send()
        }
        // Re-tapping the current tab skips the leaderboard event and the click action.
        if (mViewModel.defaultTabId != id) {
            id?.let { tabId ->
                if (tabId == TabEnum.TAB_TYPE_LEADERBOARD.id) {
                    EventBus.post(Event(ValdaLorPageKey))
                }
                // A story action fires only while its shown count, kept under story_version_ plus
                // the version, is below displayCount, which defaults to 1. For example,
                // displayCount 2 fires on the first two switches only. Any other action fires on
                // every switch.
                mViewModel.getTabById(tabId)?.clickAction?.let { actionItemData ->
                    (actionItemData.actionData as? OpenStoryClickActionData)?.let { storyData ->
                        val currentDisplayCount = PrefsHelper.getInt("story_version_" + storyData.version, 0)
                        if (currentDisplayCount < (storyData.displayCount ?: 1)) {
                            PrefsHelper.putInt("story_version_" + storyData.version, currentDisplayCount + 1)
                            mViewModel.actionEvent.value = actionItemData
                        }
                    } ?: run {
                        mViewModel.actionEvent.value = actionItemData
                    }
                }
            }
        }
        // Callers must pass a non-null id. This must follow the checks above, which still read the
        // previous tab.
        mViewModel.defaultTabId = id!!

        AnalyticsEventData.builder().apply { eventName = "tab_bar_button_tapped"
            var1 = "home_tab"
            var2 = title ?: ""
            var3 = index.toString()
            var4 = "button_tap" }
            .apply {
                if (TabEnum.TAB_TYPE_MEMBERSHIP.id == id) {
                    // For the membership tab, var5 is 1 when the loaded home data marks the user
                    // as red enabled. It is 0 otherwise, including when no home data is loaded.
                    var5 = ((mViewModel.homeRepo.homeData.value?.data as? HomeData)?.redData
                        ?.let {
                            if (it.isUserRedEnabled) {
                                "1"
                            } else {
                                "0"
                            }
                        } ?: "0"
                    )
                    var6 = "gold_member"
                }
                // The go-out tab also gets its own tracker event, on top of the generic one sent
                // below for every tap.
                if (TabEnum.TAB_TYPE_GOOUT.id == id) {
                    EventTracker.track(CartAnalytics.buildCleverTapEvent("Bottom_Nav_Bar_Tapped")
                        .addProperty("Button_Clicked", "GO OUT")
                        .addProperty("Button_Rank", "TAB_TYPE_GOOUT"))
                }
            }.let { AnalyticsTracker.sendEventData(it.build()) }
        EventTracker.track(CartAnalytics.buildCleverTapEvent("Bottom_Nav_Bar_Tapped")
            .addProperty("Button_Clicked", id)
            .addProperty("Button_Rank", index))
    }
}
