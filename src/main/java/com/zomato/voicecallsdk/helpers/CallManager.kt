package com.zomato.voicecallsdk.helpers

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.core.voicecall.push.NotificationHelper
import app.voice.push.VoiceMessageHandler
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice
import com.zomato.voicecallsdk.service.CallService
import com.zomato.voicecallsdk.service.VoipConnectionService
import java.lang.ref.WeakReference

/**
 * The one place that holds the state of the current voice call: the pending invite, the live call,
 * its parameters, the audio route and the notification shown for it. Services, receivers and the
 * call screen all act through it, and it tells the screen what happened with local broadcasts
 * (CALL_CONNECTED, CALL_RINGING, CALL_RECONNECTING, CALL_RECONNECTED).
 */
object CallManager {

    private const val LOG_TAG = "CALL_MANAGER"
    private const val EVENTS_TABLE = "voip_events"

    /** Events sent to analytics; the names are the values reported. */
    enum class States {
        INCOMING,
        OUTGOING,
        RINGING,
        CONNECTED,
        RECONNECTING,
        RECONNECTED,
        FAILURE,
        DISCONNECTED,
        CANCELLED,
        REJECTED,
        MUTE_ON,
        MUTE_OFF,
        SPEAKER_ON,
        EARPIECE_ON,
        HEADPHONES_ON,
        BLUETOOTH_ON,
        DEVICE_REGISTERED,
        DEVICE_REGISTERED_FAILED,
        DEVICE_UNREGISTERED,
        DEVICE_UNREGISTERED_FAILED
    }

    @JvmField
    val callParams: HashMap<String, String> = HashMap()

    @JvmField
    var callInvite: CallInvite? = null

    @JvmField
    var call: Call? = null

    @JvmField
    var notificationId: Int = 0

    @JvmField
    var isOutgoing: Boolean = false

    @JvmField
    var accessToken: String? = null

    /** elapsedRealtime at which the call connected, 0 while it has not. */
    @JvmField
    var callStartTime: Long = 0L

    @JvmField
    var isConnected: Boolean = false

    @JvmField
    var selectedAudioDevice: AudioDevice? = null

    /** Name of the route last chosen or switched to: Earpiece, Speakerphone, Wired Headset or Bluetooth. */
    @JvmField
    var selectedAudioType: String = "Earpiece"

    @JvmField
    var notificationHelper: NotificationHelper? = null

    /** Tells whether the line is already busy with another call. */
    @JvmField
    var headsetChecker: VoiceMessageHandler? = null

    @JvmField
    var telecomManager: TelecomManager? = null

    @JvmField
    var phoneAccountHandle: PhoneAccountHandle? = null

    private var appContext: Context? = null
    private var audioSwitch: AudioSwitch? = null
    private var bluetoothHeadset: BluetoothHeadset? = null

    /** Sets up the helpers once; later calls keep what is there. */
    fun init(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        if (notificationHelper == null) notificationHelper = NotificationHelper(WeakReference(app))
        if (headsetChecker == null) headsetChecker = VoiceMessageHandler()
        if (telecomManager == null) telecomManager = app.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
    }

    fun sendAnalyticsEvent(
        context: Context?,
        eventName: String?,
        errorMessage: String? = null,
        extras: Map<String, String>? = null
    ) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName ?: ""
        builder.var1 = callParams["CallSid"] ?: ""
        builder.var2 = callParams["OrderId"] ?: ""
        builder.var3 = if (isOutgoing) "outgoing" else "incoming"
        builder.var4 = errorMessage ?: ""
        extras?.let { builder.params.putAll(it) }
        AnalyticsTracker.track(builder.build(), EVENTS_TABLE)
    }

    fun logEvent(eventName: String, message: String?, errorCode: Int?) {
        Log.d(LOG_TAG, "$eventName ${message ?: ""} ${errorCode ?: ""}")
        sendAnalyticsEvent(appContext, eventName, listOfNotNull(message, errorCode?.toString()).joinToString(" ").ifEmpty { null })
    }

    /** Places the outgoing call described by callParams with accessToken. */
    fun connect(context: Context, listener: Call.Listener) {
        init(context)
        val options = ConnectOptions.Builder(accessToken ?: "").params(HashMap(callParams)).build()
        call = Voice.connect(context, options, listener)
        activateAudio(context)
    }

    /**
     * Answers the pending invite. With READ_PHONE_STATE (or before M) the call service answers it;
     * otherwise the Telecom connection's listener takes the call.
     */
    fun acceptCall(context: Context) {
        init(context)
        val invite = callInvite ?: return
        notificationHelper?.notificationManager?.cancel(notificationId)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            context.startService(Intent(context, CallService::class.java).apply { action = "ACTION_ACCEPT" })
        } else {
            val listener = VoipConnectionService.activeConnection?.callListener ?: return
            call = invite.accept(context, listener)
            activateAudio(context)
        }
    }

    /** Declines the pending invite and drops its notification. */
    fun reject(context: Context) {
        callInvite?.let {
            it.reject(context)
            sendAnalyticsEvent(context, States.REJECTED.name)
        }
        callInvite = null
        notificationHelper?.notificationManager?.cancel(notificationId)
    }

    /**
     * Hangs up: a live call is disconnected (its listener then tears down), a call still ringing
     * in is rejected, and the screen is told the call is over.
     */
    fun endCall(context: Context) {
        val current = call
        if (current != null) {
            current.disconnect()
            disconnect(context)
        } else {
            reject(context)
            disconnect(context)
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("CALL_DISCONNECTED"))
        }
    }

    /**
     * Releases the call. shouldStop also releases the audio routing; shouldStopSelf means the
     * caller is the call service and stops itself, otherwise the service is stopped here. clear
     * forgets the call's parameters too.
     */
    fun disconnect(
        context: Context,
        shouldStop: Boolean = false,
        shouldStopSelf: Boolean = false,
        clear: Boolean = false
    ) {
        call?.let {
            call = null
            it.disconnect()
        }
        callInvite = null
        isConnected = false
        callStartTime = 0L
        notificationHelper?.notificationManager?.cancel(notificationId)
        audioSwitch?.deactivate()
        if (shouldStop) {
            audioSwitch?.stop()
            audioSwitch = null
            selectedAudioDevice = null
            selectedAudioType = "Earpiece"
        }
        if (!shouldStopSelf) {
            context.stopService(Intent(context, CallService::class.java))
        }
        if (clear) {
            callParams.clear()
            accessToken = null
            isOutgoing = false
        }
    }

    fun onCallRinging(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("CALL_RINGING"))
    }

    fun onCallConnected(context: Context, connectedCall: Call) {
        call = connectedCall
        isConnected = true
        callStartTime = SystemClock.elapsedRealtime()
        activateAudio(context)
        sendAnalyticsEvent(context, States.CONNECTED.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("CALL_CONNECTED").apply {
            putExtra("CALL_START_TIME", callStartTime)
        })
    }

    fun onCallReconnecting(context: Context) {
        sendAnalyticsEvent(context, States.RECONNECTING.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("CALL_RECONNECTING"))
    }

    fun onCallReconnected(context: Context) {
        sendAnalyticsEvent(context, States.RECONNECTED.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("CALL_RECONNECTED"))
    }

    /**
     * Keeps the incoming-call notification in the shade, quietly, while the call screen is up
     * and the invite is still unanswered.
     */
    fun showIncomingCallNotification() {
        val invite = callInvite ?: return
        if (call != null) return
        val helper = notificationHelper ?: return
        helper.notificationManager?.notify(
            notificationId,
            helper.buildIncomingNotification(invite, notificationId, NotificationManager.IMPORTANCE_LOW)
        )
    }

    /**
     * Routes audio to the named device (Earpiece, Speakerphone, Wired Headset, Bluetooth) when it
     * is available; the choice is kept either way so the screen can show it.
     */
    fun selectAudioDevice(context: Context, deviceName: String) {
        val switch = audioSwitchFor(context)
        val device = switch.availableAudioDevices.firstOrNull { it.name == deviceName }
        if (device != null) {
            switch.selectDevice(device)
            selectedAudioDevice = device
        }
        selectedAudioType = deviceName
    }

    /** Registers the self-managed phone account the Telecom path of a call goes through. */
    fun registerPhoneAccount(context: Context) {
        init(context)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val label = context.applicationInfo.loadLabel(context.packageManager).toString() + " VoIP"
        val handle = PhoneAccountHandle(ComponentName(context, VoipConnectionService::class.java), label)
        phoneAccountHandle = handle
        val account = PhoneAccount.builder(handle, label)
            .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
            .build()
        try {
            telecomManager?.registerPhoneAccount(account)
        } catch (e: SecurityException) {
            Log.e(LOG_TAG, "phone account not registered", e)
        }
    }

    /** Opens the Bluetooth headset profile so a connected headset can be routed to. */
    fun requestBluetoothHeadset(context: Context) {
        val adapter = try {
            BluetoothAdapter.getDefaultAdapter()
        } catch (e: SecurityException) {
            null
        } ?: return
        try {
            adapter.getProfileProxy(context.applicationContext ?: context, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    if (profile == BluetoothProfile.HEADSET) bluetoothHeadset = proxy as? BluetoothHeadset
                }

                override fun onServiceDisconnected(profile: Int) {
                    if (profile == BluetoothProfile.HEADSET) bluetoothHeadset = null
                }
            }, BluetoothProfile.HEADSET)
        } catch (e: SecurityException) {
            Log.e(LOG_TAG, "bluetooth headset not available", e)
        }
    }

    fun closeBluetoothProxy() {
        val headset = bluetoothHeadset ?: return
        bluetoothHeadset = null
        try {
            BluetoothAdapter.getDefaultAdapter()?.closeProfileProxy(BluetoothProfile.HEADSET, headset)
        } catch (e: SecurityException) {
            Log.e(LOG_TAG, "bluetooth proxy not closed", e)
        }
    }

    private fun audioSwitchFor(context: Context): AudioSwitch =
        audioSwitch ?: AudioSwitch(context.applicationContext ?: context).also { switch ->
            audioSwitch = switch
            switch.start { _, device ->
                selectedAudioDevice = device
                device?.let { selectedAudioType = it.name }
            }
        }

    private fun activateAudio(context: Context) {
        try {
            audioSwitchFor(context).activate()
        } catch (e: RuntimeException) {
            Log.e(LOG_TAG, "audio routing not activated", e)
        }
    }
}
