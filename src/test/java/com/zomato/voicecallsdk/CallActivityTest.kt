package com.zomato.voicecallsdk

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources3.PrefsHelper
import app.voice.push.VoiceMessageHandler
import app.voip.launch.VoipCallLauncher
import com.library.zomato.ordering.data.CallOrderData
import com.library.zomato.ordering.data.VoipResponse
import com.library.zomato.ordering.data.VoipUserData
import com.zomato.voicecallsdk.data.CallData
import com.zomato.voicecallsdk.data.UserInfo
import com.google.firebase.messaging.RemoteMessage
import com.zomato.voicecallsdk.helpers.CallManager
import com.zomato.voicecallsdk.service.CallService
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {

    @After
    fun reset() {
        CallManager.callParams.clear()
        CallManager.callInvite = null
        CallManager.call = null
        CallManager.accessToken = null
    }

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
    fun incomingCallShowsTheCallerAndAcceptDecline() {
        val activity = Robolectric.buildActivity(CallActivity::class.java, incomingIntent()).setup().get()
        val bind = activity.binding!!

        assertEquals("Valet Ravi Kumar is calling", bind.callerInfoText.text.toString())
        assertEquals("RK", bind.avatarImage.text.toString())
        assertEquals(View.VISIBLE, bind.headerControls.root.visibility)
        assertEquals(View.GONE, bind.footerControls.root.visibility)
    }

    @Test
    fun failedCallToastsTheReasonAndCloses() {
        val activity = Robolectric.buildActivity(CallActivity::class.java, incomingIntent()).setup().get()

        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent("CALL_FAILED").putExtra("ERROR_CODE", 31486))
        ShadowLooper.idleMainLooper()

        assertEquals("The delivery partner is busy", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun callPushReachesThePushServiceAndStartsTheCallService() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val push = Intent("com.google.firebase.MESSAGING_EVENT").apply {
            putExtra("twi_message_type", "twilio.voice.call")
            putExtra("twi_call_sid", "CA123")
            putExtra("twi_from", "client:rider-7")
            putExtra("twi_to", "client:customer-1")
            putExtra("twi_params", "CallerName=Ravi%20Kumar&CallerType=RIDER&ReceiverType=CUSTOMER")
        }
        @Suppress("UNCHECKED_CAST")
        val fcm = Class.forName("com.zomato.voicecallsdk.service.FcmCallService") as Class<Service>
        Robolectric.buildService(fcm, push).create().startCommand(0, 1)

        assertEquals("Ravi Kumar", CallManager.callParams["CallerName"])
        assertEquals("CA123", CallManager.callParams["CallSid"])
        assertFalse(CallManager.isOutgoing)
        val started = shadowOf(app).nextStartedService
        assertEquals(CallService::class.java.name, started.component?.className)
        assertEquals("ACTION_INCOMING_CALL", started.action)
        // a message that is not a call push is left to others
        assertFalse(VoiceMessageHandler().handleRemoteMessage(app, RemoteMessage(Bundle().apply { putString("k", "v") })))
    }

    @Test
    fun launcherOpensTheCallScreenForAnOutgoingCallOnlyWithAToken() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val response = VoipResponse(
            VoipUserData("customer-1", "Asha", "CUSTOMER"),
            VoipUserData("rider-7", "Ravi Kumar", "RIDER"),
            CallOrderData("5501", "Spice Hub")
        )

        PrefsHelper.putString("voip_access_token", "")
        VoipCallLauncher().startOutgoingCall(WeakReference(host), VoiceMessageHandler(), response)
        assertNull(shadowOf(host).nextStartedActivity)

        PrefsHelper.putString("voip_access_token", "tok-1")
        VoipCallLauncher().startOutgoingCall(WeakReference(host), VoiceMessageHandler(), response)
        val open = shadowOf(host).nextStartedActivity
        assertEquals(CallActivity::class.java.name, open.component?.className)
        assertEquals("ACTION_OUTGOING_CALL", open.action)
        val callData = open.getSerializableExtra("call_data") as CallData
        assertEquals("5501", callData.orderId)
        assertEquals("tok-1", callData.accessToken)
        assertEquals("Ravi Kumar", (open.getSerializableExtra("receiver_info") as UserInfo).userName)
    }

    @Test
    fun callServicePlacesTheOutgoingCallInTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        CallManager.callParams.putAll(mapOf("To" to "rider-7", "ReceiverName" to "Ravi Kumar"))
        CallManager.accessToken = "tok-1"
        CallManager.notificationId = 41

        val service = Robolectric.buildService(CallService::class.java,
            Intent(app, CallService::class.java).setAction("ACTION_OUTGOING_CALL")).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Ravi Kumar", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("rider-7", CallManager.call?.to)
    }
}
