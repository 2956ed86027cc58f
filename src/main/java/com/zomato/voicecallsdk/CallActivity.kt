/*
 * Drives the full-screen voice call screen: it reads call details from its launching intent, shows
 * the outgoing, incoming or ongoing layout, and hands the call work itself to CallManager and
 * CallService. onCreate and onNewIntent start setup, which runs through resumeCallSetup either at
 * once, when READ_PHONE_STATE is missing on API 23+, or after CallService binds and its connection
 * callback fires. The flags acceptPending and outgoingPermissionPending record steps that missing
 * permissions blocked, so each deferred step runs exactly once later: an accept from onResume or
 * resumeCallSetup, an outgoing call from resumeCallSetup. Call progress arrives as in-process
 * broadcasts that CallStateReceiver turns into timer, snackbar and audio-route updates, or that
 * finish the screen. While the activity is resumed, a proximity sensor listener acquires and
 * releases a wake lock through WakeLockHelper.
 */
package com.zomato.voicecallsdk

import android.Manifest
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources3.ResourceUtils
import app.voicecall.ui.AudioRouteClickListener
import app.voicecall.ui.BackClickListener
import app.voicecall.ui.ControlsClickListener
import app.voicecall.ui.EndCallClickListener
import app.voicecall.ui.HangUpClickListener
import app.voicecall.ui.HoldClickListener
import app.voicecall.ui.MuteClickListener
import app.voice.push.VoiceMessageHandler
import app.voice.push.WakeLockHelper
import voicecall.caller.CallerNameFormatter
import app.voicecall.ui.views.CallViewHolder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.zomato.voicecallsdk.call.CallMode
import com.zomato.voicecallsdk.call.UserType
import com.zomato.voicecallsdk.data.CallData
import com.zomato.voicecallsdk.data.UserInfo
import com.zomato.voicecallsdk.helpers.CallManager
import com.zomato.voicecallsdk.helpers.VoipPermissionHelper
import com.zomato.voicecallsdk.service.CallService
import com.zomato.voicecallsdk.service.VoipConnectionService
import com.zomato.zimageloader.ZImageLoader
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * Implements SensorEventListener itself so the proximity sensor can be registered with `this` in
 * onResume and unregistered in onStop.
 */
class CallActivity : AppCompatActivity(), SensorEventListener {

    private val logTag = "CALL_ACTIVITY"
    /**
     * Created on first use. Only setOngoingCall uses it, to ask whether a call is active before
     * restoring the timer.
     */
    private val voiceHelper: VoiceMessageHandler by lazy { VoiceMessageHandler() }
    /**
     * Holds the activity only through a WeakReference. Every permission decision here goes through
     * its areAllPermissionsGranted, and both of its dialogs are shown from here.
     */
    private val permissionHelper: VoipPermissionHelper by lazy {
        VoipPermissionHelper(WeakReference(this))
    }
    /**
     * The sensor manager and sensor stay null on devices without the service or without a
     * proximity sensor. onResume checks the sensor before it registers.
     */
    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null
    private var proximityHelper: WakeLockHelper? = null

    /**
     * Left public and filled in onCreate. Every view access uses ?. so receiver callbacks and
     * setup calls do nothing to the UI if it is null.
     */
    var binding: CallViewHolder? = null

    /**
     * Replaced on each handleIntent from the "call_data" extra. It is null when that extra is
     * missing or is not a CallData.
     */
    private var callData: CallData? = null
    /**
     * Set only by assignUsers. callerUser is this screen's own side and receiverUser the other
     * party, whose name and avatar are shown.
     */
    private var callerUser: UserInfo? = null
    private var receiverUser: UserInfo? = null

    /**
     * Created in onCreate. onDestroy unregisters it from LocalBroadcastManager only while
     * receiverRegistered is true.
     */
    private var callStateReceiver: CallStateReceiver? = null

    private var receiverRegistered = false
    /**
     * onServiceConnected sets callService and serviceBound, and onServiceDisconnected clears only
     * the flag. bindCallService therefore checks both before binding again.
     */
    private var callService: CallService? = null
    private var serviceBound = false

    /**
     * Set by setOngoingCall when an accept had to wait for permissions. It is cleared as soon as
     * onResume or resumeCallSetup performs the accept, so acceptCall runs once.
     */
    private var acceptPending = false
    /**
     * Set when an outgoing call waits behind the permission dialog. resumeCallSetup clears it and
     * then places the call.
     */
    private var outgoingPermissionPending = false

    /**
     * A snapshot of CallManager.callParams taken in handleIntent. buildUserInfo falls back to it
     * when the intent carries no user extras.
     */
    private var callParams: HashMap<String, String>? = null

    /**
     * Receives only in-process broadcasts, through LocalBroadcastManager. The actions it reacts to
     * are exactly those added to the filter in onCreate.
     */
    private inner class CallStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action == null) return

            when (intent.action) {

                "CALL_CONNECTED" -> {
                    // A nonzero CALL_START_TIME becomes the chronometer base, so the shown time
                    // counts from when the call really connected. With 0 or no extra, the base is
                    // the current elapsedRealtime and the timer starts at 00:00.
                    binding?.let { bind ->
                        bind.timerChronometer.base = if (intent.getLongExtra("CALL_START_TIME", 0L) != 0L) {
                            intent.getLongExtra("CALL_START_TIME", 0L)
                        } else {
                            SystemClock.elapsedRealtime()
                        }
                        bind.timerChronometer.start()
                    }
                    updateCallUi(CallMode.ONGOING_CALL)
                }

                "CALL_RINGING" -> {}

                "CALL_FAILED" -> {

                    // Picks a user label from the other party's type and lowercases it for the
                    // error message. Any type other than RIDER or MERCHANT, including null, gets
                    // the customer label.
                    val userName = (when (receiverUser?.userType?.name) {
                        UserType.RIDER.name -> ResourceUtils.getString(R.string.rider_user)
                        UserType.MERCHANT.name -> ResourceUtils.getString(R.string.merchant_user)
                        else -> ResourceUtils.getString(R.string.customer_user)
                    }).lowercase()

                    // Three specific ERROR_CODE values each map to their own message naming the
                    // user label. Any other value, and a missing extra (which reads as 0), shows
                    // the generic error.
                    val message = when (intent.getIntExtra("ERROR_CODE", 0)) {
                        31480 -> ResourceUtils.getString(R.string.user_unavailable, userName)
                        31486 -> ResourceUtils.getString(R.string.user_busy, userName)
                        31603 -> ResourceUtils.getString(R.string.user_declined, userName)
                        else -> ResourceUtils.getString(R.string.something_went_wrong)
                    }

                    Toast.makeText(this@CallActivity, message, Toast.LENGTH_LONG).show()

                    // Unbinds before finishing so the service connection does not outlive the
                    // activity. unbindCallService skips the unbind when READ_PHONE_STATE is
                    // missing on API 23+, since no binding was made in that case.
                    unbindCallService()
                    finish()
                }

                "CALL_RECONNECTING" -> {
                    binding?.let {
                        // Custom 1500 ms snackbar on the root view. If binding is null, the ?:
                        // return exits onReceive without showing anything.
                        val snackbar = Snackbar.make(
                            it.root,
                            ResourceUtils.getString(R.string.reconnecting_state),
                            1500
                        )
                        val circleBarContext = it.root.context
                        // Reaches the snackbar's first child as a SnackbarContentLayout in order
                        // to recolor its action view. This cast relies on the Material snackbar's
                        // internal view layout.
                        val snackbarContentLayout = (snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
                        val textView = snackbarContentLayout.actionView

                        val colorCicleBackground =
                            circleBarContext.resources.getColor(R.color.sushi_yellow_600)
                        val colorTextView =
                            circleBarContext.resources.getColor(android.R.color.white)

                        snackbar.view.setBackgroundColor(colorCicleBackground)
                        textView.setTextColor(colorTextView)

                        snackbar.show()
                    } ?: return
                }

                "CALL_RECONNECTED" -> {
                    // Same snackbar shape as the reconnecting case, but with a green background so
                    // the two states look different.
                    binding?.let {
                        val snackbar = Snackbar.make(
                            it.root,
                            ResourceUtils.getString(R.string.reconnected_state),
                            1500
                        )
                        val circleBarContext = it.root.context

                        val snackbarContentLayout = (snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
                        val textView = snackbarContentLayout.actionView

                        val colorCicleBackground =
                            circleBarContext.resources.getColor(R.color.sushi_green_500)
                        val colorTextView =
                            circleBarContext.resources.getColor(android.R.color.white)

                        snackbar.view.setBackgroundColor(colorCicleBackground)
                        textView.setTextColor(colorTextView)

                        snackbar.show()
                    } ?: return
                }

                "CALL_DISCONNECTED" -> {
                    unbindCallService()
                    finish()
                }

                "CALL_AUDIO_DEVICE_UPDATE" -> {
                    // The route name selects the speaker button's state. Speakerphone shows it
                    // active, Earpiece shows it inactive, and a wired headset or Bluetooth
                    // disables it in grey. Any other name leaves the button and analytics
                    // untouched.
                    when (intent.getStringExtra("SELECTED_AUDIO_TYPE")) {
                        "Speakerphone" -> {
                            binding?.footerControls?.speakerButton?.isEnabled = true
                            setCircleBackground(binding?.footerControls?.speakerButton, active = true, clickable = true)
                            CallManager.sendAnalyticsEvent(
                                context = this@CallActivity,
                                eventName = CallManager.States.SPEAKER_ON.name
                            )
                        }

                        "Earpiece" -> {
                            binding?.footerControls?.speakerButton?.isEnabled = true
                            // Clears any color filter left on the old background before
                            // setCircleBackground replaces that background with a fresh oval
                            // drawable.
                            binding?.footerControls?.speakerButton?.background?.clearColorFilter()
                            setCircleBackground(binding?.footerControls?.speakerButton, active = false, clickable = true)
                            CallManager.sendAnalyticsEvent(
                                context = this@CallActivity,
                                eventName = CallManager.States.EARPIECE_ON.name
                            )
                        }

                        "Wired Headset",
                        "Bluetooth" -> {
                            binding?.footerControls?.speakerButton?.isEnabled = false
                            setCircleBackground(binding?.footerControls?.speakerButton, active = false, clickable = false)

                            // Reads the extra again to split the shared branch into two analytics
                            // events: "Bluetooth" sends BLUETOOTH_ON, and "Wired Headset" sends
                            // HEADPHONES_ON.
                            val eventName = when (intent.getStringExtra("SELECTED_AUDIO_TYPE")) {
                                "Bluetooth" -> CallManager.States.BLUETOOTH_ON.name
                                else -> CallManager.States.HEADPHONES_ON.name
                            }

                            CallManager.sendAnalyticsEvent(
                                context = this@CallActivity,
                                eventName = eventName
                            )
                        }
                    }
                }

                "ACTION_INCOMING_CALL" -> {
                    // Re-reads the activity's own intent, not the broadcast one
                    handleIntent(this@CallActivity.intent)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmField
        val classInitMarker: Int = 0
    }

    /**
     * The two numeric arguments are passed through to View.performHapticFeedback unchanged.
     */
    fun giveHapticFeedback(view: View) {
        view.performHapticFeedback(1, 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view holder must exist before any setup below. The receiver, resumeCallSetup and the
        // click listeners all read binding.
        binding = CallViewHolder.inflate(layoutInflater)
        setContentView(binding?.root)

        /// Force activity to show on lock screen
        window.addFlags(
            (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        )

        // Registered before setup starts, so broadcasts sent while setup runs are not missed.
        // onDestroy unregisters it when receiverRegistered is true.
        callStateReceiver = CallStateReceiver()

        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction("ACTION_INCOMING_CALL")
                addAction("CALL_FAILED")
                addAction("CALL_DISCONNECTED")
                addAction("CALL_CONNECTED")
                addAction("CALL_RECONNECTED")
                addAction("CALL_RECONNECTING")
                addAction("CALL_RINGING")
                addAction("CALL_AUDIO_DEVICE_UPDATE")
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(callStateReceiver!!, filter)
            receiverRegistered = true
        }

        // Without READ_PHONE_STATE on API 23+, setup runs immediately without binding CallService.
        // Otherwise the activity binds first, and onServiceConnected calls resumeCallSetup once
        // the binder arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            resumeCallSetup()
        } else {
            bindCallService()
        }

        // Each listener gets the activity, and hold and mute also get the view holder. What each
        // click does lives in those listener classes.
        binding?.let { bind ->
            bind.thumbnail.setOnClickListener(EndCallClickListener(this))
            bind.headerControls.leftButton.setOnClickListener(ControlsClickListener(this))
            bind.headerControls.rightButton.setOnClickListener(HangUpClickListener(this))
            bind.footerControls.holdButton.setOnClickListener(HoldClickListener(this, bind))
            bind.footerControls.muteButton.setOnClickListener(MuteClickListener(this, bind))
            bind.footerControls.speakerButton.setOnClickListener(AudioRouteClickListener(this))
            bind.backButton.setOnClickListener(BackClickListener(this))
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        // The WakeLockHelper is created even on devices with no proximity sensor. onSensorChanged
        // never fires there, so it stays unused.
        proximityHelper = WakeLockHelper(WeakReference(this))
    }

    override fun onDestroy() {
        // Stops the ringing animation before teardown. Unregistering the receiver here means no
        // later broadcast can touch a destroyed activity.
        binding?.animation?.clearAnimation()

        if (receiverRegistered && callStateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(callStateReceiver!!)
            receiverRegistered = false
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent matters because buildUserInfo and resumeCallSetup read the activity's own
        // intent property, not the parameter. Without it they would still see the first launch
        // intent.
        setIntent(intent)

        intent?.let {
            // Follows the same split as onCreate. With READ_PHONE_STATE missing, or with the
            // service already bound, the new intent is handled at once. Otherwise binding is
            // started, and onServiceConnected handles it through resumeCallSetup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                handleIntent(it)
            } else if (serviceBound) {
                handleIntent(it)
            } else {
                bindCallService()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // No-op
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1001 is the request code that setOngoingCall passes to
        // ActivityCompat.requestPermissions. Any other code goes to the superclass.
        if (requestCode == 1001) {
            val permissionHelper = permissionHelper

            // Once granted, setup continues directly when READ_PHONE_STATE is still missing or the
            // service is already bound. Otherwise binding starts first, and the connection
            // callback continues the setup.
            if (permissionHelper.areAllPermissionsGranted()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    resumeCallSetup()
                } else {
                    if (serviceBound) {
                        resumeCallSetup()
                    } else {
                        bindCallService()
                    }
                }
            } else {
                // When permissions are denied, the helper records that a request was made, the
                // user sees a toast, the call is disconnected with clear = true, and the screen is
                // left.
                permissionHelper.markPermissionsRequested()

                Toast.makeText(
                    this,
                    ResourceUtils.getString(R.string.permission_denied),
                    Toast.LENGTH_LONG
                ).show()

                CallManager.disconnect(this@CallActivity, clear = true)
                onBackPressed()
            }
        } else {
            super<AppCompatActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        // This completes an accept that setOngoingCall deferred while permissions were missing,
        // once: the pending flag is cleared so a later resume or rebind does not accept again.
        if (permissionHelper.areAllPermissionsGranted() && acceptPending) {
            acceptPending = false
            CallManager.acceptCall(this)
        }

        // Registered on every resume and removed in onStop, so proximity readings arrive only
        // while the screen is in use.
        if (proximitySensor != null) sensorManager?.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // The screen-off wake lock is acquired while something is near (a reading below the
        // sensor's maximum range, e.g. the phone at the ear) and released when it is far again.
        if (event?.sensor?.type == Sensor.TYPE_PROXIMITY && proximityHelper != null  && event != null) {
            val distance = event.values[0]
            // Worked example: with maximumRange 5.0, a reading of 0.0 acquires the wake lock, and
            // a reading of 5.0 releases it.
            if (distance < event.sensor.maximumRange) {
                proximityHelper?.acquireWakeLock()

            } else {
                proximityHelper?.releaseWakeLock()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinds and stops sensor updates whenever the screen is hidden. onResume registers the
        // sensor again, but the service is not rebound here.
        unbindCallService()
        sensorManager?.unregisterListener(this)

        // Releases a still-held wake lock, so leaving the screen while something is near the
        // sensor does not keep the lock.
        if (proximityHelper?.wakeLock?.isHeld == true) proximityHelper?.wakeLock?.release()
    }

    private fun resumeCallSetup() {
        // Order matters here: a deferred accept wins over a deferred outgoing call, and only when
        // neither is pending is the activity's intent handled. Each pending step runs once, so its
        // flag is cleared here. A null access token is passed on as the text "null".
        if (acceptPending) {
            acceptPending = false
            CallManager.acceptCall(this)
        } else if (outgoingPermissionPending) {
            outgoingPermissionPending = false
            startOutgoingCall(callData?.accessToken.toString())
        } else {
            // With nothing deferred, this handles whatever intent the activity currently holds,
            // which onNewIntent may have replaced.
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        // Copies CallManager's shared parameters before the users are built. buildUserInfo's last
        // fallback reads this copy.
        callParams = CallManager.callParams
        callData = intent.getSerializableExtra("call_data") as? CallData

        // The analytics event is sent before the null check, so an intent without an action still
        // reports once, with a null event name.
        CallManager.sendAnalyticsEvent(
            context = this@CallActivity,
            eventName = intent.action
        )

        if (intent.action == null) return

        when (intent.action) {
            "ACTION_OUTGOING_CALL" -> {
                val mode = CallMode.OUTGOING_CALL

                // Users must be assigned before updateCallUi because the wording depends on both
                // parties' types.
                assignUsers(mode)

                updateCallUi(mode)

                val helper = permissionHelper

                // Without permissions, the dialog's callback leaves the screen and the flag defers
                // the call. resumeCallSetup later calls startOutgoingCall when the flag is set.
                if (!helper.areAllPermissionsGranted()) {
                    helper.showPermissionDialog(helper.isPermanentlyDenied(), callerUser?.userType) {
                        onBackPressed()
                    }
                    outgoingPermissionPending = true
                } else {
                    startOutgoingCall(callData?.accessToken.toString())
                }
            }

            "ACTION_INCOMING_CALL_NOTIFICATION", "ACTION_INCOMING_CALL" -> {
                // The notification call and the users come from this intent. The UI switches to
                // the incoming layout, and no call work starts here.
                CallManager.showIncomingCallNotification()

                val mode = CallMode.INCOMING_CALL

                assignUsers(mode)

                updateCallUi(mode)
            }

            "ACTION_ONGOING_CALL" -> {
                setOngoingCall(false)
            }

            "ACTION_ACCEPT" -> {
                setOngoingCall(true)
            }
        }

        // Colors are chosen from the local side's type. A CUSTOMER gets the blue gradient, a
        // MERCHANT the green one, and a RIDER or null type the red one.
        val bgColor = when (callerUser?.userType) {
            UserType.CUSTOMER -> R.drawable.gradient_blue_bg
            UserType.MERCHANT -> R.drawable.gradient_green_bg
            else -> R.drawable.gradient_red_bg
        }

        binding?.controlsLayout?.background = ResourceUtils.getDrawable(bgColor)

        // The status bar color uses its own mapping, separate from the gradient above. A null type
        // falls back to red_light.
        window.statusBarColor = ResourceUtils.getColor2(
            when (callerUser?.userType) {
                UserType.CUSTOMER -> R.color.red_light
                UserType.MERCHANT -> R.color.green_light
                UserType.RIDER -> R.color.blue_light
                else -> R.color.red_light
            }
        )

        receiverUser?.identity
        receiverUser?.imageUrl

        // A blank URL, or the text "null" that buildUserInfo produces from a missing value,
        // switches to an initials avatar on a white oval. Any other URL is loaded into the circle
        // image with a placeholder.
        if (receiverUser?.imageUrl?.trim().isNullOrEmpty() || receiverUser?.imageUrl == "null") {
            binding?.let { bind ->
                bind.avatarCircle.visibility = View.GONE
                bind.avatarImage.visibility = View.VISIBLE

                bind.avatarImage.background = GradientDrawable().apply {
                    setColor(ColorStateList.valueOf(ResourceUtils.getColor2(R.color.sushi_white)))
                    shape = GradientDrawable.OVAL
                }

                // A missing user name reaches the formatter as the text "null" because of
                // toString().
                bind.avatarImage.text = CallerNameFormatter.getInitials(receiverUser?.userName.toString())
            }
        } else {
            binding?.avatarImage?.visibility = View.GONE
            binding?.avatarCircle?.visibility = View.VISIBLE

            ZImageLoader.loadImage(
                binding?.avatarCircle,
                ProgressBar(this),
                receiverUser?.imageUrl,
                DEFAULT_VALUE,
                ResourceUtils.getDrawable(R.drawable.placeholder)
            )
        }

        // Restores control state from a call that already exists, for example when the screen is
        // reopened mid-call. These branches only turn indicators on and never reset them to off.
        CallManager.call?.let { call ->
            if (call.isOnHold) {
                setCircleBackground(binding?.footerControls?.holdButton, call.isOnHold, true)
            }

            if (call.isMuted) {
                setCircleBackground(binding?.footerControls?.muteButton, call.isMuted, true)
                binding?.footerControls?.muteButton?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_mute_selected))
            }

            // A missing selected device is treated as Earpiece. Only Speakerphone changes the
            // button here.
            val audioDeviceName = CallManager.selectedAudioDevice?.name ?: "Earpiece"

            when (audioDeviceName) {
                "Speakerphone" -> {
                    setCircleBackground(binding?.footerControls?.speakerButton, true, true)
                }
            }
        }

    }

    /**
     * Handles both the ongoing-call and accept intents. isAccept is true only for ACTION_ACCEPT,
     * and it decides whether acceptCall runs now, later, or not at all.
     */
    fun setOngoingCall(isAccept: Boolean) {

        CallManager.showIncomingCallNotification()

        val mode = CallMode.ONGOING_CALL

        assignUsers(mode)

        updateCallUi(mode)

        val helper = permissionHelper

        if (!helper.areAllPermissionsGranted()) {
            // For an incoming call, this uses the system permission request, whose result comes
            // back in onRequestPermissionsResult with code 1001. For an outgoing call, it uses the
            // helper's dialog, whose callback disconnects the call and leaves the screen.
            if (!CallManager.isOutgoing) {
                ActivityCompat.requestPermissions(
                    this,
                    helper.permissions,
                    1001
                )
            } else {
                helper.showPermissionDialog(helper.isPermanentlyDenied(), callerUser?.userType) {
                    Toast.makeText(
                        this,
                        ResourceUtils.getString(R.string.permission_denied),
                        Toast.LENGTH_LONG
                    ).show()

                    CallManager.disconnect(this@CallActivity, clear = true)
                    onBackPressed()
                }
            }
            // Remembers whether an accept must follow once permissions arrive. A plain ongoing
            // intent stores false, which also drops an earlier pending accept.
            acceptPending = isAccept
        } else {
            if (!isAccept) {
                // For a call already in progress, the timer resumes from CallManager's start time.
                // This happens only when that time is nonzero and the call is connected, so a
                // half-set-up call does not show a bogus duration.
                if (voiceHelper.isCallActive(this@CallActivity)) {
                    CallManager.let {
                        if (it.callStartTime != 0L && it.isConnected) {
                            binding?.timerChronometer?.base = it.callStartTime
                            binding?.timerChronometer?.start()
                        }
                    }
                }
            } else CallManager.acceptCall(this@CallActivity)
        }
    }

    private fun startOutgoingCall(accessToken: String) {
        // If CallManager already holds a call, only the UI is refreshed. This keeps a resume or
        // new intent from placing a second call.
        if (CallManager.call != null) {
            updateCallUi(CallMode.OUTGOING_CALL)
            return
        }

        val caller = callerUser
        val receiver = receiverUser
        val callData = callData

        // Every value goes through toString(), so a missing user or field is sent as the text
        // "null" rather than being left out.
        val params = HashMap<String, String>().apply {
            put("To", receiver?.identity.toString())
            put("From", caller?.identity.toString())
            put("CallerType", caller?.userType?.name.toString())
            put("ReceiverType", receiver?.userType?.name.toString())
            put("CallerName", caller?.userName.toString())
            put("ReceiverName", receiver?.userName.toString())
            put("CallerImageUrl", caller?.imageUrl.toString())
            put("ReceiverImageUrl", receiver?.imageUrl.toString())
            put("ResName", callData?.restaurantName.toString())
            put("OrderId", callData?.orderId.toString())
        }

        CallManager.init(this)
        // Long.toInt keeps only the low 32 bits of the millisecond clock, so the ID may come out
        // negative. It only needs to differ between calls.
        CallManager.notificationId = System.currentTimeMillis().toInt()
        CallManager.isOutgoing = true
        // Clears the shared parameters before filling them, so no value from a previous call
        // survives. The telecom branch below reads them back from CallManager.
        CallManager.callParams.clear()
        CallManager.callParams.putAll(params)
        CallManager.accessToken = accessToken

        CallManager.sendAnalyticsEvent(
            context = this@CallActivity,
            eventName = CallManager.States.OUTGOING.name
        )

        // With READ_PHONE_STATE granted, or before API 23, CallService places the call from an
        // ACTION_OUTGOING_CALL start. Otherwise the call goes through TelecomManager with this
        // app's own phone account and connection service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val serviceIntent = Intent(this, CallService::class.java).apply {
                action = "ACTION_OUTGOING_CALL"
            }
            startService(serviceIntent)
        } else {
            CallManager.registerPhoneAccount(this@CallActivity)

            // Only the four identity and name fields travel with the telecom request as
            // outgoing-call extras.
            val extras = bundleOf(
                "To" to CallManager.callParams["To"],
                "From" to CallManager.callParams["From"],
                "CallerName" to CallManager.callParams["CallerName"],
                "ReceiverName" to CallManager.callParams["ReceiverName"]
            )

            val connectionService = ComponentName(packageName, VoipConnectionService::class.java.name)
            val phoneAccountHandle = PhoneAccountHandle(connectionService, "Zomato VoIP")

            val extras2 = bundleOf(
                TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE to phoneAccountHandle,
                TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS to extras
            )

            // A SecurityException from placeCall is only printed, and the screen stays on the
            // outgoing layout. If telecomManager is null, nothing is placed.
            try {
                CallManager.telecomManager?.placeCall(
                    Uri.parse("tel:${CallManager.callParams["To"]}"),
                    extras2
                )
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    private fun updateCallUi(status: CallMode) {
        // Records the new mode on the CallData object as well, when one was read from the intent.
        callData?.callMode = status

        binding?.let { bind ->
            val caller = callerUser
            val receiver = receiverUser
            val type = caller?.userType
            // The wording depends on who is speaking to whom
            bind.callerInfoText.text = when (type) {
                UserType.CUSTOMER -> when (status) {
                    CallMode.OUTGOING_CALL -> when (receiver?.userType) {
                        UserType.MERCHANT -> ResourceUtils.getString(R.string.calling_res, receiver?.userName)
                        UserType.RIDER -> ResourceUtils.getString(R.string.calling_valet, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.calling_customer_voip, receiver?.userName)
                    }
                    CallMode.INCOMING_CALL -> when (receiver?.userType) {
                        UserType.MERCHANT -> ResourceUtils.getString(R.string.res_partner_calling, receiver?.userName)
                        UserType.RIDER -> ResourceUtils.getString(R.string.zomato_valet_calling, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.customer_calling, receiver?.userName)
                    }
                    CallMode.ONGOING_CALL -> when (receiver?.userType) {
                        UserType.MERCHANT -> ResourceUtils.getString(R.string.res_partner_on_call, receiver?.userName)
                        UserType.RIDER -> ResourceUtils.getString(R.string.zomato_valet_on_call, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.customer_on_call, receiver?.userName)
                    }
                }
                UserType.MERCHANT -> when (status) {
                    CallMode.OUTGOING_CALL -> when (receiver?.userType) {
                        UserType.RIDER -> ResourceUtils.getString(R.string.calling_valet, receiver?.userName)
                        UserType.CUSTOMER -> ResourceUtils.getString(R.string.calling_customer_voip, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.calling_res, receiver?.userName)
                    }
                    CallMode.INCOMING_CALL -> when (receiver?.userType) {
                        UserType.RIDER -> ResourceUtils.getString(R.string.zomato_valet_calling, receiver?.userName)
                        UserType.CUSTOMER -> ResourceUtils.getString(R.string.customer_calling, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.res_partner_calling, receiver?.userName)
                    }
                    CallMode.ONGOING_CALL -> when (receiver?.userType) {
                        UserType.RIDER -> ResourceUtils.getString(R.string.zomato_valet_on_call, receiver?.userName)
                        UserType.CUSTOMER -> ResourceUtils.getString(R.string.customer_on_call, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.res_partner_on_call, receiver?.userName)
                    }
                }
                UserType.RIDER -> when (status) {
                    CallMode.OUTGOING_CALL -> when (receiver?.userType) {
                        UserType.CUSTOMER -> ResourceUtils.getString(R.string.calling_customer_voip, receiver?.userName)
                        UserType.MERCHANT -> ResourceUtils.getString(R.string.calling_res, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.calling_valet, receiver?.userName)
                    }
                    CallMode.INCOMING_CALL -> when (receiver?.userType) {
                        UserType.CUSTOMER -> ResourceUtils.getString(R.string.customer_calling, receiver?.userName)
                        UserType.MERCHANT -> ResourceUtils.getString(R.string.res_partner_calling, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.zomato_valet_calling, receiver?.userName)
                    }
                    CallMode.ONGOING_CALL -> when (receiver?.userType) {
                        UserType.CUSTOMER -> ResourceUtils.getString(R.string.customer_on_call, receiver?.userName)
                        UserType.MERCHANT -> ResourceUtils.getString(R.string.res_partner_on_call, receiver?.userName)
                        else -> ResourceUtils.getString(R.string.zomato_valet_on_call, receiver?.userName)
                    }
                }
                else -> ""
            }

            // Each mode sets the visibility of the animation, header, footer and timer. The
            // outgoing branch leaves statusText as it was.
            when (status) {
                CallMode.OUTGOING_CALL -> {
                    bind.animation.visibility = View.VISIBLE
                    bind.animation.playAnimation()
                    bind.thumbnail.visibility = View.VISIBLE
                    bind.headerControls.root.visibility = View.GONE
                    bind.footerControls.root.visibility = View.GONE
                    bind.timerChronometer.visibility = View.GONE
                }

                CallMode.INCOMING_CALL -> {
                    bind.animation.visibility = View.VISIBLE
                    bind.animation.playAnimation()
                    bind.headerControls.root.visibility = View.VISIBLE
                    bind.footerControls.root.visibility = View.GONE
                    bind.thumbnail.visibility = View.GONE
                    bind.statusText.visibility = View.GONE
                    bind.timerChronometer.visibility = View.GONE
                }

                CallMode.ONGOING_CALL -> {
                    bind.animation.visibility = View.GONE
                    bind.animation.clearAnimation()
                    bind.headerControls.root.visibility = View.GONE
                    bind.timerChronometer.visibility = View.VISIBLE
                    bind.thumbnail.visibility = View.VISIBLE
                    bind.statusText.visibility = View.VISIBLE
                    bind.footerControls.root.visibility = View.VISIBLE
                    // Entering the ongoing layout resets the speaker and mute buttons to inactive.
                    // handleIntent and the audio broadcasts can mark them active again afterwards.
                    setCircleBackground(bind.footerControls.speakerButton, active = false, clickable = true)
                    setCircleBackground(bind.footerControls.muteButton, active = false, clickable = true)

                    // Moves the caller text below the profile view for the ongoing layout. No
                    // other branch sets this constraint back.
                    val layoutParams =
                        bind.callerInfoText.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topToBottom = R.id.user_profile_view
                    bind.callerInfoText.layoutParams = layoutParams

                    bind.overlayLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds a new oval background on every call. A non-clickable view is grey whatever the active
     * value. A clickable view uses selected_bg when active and translucent_white when not.
     */
    fun setCircleBackground(view: ImageView?, active: Boolean, clickable: Boolean) {
        view?.background = GradientDrawable().apply {
            setColor(ColorStateList.valueOf(ResourceUtils.getColor2(if (clickable) { if (active) R.color.selected_bg else R.color.translucent_white } else R.color.disable_grey)))
            shape = GradientDrawable.OVAL
        }
    }

    /**
     * Sources are tried in order: the serialized UserInfo extra, then the flat extras of the
     * intent, then CallManager.callParams. A missing or unknown type defaults to CUSTOMER.
     * Missing strings come through toString() as the text "null".
     */
    private fun buildUserInfo(isReceiver: Boolean): UserInfo = when {
        // A type string matches only if it equals an enum name exactly. For example, "RIDER" gives
        // RIDER, while "rider", null or an unknown name gives CUSTOMER.
        isReceiver -> {
            when {
                // The serialized extra is cast without a type check, so any other object type
                // stored under this key throws.
                intent.hasExtra("receiver_info") -> intent.getSerializableExtra("receiver_info") as UserInfo
                intent.hasExtra("To") -> UserInfo(
                    intent.getStringExtra("ReceiverName").toString(),
                    intent.getStringExtra("To").toString(),
                    intent.getStringExtra("ReceiverImageUrl").toString(),
                    UserType.values().firstOrNull { it.name == intent.getStringExtra("ReceiverType") } ?: UserType.CUSTOMER
                )
                else -> UserInfo(
                    callParams?.get("ReceiverName").toString(),
                    callParams?.get("To").toString(),
                    callParams?.get("ReceiverImageUrl").toString(),
                    UserType.values().firstOrNull { it.name == callParams?.get("ReceiverType") } ?: UserType.CUSTOMER
                )
            }
        }
        else -> {
            when {
                intent.hasExtra("caller_info") -> intent.getSerializableExtra("caller_info") as UserInfo
                intent.hasExtra("From") -> UserInfo(
                    intent.getStringExtra("CallerName").toString(),
                    intent.getStringExtra("From").toString(),
                    intent.getStringExtra("CallerImageUrl").toString(),
                    UserType.values().firstOrNull { it.name == intent.getStringExtra("CallerType") } ?: UserType.CUSTOMER,
                    true
                )
                else -> UserInfo(
                    callParams?.get("CallerName").toString(),
                    callParams?.get("From").toString(),
                    callParams?.get("CallerImageUrl").toString(),
                    UserType.values().firstOrNull { it.name == callParams?.get("CallerType") } ?: UserType.CUSTOMER,
                    true
                )
            }
        }
    }

    /**
     * Outgoing mode reads the local side from the From fields and the remote side from the To
     * fields, and incoming mode swaps them. Ongoing mode picks between the two by
     * CallManager.isOutgoing.
     */
    private fun assignUsers(mode: CallMode) = when (mode) {
        CallMode.OUTGOING_CALL -> {
            callerUser = buildUserInfo(false)
            receiverUser = buildUserInfo(true)
        }

        CallMode.INCOMING_CALL -> {
            callerUser = buildUserInfo(true)
            receiverUser = buildUserInfo(false)
        }

        CallMode.ONGOING_CALL -> {
            when {
                CallManager.isOutgoing -> {
                    callerUser = buildUserInfo(false)
                    receiverUser = buildUserInfo(true)
                }
                else -> {
                    callerUser = buildUserInfo(true)
                    receiverUser = buildUserInfo(false)
                }
            }
        }
    }

    /**
     * The binder must be a CallService.CallBinder for this cast to succeed. Once connected, setup
     * continues through resumeCallSetup, which is what completes binds started from onCreate,
     * onNewIntent and the permission result.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            callService = (service as CallService.CallBinder).callService
            serviceBound = true
            resumeCallSetup()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is cleared. callService keeps its old reference, which is why
            // bindCallService checks both values.
            serviceBound = false
        }
    }

    private fun bindCallService() {
        // Rebinds whenever the flag is off or no service reference is held. The service is started
        // before binding if it is not found among the running services, so it can run past this
        // activity's unbind.
        if (!serviceBound || callService == null) {
            val serviceIntent = Intent(this@CallActivity, CallService::class.java)

            val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
            var alreadyRunning = false
            am?.getRunningServices(Int.MAX_VALUE)?.forEach {
                if (CallService::class.java.name == it.service.className) {
                    alreadyRunning = true
                }
            }
            if (!alreadyRunning) {
                startService(serviceIntent)
            }

            bindService(serviceIntent, serviceConnection, 1)
        }
    }

    private fun unbindCallService() {
        // The unbind is skipped when READ_PHONE_STATE is missing on API 23+. In that state the
        // flag stays as it was.
        if (serviceBound) {
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                unbindService(serviceConnection)
                serviceBound = false
            }
        }
    }
}
