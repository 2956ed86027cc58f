package com.zomato.voicecallsdk

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.voice.push.VoiceMessageHandler
import com.google.firebase.messaging.RemoteMessage
import com.zomato.voicecallsdk.helpers.CallManager
import com.zomato.voicecallsdk.service.CallService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {

    @After
    fun reset() {
        CallManager.callParams.clear()
        CallManager.callInvite = null
        CallManager.call = null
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
    fun callPushStoresTheInviteAndStartsTheCallService() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val data = Bundle().apply {
            putString("twi_message_type", "twilio.voice.call")
            putString("twi_call_sid", "CA123")
            putString("twi_from", "client:rider-7")
            putString("twi_to", "client:customer-1")
            putString("twi_params", "CallerName=Ravi%20Kumar&CallerType=RIDER&ReceiverType=CUSTOMER")
        }

        assertTrue(VoiceMessageHandler().handleRemoteMessage(app, RemoteMessage(data)))

        assertEquals("Ravi Kumar", CallManager.callParams["CallerName"])
        assertEquals("CA123", CallManager.callParams["CallSid"])
        assertFalse(CallManager.isOutgoing)
        val started = shadowOf(app).nextStartedService
        assertEquals(CallService::class.java.name, started.component?.className)
        assertEquals("ACTION_INCOMING_CALL", started.action)
        // a message that is not a call push is left to others
        assertFalse(VoiceMessageHandler().handleRemoteMessage(app, RemoteMessage(Bundle().apply { putString("k", "v") })))
    }
}
