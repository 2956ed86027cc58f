package com.zomato.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.routers.DeepLinkRouter
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.messaging.NotificationMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push handed to the app's messaging service goes through the app's channel handlers (the
 * in-app broadcast hears it); none claims an order-update push, so it is shown on its channel and
 * a tap opens its link through the app's router.
 */
@RunWith(RobolectricTestRunner::class)
class PushPipelineTest {

    @Test
    fun unclaimedPushIsShownAndOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts++ }
        }, IntentFilter("gcm-push-notification"))

        val service = Robolectric.setupService(NotificationMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("app@push").setMessageId("m-1")
                .addData("title", "Your order is on its way")
                .addData("message", "Ravi has picked up your order from Burger Barn")
                .addData("deeplink", "zomato://order/9001")
                .addData("channel_id", "alerts_sound")
                .build()
        )
        // A push with nothing to read shows nothing.
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("deeplink", "zomato://home").build())
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(2, broadcasts)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val shown = posted[0]
        assertEquals("Your order is on its way", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ravi has picked up your order from Burger Barn", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("alerts_sound", shown.channelId)

        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeepLinkRouter::class.java.name, opens.component?.className)
        assertEquals("zomato://order/9001", opens.getStringExtra("uri"))
        assertTrue(opens.getBooleanExtra("zpush", false))
    }
}
