package app.tabbed.home

import android.content.Context
import app.prefs.BasePrefs
import com.application.zomato.app.ZomatoApp

object TabHighlightPrefs : BasePrefs() {

    /**
     * All highlight values live in the tab_highlight_pref file.
     */
    override fun getPrefsName(): String = "tab_highlight_pref"

    /**
     * Uses the application instance as context, not an activity.
     */
    override fun getContext(): Context = ZomatoApp.getInstance()

    /**
     * A tab is highlighted while the server's checksum differs from the one stored when the user
     * last opened it; a tab without a checksum is never highlighted.
     */
    fun shouldHighlight(trackId: String?, checksum: String?): Boolean {
        if (checksum.isNullOrEmpty()) return false
        return preferences.getString(trackId ?: "", null) != checksum
    }

    /** Stores the checksum of the tab the user opened, which clears its highlight. */
    fun setHighlightChecksum(trackId: String?, checksum: String) {
        preferences.edit().putString(trackId ?: "", checksum).apply()
    }
}
