package app.tabbed.home

import android.content.Context
import app.prefs.BasePrefs
import com.application.zomato.app.ZomatoApp

object TabHighlightPrefs : BasePrefs() {

    /**
     * All highlight values live in the tab_highlight_pref file.
     */
    override val prefsName: String
        get() = "tab_highlight_pref"

    /**
     * Uses the application instance as context, not an activity.
     */
    override val context: Context
        get() = ZomatoApp.getInstance()
}
