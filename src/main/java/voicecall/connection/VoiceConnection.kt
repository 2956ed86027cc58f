/*
 * Bridges an Android telecom Connection to a Twilio voice call by forwarding each framework event
 * (answer, reject, disconnect, hold, state changes) to CallManager, with the context held weakly.
 * Its Call.Listener is handed to CallManager when the connection starts dialing and reports call
 * progress back. On connect the listener registers a headset and Bluetooth receiver; on disconnect
 * or failure it informs CallManager and sends a local broadcast. releaseCall is the closing step:
 * it unregisters that receiver and destroys the connection.
 */
package voicecall.connection

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telecom.Connection
import android.telecom.DisconnectCause
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.voicecallsdk.helpers.CallManager
import voicecall.receivers.HeadsetReceiver
import java.lang.ref.WeakReference

/**
 * Because the context is weak, each handler skips its CallManager work once the context has been
 * collected.
 */
class VoiceConnection(val contextRef: WeakReference<Context>) : Connection() {

    private val logTag = "CALL_CONNECTION"

    /**
     * Set only in onConnected; releaseCall unregisters it.
     */
    private var headsetReceiver: HeadsetReceiver? = null

    val callListener = object : Call.Listener {
        override fun onRinging(call: Call) {
        }

        override fun onConnected(call: Call) {
            contextRef.get()?.let {
                CallManager.onCallConnected(it, call)

                headsetReceiver = HeadsetReceiver()
                // Covers wired headset plug events and Bluetooth link connect and disconnect, so
                // HeadsetReceiver hears of device changes while the call is live.
                val headsetIntentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
                headsetIntentFilter.apply {
                    addAction(android.bluetooth.BluetoothDevice.ACTION_ACL_CONNECTED)
                    addAction(android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED)
                }
                it.registerReceiver(headsetReceiver, headsetIntentFilter)
            }
        }

        override fun onReconnecting(call: Call, callException: CallException) {
            contextRef.get()?.let {
                CallManager.onCallReconnecting(it)
            }
        }

        override fun onReconnected(call: Call) {
            contextRef.get()?.let {
                CallManager.onCallReconnected(it)
            }
        }

        override fun onDisconnected(call: Call, e: CallException?) {
            // This runs before the context check, so the telecom connection is marked disconnected
            // even if the context is gone.
            this@VoiceConnection.setDisconnected(DisconnectCause(DisconnectCause.LOCAL, "Disconnected", "Disconnected", "Disconnected", 95))
            contextRef.get()?.let {
                // With no exception the code is sent as the string "null", because Kotlin's
                // toString on a null Int? yields that.
                CallManager.sendAnalyticsEvent(it, CallManager.States.DISCONNECTED.name, e?.errorCode.toString())
                CallManager.disconnect(it)
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("CALL_DISCONNECTED"))
            }

        }

        override fun onConnectFailure(call: Call, callException: CallException) {
            contextRef.get()?.let {
                CallManager.sendAnalyticsEvent(it, CallManager.States.FAILURE.name, callException.errorCode.toString())
                val errorCode = callException.errorCode
                CallManager.disconnect(it)
                // Listeners of CALL_FAILED read the Twilio error code from the ERROR_CODE int
                // extra.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("CALL_FAILED").apply {
                    putExtra("ERROR_CODE", errorCode)
                })
            }
        }
    }

    /**
     * Hold is treated as hanging up: this calls CallManager.disconnect, and STATE_HOLDING below
     * calls endCall.
     */
    override fun onHold() {
        contextRef.get()?.let {
            CallManager.disconnect(it)
        }
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
        contextRef.get()?.let {
            when (state) {
                STATE_RINGING -> {
                    CallManager.onCallRinging(it)
                }
                STATE_DIALING -> {
                    // This hands callListener to CallManager, which is how the listener above gets
                    // attached for a dialing call.
                    CallManager.connect(it, callListener)
                    CallManager.onCallRinging(it)
                }
                STATE_DISCONNECTED -> {
                    CallManager.endCall(it)
                }
                STATE_HOLDING -> {
                    CallManager.endCall(it)
                }
            }

        }

    }

    override fun onAnswer() {
        contextRef.get()?.let {
            CallManager.acceptCall(it)
        }
    }

    override fun onReject() {
        contextRef.get()?.let {
            CallManager.reject(it)
        }
        setDisconnected(DisconnectCause(DisconnectCause.REMOTE, "REJECTED"))
    }

    override fun onDisconnect() {
        contextRef.get()?.let {
            CallManager.disconnect(it)
        }
        setDisconnected(DisconnectCause(DisconnectCause.LOCAL, "Disconnected"))
    }

    override fun onAbort() {
        contextRef.get()?.let {
            CallManager.disconnect(it)
        }
        setDisconnected(DisconnectCause(DisconnectCause.REJECTED))
    }

    override fun onShowIncomingCallUi() {
        CallManager.notificationHelper?.apply {
            // Requires CallManager.callInvite to be set whenever a notification helper exists. The
            // notification reuses CallManager.notificationId, so a later notify or cancel with
            // that id acts on it.
            val callInvite = CallManager.callInvite!!
            val notificationId = CallManager.notificationId
            notificationManager?.let {
                it.notify(notificationId, createNotification(callInvite, notificationId, 4))
            }
        }
    }

    fun releaseCall(contextRef: WeakReference<Context>) {
        setDisconnected(DisconnectCause(DisconnectCause.REMOTE, "Rejected"))
        // If the receiver is not registered, the IllegalArgumentException is logged instead of
        // thrown, so release still reaches destroy().
        try {
            contextRef.get()?.let {
                it.unregisterReceiver(headsetReceiver)
            }
        } catch (e: IllegalArgumentException) {
            ZCrashLogger.logException(e)
        }
        destroy()
    }
}
