package core.common.session

import android.content.Context
import app.resources3.PrefsHelper

/**
 * The app-session clock: a session starts on first use and expires after a given age, after which
 * the launcher resets it (new start time, the session's stored key dropped).
 */
class SessionManager private constructor() {

    /** True once the current session is older than [maxAgeMillis]; the first call starts one. */
    fun isExpired(maxAgeMillis: Int): Boolean {
        val now = System.currentTimeMillis()
        val start = PrefsHelper.getLong(KEY_STARTED_AT, 0L)
        if (start == 0L) {
            PrefsHelper.putLong(KEY_STARTED_AT, now)
            return false
        }
        return now - start > maxAgeMillis
    }

    /** Starts a new session and forgets the value stored under [key]. */
    fun reset(context: Context?, key: String) {
        PrefsHelper.putLong(KEY_STARTED_AT, System.currentTimeMillis())
        PrefsHelper.remove(key)
    }

    object Defaults {
        @JvmField
        val key: String = "app_session_id"
    }

    companion object {
        private const val KEY_STARTED_AT = "app_session_started_at"

        @JvmField
        val manager = SessionManager()
    }
}
