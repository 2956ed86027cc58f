// Stand-in for the Branch deep-link SDK (io.branch.referral.Branch; the code calls it by its
// obfuscated member names). No Branch server is reachable here: a session always finishes with
// "no referring link" ({"+clicked_branch_link": false}), never with a deferred deeplink, and
// logout requests are accepted locally.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import ka.a.a.f0
import ka.a.a.g
import org.json.JSONObject

class Branch private constructor(
    /** the application context */
    @JvmField val d: Context
) {
    /** Session-start callback (BranchReferralInitListener). */
    interface e {
        fun a(referringParams: JSONObject?, error: g?)
    }

    /** Logout callback (LogoutStatusListener). */
    interface i {
        fun a(loggedOut: Boolean, error: g?)
    }

    /** Session builder (InitSessionBuilder): a = callback, b = link data, c = re-init; a() starts it. */
    class h internal constructor(private val activity: Activity) {
        @JvmField var a: e? = null
        @JvmField var b: Uri? = null
        @JvmField var c: Boolean = false

        fun a() {
            val callback = a ?: return
            Handler(Looper.getMainLooper()).post {
                callback.a(JSONObject().put("+clicked_branch_link", false), null)
            }
        }
    }

    /** Hands a request to the queue (handleNewRequest): a logout is answered at once. */
    fun k(request: f0) {
        request.i?.a(true, null)
    }

    companion object {
        private var instance: Branch? = null

        /** getAutoInstance(context, isReferrable, branchKey) */
        @JvmStatic
        fun f(context: Context, isReferrable: Boolean, branchKey: String?): Branch =
            instance ?: Branch(context.applicationContext).also { instance = it }

        /** sessionBuilder(activity) */
        @JvmStatic
        fun t(activity: Activity): h = h(activity)
    }
}
