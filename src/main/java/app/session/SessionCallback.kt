package app.session

/** Reacts to a change of the session's context (a new city) by starting a new app session. */
class SessionCallback(private val sessionManager: SessionManager) {

    fun onSessionChanged() {
        sessionManager.startNewSession()
    }
}
