// Stand-in for the card network's one-click (VSC) enrollment SDK client, which is not served: no
// enrollment ever starts, so every request answers "failed" (the CVV page then recaches the card
// without one-click). Members: the constructor, initEnrollment and clearEnrollment, the only ones
// the app calls.
package sdk.payments.core.vsc

import android.content.Context
import android.os.Handler
import android.os.Looper
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.VSCInitData

class VscEnrollmentClient(private val context: Context, private val initData: VSCInitData) {
    /** Answers on the main thread, as the SDK does. */
    fun initEnrollment(listener: VSCListener.InitEnrollmentListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitEnrollmentFailure() }
    }

    /** Drops this device's enrollment of the card; the stand-in never enrolls, so there is none. */
    fun clearEnrollment() {}
}
