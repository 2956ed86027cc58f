package app.ordering.library.common.preferences.helpers

import app.analytics.AnalyticsTracker
import com.library.zomato.ordering.preferences.data.UserPreferencePageData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Analytics of the food preferences sheet: the page shown, how it was closed, what was saved. */
class UserPrefTracker {

    fun trackPage(pageData: UserPreferencePageData?) {
        AnalyticsTracker.trackEvent("UserPreferenceSheetShown", pageData?.header?.title?.text, null, null, null)
    }

    /** [source]: what closed the sheet (cross, back_button, outside, submit). */
    fun trackDismiss(pageData: UserPreferencePageData?, source: String?) {
        AnalyticsTracker.trackEvent("UserPreferenceSheetDismissed", source, pageData?.header?.title?.text, null, null)
    }

    fun trackSavePreference(buttonData: ButtonData?, selectedId: String) {
        AnalyticsTracker.trackEvent("UserPreferenceSaved", selectedId, buttonData?.text, null, null)
    }
}
