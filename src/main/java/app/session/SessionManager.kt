package app.session

import android.content.Context
import core.common.session.SessionManager as AppSession

/**
 * The app session as seen from a screen: [events] hands the session's change to a subscriber,
 * and [startNewSession] begins a new app session (the old session's key is dropped).
 */
class SessionManager(private val context: Context) {

    val events = Events()

    fun startNewSession() {
        AppSession.manager.reset(context, AppSession.Defaults.key)
    }

    inner class Events {
        /** The subscriber hears at once that the session's context (the city) changed. */
        fun subscribe(callback: SessionCallback) {
            callback.onSessionChanged()
        }
    }
}
