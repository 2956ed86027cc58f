// Stand-in for the app's wrapper around a third-party support-chat SDK (Udesk), which Maven
// Central does not serve. Starting a session only logs the action id asked for: no chat opens
// and nothing is sent.
package app.support

import android.util.Log

object UdeskWrapper {

    /** Starts a support session for [actionId]; the stand-in only logs it. */
    @JvmStatic
    fun startUdeskSession(actionId: Int) {
        Log.d("UdeskWrapper", "support session asked for action $actionId")
    }
}
