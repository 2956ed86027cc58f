package core.common.session

import android.content.Context

/** The signed-in session's configuration, when one was set up (its token and context). */
class SessionConfig(@JvmField val token: String?, @JvmField val context: Context?) {
    companion object {
        @JvmField
        var current: SessionConfig? = null
    }
}
