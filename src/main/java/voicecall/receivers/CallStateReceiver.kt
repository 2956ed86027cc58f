/*
 * Receives a broadcast and then registers a listener for phone call state changes. Whenever the
 * phone goes off hook, the listener asks CallManager to end the call.
 */
package voicecall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.voicecallsdk.helpers.CallManager

class CallStateReceiver(context: Context) : BroadcastReceiver() {

    /**
     * A single listener is created per receiver, so each broadcast re-registers that same
     * instance.
     */
    private val listener = CallStateListener(context)

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // A null context makes this cast fail, and the catch block logs that failure.
            val callManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            callManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * CallStateListener handling call states
     */
    class CallStateListener(private val context: Context) : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // Only the off-hook state triggers endCall; the idle and ringing states pass straight
            // to the superclass.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                CallManager.endCall(context)
            }
            super.onCallStateChanged(state, phoneNumber)
        }
    }
}
