/*
 * Runs a voice call as an Android service, where start commands carrying an action string drive
 * the incoming, outgoing, accept, reject and teardown flows. A Twilio Call.Listener forwards call
 * progress to CallManager. Outgoing and accepted calls are given that listener, so their later
 * state changes arrive here, and a failure or disconnect stops the service. The isStopping flag is
 * shared between the listener and the command handler, so a callback does not repeat a teardown
 * that has already begun. The phone state receiver is registered in onCreate and the headset
 * receiver only after a call connects; both are unregistered in onDestroy, which also drops the
 * binder handed to bound clients.
 */
package com.zomato.voicecallsdk.service

import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.voicecall.push.BaseCartItemViewHolder
import app.core.voicecall.push.NotificationHelper
import app.voice.push.VoiceMessageHandler
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.voicecallsdk.CallActivity
import com.zomato.voicecallsdk.call.UserType
import com.zomato.voicecallsdk.helpers.CallManager
import voicecall.receivers.CallStateReceiver
import voicecall.receivers.HeadsetReceiver
import java.lang.ref.WeakReference

internal class CallService : Service() {
    private val logTag = "CALL_SERVICE"
    /**
     * Handed to clients in onBind and set to null in onDestroy, after which binding returns no
     * binder.
     */
    private var binder: CallBinder? = CallBinder()
    /**
     * Set when teardown begins, so the failure and disconnect callbacks stop the service only the
     * first time; the REJECT, DISCONNECTED and CANCEL commands set it without checking it.
     */
    private var isStopping = false
    private var notificationHelper: NotificationHelper? = null
    /**
     * Consulted only through isCallActive, to decide whether a new incoming or outgoing call may
     * proceed.
     */
    private var permissionHelper: VoiceMessageHandler? = null

    // Phone state receiver instance
    private var phoneStateReceiver: CallStateReceiver? = null
    // Headset receiver instance
    private var headsetReceiver: HeadsetReceiver? = null


    /**
     * Returned from onBind so an in-process client can reach this service instance directly
     * through callService.
     */
    inner class CallBinder : Binder() {
        val callService: CallService get() = this@CallService
    }

    /**
     * Passed to CallManager.connect and to the invite's accept, so the Twilio callbacks for calls
     * started here land in this object and are forwarded to CallManager.
     */
    private val callListener = object : Call.Listener {
        override fun onRinging(call: Call) {
            Log.d(logTag, "RINGING")
            CallManager.onCallRinging(this@CallService)
        }

        override fun onConnectFailure(call: Call, error: CallException) {
            Log.e(logTag, "CALL FAILED: " + error.message + " " + error.errorCode)

            CallManager.sendAnalyticsEvent(
                this@CallService,
                CallManager.States.FAILURE.name,
                error.errorCode.toString()
            )
            // The local broadcast carries the numeric error code, so in-app screens learn of the
            // failure before the service tears down.
            LocalBroadcastManager.getInstance(this@CallService)
                .sendBroadcast(Intent("CALL_FAILED").apply {
                    putExtra("ERROR_CODE", error.errorCode)
                })
            // Skips teardown when a disconnect callback or a teardown command has already started
            // it.
            if (!isStopping) {
                isStopping = true
                CallManager.disconnect(this@CallService, shouldStop = true, shouldStopSelf = true)
                stopForeground(true)
                stopSelf()
            }
        }

        override fun onConnected(call: Call) {
            Log.d(logTag, "CONNECTED")

            // Register headset plug unplug receiver only when call has started
            registerReceiver(
                headsetReceiver,
                IntentFilter(Intent.ACTION_HEADSET_PLUG).apply {
                    // Bluetooth ACL connect and disconnect events also reach the headset receiver,
                    // alongside wired plug changes.
                    addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                })

            CallManager.onCallConnected(this@CallService, call)
        }

        override fun onReconnecting(call: Call, callException: CallException) {
            Log.d(logTag, "RECONNECTING")
            CallManager.onCallReconnecting(this@CallService)

        }

        override fun onReconnected(call: Call) {
            Log.d(logTag, "RECONNECTED")
            CallManager.onCallReconnected(this@CallService)
        }

        override fun onDisconnected(call: Call, error: CallException?) {
            Log.d(logTag, "DISCONNECTED: " + error?.message)
            // With no error, error?.errorCode is null, and toString() then yields the literal
            // string "null" as the event detail.
            CallManager.sendAnalyticsEvent(
                this@CallService,
                CallManager.States.DISCONNECTED.name,
                error?.errorCode.toString()
            )
            if (!isStopping) {
                isStopping = true
                CallManager.disconnect(this@CallService, shouldStop = true, shouldStopSelf = true)
                stopForeground(true)
                stopSelf()
            }
            // Unlike the failure path, this broadcast is sent after teardown has been requested.
            LocalBroadcastManager.getInstance(this@CallService)
                .sendBroadcast(Intent("CALL_DISCONNECTED"))
        }


        override fun onCallQualityWarningsChanged(
            call: Call,
            currentWarnings: Set<Call.CallQualityWarning?>,
            previousWarnings: Set<Call.CallQualityWarning?>
        ) {
            // Only defers to the interface default, so quality warnings are not acted on here.
            super.onCallQualityWarningsChanged(call, currentWarnings, previousWarnings)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onCreate() {
        super.onCreate()
        Log.d(logTag, "CALL SERVICE CREATED: $this")
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
            // Raises the voice call stream to its maximum each time the service is created; flag 0
            // shows no volume UI.
            setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                0
            )
        }
        // The phone state receiver is registered for the whole life of the service, while the
        // headset receiver is only constructed here and registered in onConnected.
        phoneStateReceiver = CallStateReceiver(this@CallService)
        headsetReceiver = HeadsetReceiver()
        notificationHelper = NotificationHelper(WeakReference(this))
        permissionHelper = VoiceMessageHandler()
        registerReceiver(phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        CallManager.requestBluetoothHeadset(this)
    }

    override fun onDestroy() {
        Log.d(logTag, "SERVICE DESTROYED $this")
        binder = null
        // Closes the Bluetooth headset proxy that onCreate requested.
        CallManager.closeBluetoothProxy()
        notificationHelper = null
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as with the headset receiver when no call connected; the exception is logged
        // instead of crashing the service.
        try {
            unregisterReceiver(phoneStateReceiver)
            unregisterReceiver(headsetReceiver)
        } catch (e: IllegalArgumentException) {
            ZCrashLogger.logException(e)
        }
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With START_STICKY the system may restart the service with a null intent, and this let
        // then does nothing.
        intent?.let {

            it.action?.apply {
                Log.d(logTag, "START COMMAND $this")
                when (this) {
                    "ACTION_INCOMING_CALL" -> {

                        CallManager.sendAnalyticsEvent(this@CallService, CallManager.States.RINGING.name)

                        // An existing CallManager.call, or isCallActive returning true or null (a
                        // null helper counts as busy), makes the new invite be shown as a
                        // notification and rejected.
                        if (CallManager.call != null || permissionHelper?.isCallActive(this@CallService) != false) {
                            // The id is the current time truncated to Int, so it can be negative.
                            // A missing CallerName becomes an empty string, and a missing
                            // ReceiverType or CallerType defaults to UserType.CUSTOMER.name.
                            notificationHelper?.showIncomingNotification(
                                System.currentTimeMillis().toInt(),
                                CallManager.callInvite?.customParameters?.get("CallerName").orEmpty(),
                                CallManager.callInvite?.customParameters?.get("CallerImageUrl"),
                                CallManager.callInvite?.customParameters?.get("ReceiverType") ?: UserType.CUSTOMER.name,
                                CallManager.callInvite?.customParameters?.get("CallerType") ?: UserType.CUSTOMER.name)
                            CallManager.callInvite?.reject(this@CallService)
                        } else {
                            // With no pending invite there is nothing to answer, so the command
                            // ends without launching the activity.
                            val call = CallManager.callInvite ?: return START_STICKY
                            BaseCartItemViewHolder.prepareIncomingCall()

                            // On O and later, when the app process is below STARTED (in the
                            // background), the service enters the foreground with the incoming
                            // notification before the activity launch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    val notificationId: Int = CallManager.notificationId
                                    var priority = NotificationManager.IMPORTANCE_HIGH
                                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) priority =
                                        NotificationManager.IMPORTANCE_LOW // for when app is in foreground
                                    val notification =
                                        notificationHelper?.buildIncomingNotification(
                                            call,
                                            notificationId,
                                            priority
                                        )
                                    this@CallService.startForeground(notificationId, notification)
                                }
                            }

                            // Launch the CallActivity to show the incoming call
                            val launchIntent = Intent(this@CallService, CallActivity::class.java)
                            launchIntent.action = "ACTION_INCOMING_CALL"
                            // NEW_TASK is needed to start an activity from a service context;
                            // SINGLE_TOP delivers the intent to a CallActivity already on top
                            // instead of stacking another.
                            launchIntent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(launchIntent)
                        }
                    }
                    "ACTION_OUTGOING_CALL" -> {
                        // Only an explicit false proceeds; true or a null helper leaves the
                        // command ignored.
                        if (permissionHelper?.isCallActive(this@CallService) == false) {
                            // The service enters the foreground with the outgoing notification
                            // before connect, so it is already foreground when the listener starts
                            // receiving callbacks.
                            startForeground(
                                CallManager.notificationId,
                                notificationHelper?.buildOutgoingNotification(
                                    CallManager.callParams,
                                    CallManager.notificationId
                                )
                            )
                            CallManager.connect(this@CallService, callListener)
                        }
                    }
                    "ACTION_ACCEPT" -> {
                        // accept gives Twilio this listener and returns the live Call, which is
                        // stored for the busy check above; with no invite the stored call becomes
                        // null.
                        CallManager.call =
                            CallManager.callInvite?.accept(this@CallService, callListener)
                        // start the call screen in case it wasn't already active
                        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            val launchIntent = Intent(this@CallService, CallActivity::class.java)
                            launchIntent.flags =
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            launchIntent.action = "ACTION_ACCEPT"
                            startActivity(launchIntent)
                        }
                    }
                    "ACTION_REJECT" -> {
                        // The invite is rejected first, then teardown asks CallManager to stop as
                        // well; DISCONNECTED below differs only in passing shouldStop false.
                        CallManager.reject(this@CallService)
                        isStopping = true
                        CallManager.disconnect(
                            this@CallService,
                            shouldStop = true,
                            shouldStopSelf = true
                        )
                        stopForeground(true)
                        stopSelf()
                    }
                    "ACTION_DISCONNECTED" -> {
                        isStopping = true
                        CallManager.disconnect(
                            this@CallService,
                            shouldStop = false,
                            shouldStopSelf = true
                        )
                        stopForeground(true)
                        stopSelf()
                    }
                    "ACTION_CANCEL_CALL" -> {
                        // Cancel stops the service without calling CallManager at all.
                        isStopping = true
                        stopForeground(true)
                        stopSelf()
                    }
                }
            }
        }

        // START_STICKY is returned for every action, including unknown ones, and also by the early
        // return above.
        return START_STICKY
    }
}
