/*
 * Exercises the call screen, CallActivity, with CallService and the telecom connection service
 * under Robolectric. It covers incoming calls from intents and from a call push, failure
 * broadcasts, the microphone permission flow, the proximity sensor, and outgoing calls launched by
 * VoipCallLauncher. CallManager holds the call state as shared fields that the service and screen
 * read and write, so it is cleared after every test. Where the screen binds to CallService, the
 * test first registers that service's binder with the shadow application. Started services and
 * activities are then read back from Robolectric's queues in start order.
 */
package com.zomato.voicecallsdk

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources3.PrefsHelper
import app.voice.push.VoiceMessageHandler
import app.voip.launch.VoipCallLauncher
import com.library.zomato.ordering.data.CallOrderData
import com.library.zomato.ordering.data.VoipResponse
import com.library.zomato.ordering.data.VoipUserData
import com.zomato.voicecallsdk.call.UserType
import com.zomato.voicecallsdk.data.CallData
import com.zomato.voicecallsdk.data.UserInfo
import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.CallInvite
import com.zomato.voicecallsdk.helpers.CallManager
import com.zomato.voicecallsdk.service.CallService
import com.zomato.voicecallsdk.service.VoipConnectionService
import com.zomato.notifications.messaging.NotificationMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {

    /**
     * Runs after each test because CallManager's fields are shared across the process. The call is
     * disconnected first, while it is still set, and only then are its params, invite, call and
     * token cleared.
     */
    @After
    fun reset() {
        // The call's audio routing is process-wide: release it with this test's app.
        CallManager.disconnect(RuntimeEnvironment.getApplication(), shouldStop = true, shouldStopSelf = true)
        CallManager.callParams.clear()
        CallManager.callInvite = null
        CallManager.call = null
        CallManager.accessToken = null
    }

    /**
     * Builds the intent for an incoming call from a rider to a customer. Both image URLs are
     * empty, and the tests read the avatar's text, which holds the caller's initials.
     */
    private fun incomingIntent() = Intent(RuntimeEnvironment.getApplication(), CallActivity::class.java).apply {
        action = "ACTION_INCOMING_CALL"
        putExtra("From", "rider-7")
        putExtra("CallerName", "Ravi Kumar")
        putExtra("CallerType", "RIDER")
        putExtra("To", "customer-1")
        putExtra("ReceiverName", "Asha")
        putExtra("ReceiverType", "CUSTOMER")
        putExtra("CallerImageUrl", "")
        putExtra("ReceiverImageUrl", "")
    }

    @Test
    fun failedCallToastsTheReasonAndCloses() {
        // setup() takes the activity through create, start and resume before any broadcast is
        // sent.
        val activity = Robolectric.buildActivity(CallActivity::class.java, incomingIntent()).setup().get()

        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent("CALL_FAILED").putExtra("ERROR_CODE", 31486))
        // LocalBroadcastManager delivers sendBroadcast on the main looper, so the looper must be
        // idled before the toast and the finish can be checked.
        ShadowLooper.idleMainLooper()

        // The error code in the broadcast selects this message, and the screen then finishes
        // itself.
        assertEquals("The delivery partner is busy", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNewCallReachingTheOpenCallScreenShowsItsCaller() {
        val controller = Robolectric.buildActivity(CallActivity::class.java, incomingIntent()).setup()
        // newIntent hands a second incoming call to the already running activity rather than
        // building a new one; only the caller id and name change.
        controller.newIntent(incomingIntent().putExtra("From", "rider-9").putExtra("CallerName", "Meena Das"))

        // A RIDER caller type is shown with "Valet" before the name, and a two-word name gives two
        // initials in the avatar.
        assertEquals("Valet Meena Das is calling", controller.get().binding!!.callerInfoText.text.toString())
        assertEquals("MD", controller.get().binding!!.avatarImage.text.toString())
    }

    @Test
    fun aCallPushThroughTheAppsPushServiceRingsTheCallScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val push = Bundle().apply {
            putString("twi_message_type", "twilio.voice.call")
            putString("twi_call_sid", "CA123")
            putString("twi_from", "client:rider-7")
            putString("twi_to", "client:customer-1")
            // twi_params is URL-encoded, so %20 becomes a space in the caller name; the from and
            // to values carry a client: prefix.
            putString("twi_params", "CallerName=Ravi%20Kumar&CallerType=RIDER&ReceiverType=CUSTOMER")
        }
        // Firebase hands each push to the manifest's messaging service.
        Robolectric.buildService(NotificationMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        // The sid from twi_call_sid is stored in the shared call params, and the call is marked
        // incoming.
        assertEquals("CA123", CallManager.callParams["CallSid"])
        assertFalse(CallManager.isOutgoing)
        // nextStartedService pops the oldest started-service intent not yet read, so this is the
        // first service the push started.
        val ring = shadowOf(app).nextStartedService
        assertEquals(CallService::class.java.name, ring.component?.className)
        assertEquals("ACTION_INCOMING_CALL", ring.action)
        // The call service rings: it opens the call screen, which binds to it and names the caller.
        val service = Robolectric.buildService(CallService::class.java, ring).create().startCommand(0, 1).get()
        // The binder is registered after the service exists and before the call screen is built,
        // so the screen's bind reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CallService::class.java), service.onBind(null))
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, screen.component?.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, screen).setup().get()
        assertEquals("Valet Ravi Kumar is calling", activity.binding!!.callerInfoText.text.toString())
        assertEquals("RK", activity.binding!!.avatarImage.text.toString())
        // Answer and decline show their images.
        for (id in intArrayOf(R.id.accept_incoming_call_button, R.id.decline_incoming_call_button)) {
            val button = activity.findViewById<android.widget.ImageView>(id)
            // isShown needs the button and all its parents visible, and a non-null drawable means
            // its image was set.
            assertTrue(button.isShown && button.drawable != null)
        }
        // A push that is not a call goes on to the notification pipeline.
        assertFalse(VoiceMessageHandler().handleRemoteMessage(app, RemoteMessage(Bundle().apply { putString("k", "v") })))
    }

    @Test
    fun anIncomingCallAnsweredBeforeTheMicIsAllowedIsAcceptedOnceWhenItIs() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The shared call state is set directly: an incoming call with an invite whose sid, from
        // and to match the push form.
        CallManager.isOutgoing = false
        CallManager.callInvite = CallInvite("CA123", "client:rider-7", "client:customer-1", null)
        val service = Robolectric.buildService(CallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CallService::class.java), service.onBind(null))
        // The screen opens with ACTION_ACCEPT while the microphone is not yet granted.
        val controller = Robolectric.buildActivity(CallActivity::class.java, incomingIntent().setAction("ACTION_ACCEPT")).setup()
        ShadowLooper.idleMainLooper()
        // The user allows the microphone at the system's prompt, which then closes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The permission result arrives first, and the pause and resume that follow mirror the
        // system prompt closing; either point could start an accept.
        controller.get().onRequestPermissionsResult(1001, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        controller.pause().resume()
        var accepts = 0
        var started = shadowOf(app).nextStartedService
        // The loop drains every started service and counts the accept intents; exactly one must
        // have been sent across the result and the resume.
        while (started != null) {
            if (started.action == "ACTION_ACCEPT") accepts++
            started = shadowOf(app).nextStartedService
        }
        assertEquals(1, accepts)
    }

    @Test
    fun holdingThePhoneToTheEarTurnsTheScreenOffUntilItMovesAway() {
        val activity = Robolectric.buildActivity(CallActivity::class.java, incomingIntent()).setup().get()
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        // With a maximum range of 5, a reading of 0 counts as near and takes a screen-off wake
        // lock; a reading of 5, equal to the maximum, counts as far and releases it.
        shadowOf(sensor).setMaximumRange(5f)
        activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f)).build())
        // getLatestWakeLock returns the last wake lock created, which is the one the near reading
        // acquired.
        val screenOff = ShadowPowerManager.getLatestWakeLock()
        assertTrue(screenOff.isHeld)
        activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, floatArrayOf(5f)).build())
        assertFalse(screenOff.isHeld)
    }

    /**
     * A customer calls a rider about an order: the first user is the caller and the second the
     * receiver, whose id becomes the call's destination.
     */
    private fun riderCall() = VoipResponse(
        VoipUserData("customer-1", "Asha", "CUSTOMER"),
        VoipUserData("rider-7", "Ravi Kumar", "RIDER"),
        CallOrderData("5501", "Spice Hub")
    )

    /** The call screen as the call launcher opens it for a call to the rider. */
    private fun callScreenIntent(): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The access token is saved to prefs before the launcher runs.
        PrefsHelper.putString("voip_access_token", "tok-1")
        VoipCallLauncher().startOutgoingCall(WeakReference(host), VoiceMessageHandler(), riderCall())
        // The launcher starts the call screen from the host activity, and its intent is read back
        // from the host's queue.
        return shadowOf(host).nextStartedActivity
    }

    /**
     * With the phone-state permission the call screen runs the call through the call service: it
     * starts and binds it, and the bound service places the call.
     */
    private fun placeCallThroughTheService(): Service {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val intent = callScreenIntent()
        // The controller is kept so that the same service instance, whose binder the screen gets,
        // later receives the outgoing-call command.
        val controller = Robolectric.buildService(CallService::class.java)
        val service = controller.create().get()
        // The system hands the screen the running service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CallService::class.java), service.onBind(null))
        Robolectric.buildActivity(CallActivity::class.java, intent).setup()
        // Idling lets the screen's posted work run, including the start of the service with its
        // outgoing-call intent.
        ShadowLooper.idleMainLooper()
        var start = shadowOf(app).nextStartedService
        // Other service starts may come first; they are skipped until the outgoing-call intent is
        // found.
        while (start != null && start.action != "ACTION_OUTGOING_CALL") start = shadowOf(app).nextStartedService
        assertEquals("ACTION_OUTGOING_CALL", start?.action)
        // The intent the screen sent is delivered to the bound instance, which then places the
        // call.
        controller.withIntent(start).startCommand(0, 2)
        return service
    }

    @Test
    fun aCallToAUserTypeTheAppDoesNotKnowStillOpensTheCallScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrefsHelper.putString("voip_access_token", "tok-1")
        val call = VoipResponse(VoipUserData("customer-1", "Asha", "CUSTOMER"),
            VoipUserData("rider-7", "Ravi Kumar", "DELIVERY_PARTNER"), CallOrderData("5501", "Spice Hub"))
        VoipCallLauncher().startOutgoingCall(WeakReference(host), VoiceMessageHandler(), call)
        val screen = shadowOf(host).nextStartedActivity
        assertEquals(CallActivity::class.java.name, screen.component?.className)
        assertEquals(UserType.RIDER, (screen.getSerializableExtra("receiver_info") as UserInfo).userType)
    }

    @Test
    fun callServicePlacesTheScreensOutgoingCallInTheForeground() {
        val service = placeCallThroughTheService()
        val notification = shadowOf(service).lastForegroundNotification
        // The foreground notification is titled with the receiver's name.
        assertEquals("Ravi Kumar", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("rider-7", CallManager.call?.to)
        // The order id from the call's order data is carried in the call params.
        assertEquals("5501", CallManager.callParams["OrderId"])
    }

    @Test
    fun aPhoneCallTakingTheLineEndsTheVoiceCall() {
        val app = RuntimeEnvironment.getApplication()
        val service = placeCallThroughTheService()
        assertEquals("rider-7", CallManager.call?.to)
        val ended = mutableListOf<String>()
        // The receiver records each CALL_DISCONNECTED local broadcast, so the assertion below sees
        // any repeat as a second entry.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: android.content.Context?, intent: Intent?) { ended += intent!!.action!! }
        }, android.content.IntentFilter("CALL_DISCONNECTED"))
        // The system's phone-state broadcast reaches the service's call-state receiver, which
        // then follows the phone's call state; the phone going off-hook ends the voice call.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        ShadowLooper.idleMainLooper()
        // The shadow's call-state change reaches the listener the service registered, and the idle
        // after it lets the resulting work finish.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        ShadowLooper.idleMainLooper()
        // The off-hook state ends the call: the shared call is cleared, one disconnect broadcast
        // is sent and the service stops itself.
        assertNull(CallManager.call)
        assertEquals(listOf("CALL_DISCONNECTED"), ended)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun withoutPhoneStateTheCallGoesThroughTelecomsConnectionService() {
        val app = RuntimeEnvironment.getApplication()
        // Only the microphone is granted here, so without phone state the screen goes through
        // telecom instead of CallService.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val telecom = app.getSystemService(TelecomManager::class.java)
        Robolectric.buildActivity(CallActivity::class.java, callScreenIntent()).setup()
        // The screen registered its self-managed account and asked telecom to place the call.
        val placed = shadowOf(telecom).lastOutgoingCall
        // The outgoing address is a tel: URI built from the receiver id.
        assertEquals("tel:rider-7", placed.address.toString())
        // single() requires exactly one registered phone account, which points at the app's
        // connection service.
        assertEquals(ComponentName(app, VoipConnectionService::class.java),
            shadowOf(telecom).getAllPhoneAccounts().single().accountHandle.componentName)
        // Telecom lets the call through to the app's connection service, which makes the dialing
        // connection and starts the call.
        val connection = shadowOf(telecom).allowOutgoingCall(placed)!!
        assertEquals("Ravi Kumar", connection.callerDisplayName)
        assertEquals(android.telecom.Connection.STATE_DIALING, connection.state)
        assertEquals("rider-7", CallManager.call?.to)
    }
}
