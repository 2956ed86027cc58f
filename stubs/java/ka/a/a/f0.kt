// Stand-in for the Branch deep-link SDK's logout request (obfuscated alias ka.a.a.f0); see
// io/branch/referral/Branch.kt.
package ka.a.a

import android.content.Context
import io.branch.referral.Branch

class f0(context: Context, listener: Branch.i?) {
    /** whether the request was already handled */
    @JvmField var g: Boolean = false

    /** the listener told of the result */
    @JvmField val i: Branch.i? = listener

    /** Whether the request can be sent (it needs a context). */
    fun c(context: Context?): Boolean = context != null
}
