/*
 * Serves as the Android Telecom ConnectionService for calls. For incoming and outgoing requests it
 * builds a VoiceConnection, labels it with the caller or receiver name from the request extras,
 * marks it VoIP and, where supported, self-managed, then publishes it in the shared
 * activeConnection. A failed outgoing request disconnects through CallManager and shows a toast.
 * onDestroy releases the published connection and clears it, and start commands reject or end
 * calls through CallManager.
 */
package com.zomato.voicecallsdk.service

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.DisconnectCause
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.resources3.ResourceUtils
import com.zomato.voicecallsdk.R
import com.zomato.voicecallsdk.helpers.CallManager
import voicecall.connection.VoiceConnection
import java.lang.ref.WeakReference

/**
 * Annotated for API 23 and above, so it must not be started on older releases.
 */
@RequiresApi(Build.VERSION_CODES.M)
internal class VoipConnectionService : ConnectionService() {

    companion object {
        /**
         * Being in the companion object, it is static: visible across service instances and to
         * other code. Each new connection replaces it, and onDestroy sets it back to null.
         */
        var activeConnection: VoiceConnection? = null
    }
    private val logTag = "CALL_CONNECTION_SERVICE"

    override fun onCreate() {
        super.onCreate()
        Log.d(logTag, "CREATED $this")
        CallManager.requestBluetoothHeadset(this)
    }

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        val myComponentName = ComponentName(this, VoipConnectionService::class.java)

        // Only a request with an account handle, whose connection manager account names this
        // service, gets a real connection; any other request gets a failed connection with
        // DisconnectCause.ERROR.
        if (request?.accountHandle != null) {
            if (myComponentName == connectionManagerPhoneAccount?.componentName) {
                val extras = request?.extras
                val connection = VoiceConnection(
                    WeakReference(this))

                // A missing CallerName extra becomes the literal string "null" through toString().
                connection.setCallerDisplayName(extras?.get("CallerName").toString(), TelecomManager.PRESENTATION_ALLOWED)
                // The state calls run in order, so the connection ends up ringing after passing
                // through initializing and active.
                connection.setInitializing()
                connection.setActive()
                // PROPERTY_SELF_MANAGED is only set on API 25 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    connection.connectionProperties = Connection.PROPERTY_SELF_MANAGED
                }
                connection.setAudioModeIsVoip(true)
                connection.setRinging()

                connection.onShowIncomingCallUi()
                activeConnection = connection
                return connection
            }
        }

        val failedConnection = Connection.createFailedConnection(DisconnectCause(DisconnectCause.ERROR))
        return failedConnection
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        Log.d(logTag, "INCOMING FAILED: $request")
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)

    }

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        val extras = request?.extras
        val connection = VoiceConnection(
            WeakReference(this)
        )

        // A missing ReceiverName becomes the string "null". After the state calls below, the
        // connection ends in the dialing state.
        connection.setCallerDisplayName(extras?.get("ReceiverName").toString(), TelecomManager.PRESENTATION_ALLOWED)
        connection.setInitializing()
        connection.setActive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            connection.connectionProperties = Connection.PROPERTY_SELF_MANAGED
        }
        connection.setDialing()

        connection.setAudioModeIsVoip(true)
        activeConnection = connection
        return connection
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        Log.d(logTag, "OUTGOING FAILED: $request")
        // Ends the CallManager call and shows a short outgoing_failed toast before the default
        // handling runs.
        CallManager.disconnect(this)
        Toast.makeText(
            this, ResourceUtils.getString(R.string.outgoing_failed), Toast.LENGTH_SHORT
        ).show()
        super.onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount, request)
    }


    override fun onDestroy() {
        // Releases the published connection before clearing it, so later readers see null.
        activeConnection?.releaseCall(WeakReference(this))
        CallManager.closeBluetoothProxy()
        activeConnection = null
        Log.d(logTag, "DESTROYED $this")
        super.onDestroy()
    }

    /**
     * REJECT and DISCONNECTED go to CallManager; other actions and null intents do nothing.
     * START_STICKY asks the system to recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            it.action?.apply {
                when (this) {
                    "ACTION_REJECT" -> CallManager.reject(this@VoipConnectionService)
                    "ACTION_DISCONNECTED" -> CallManager.endCall(this@VoipConnectionService)
                }
            }
        }

        return START_STICKY
    }
}
