/*
 * Feeds data-only RemoteMessages straight into NotificationMessagingService and checks three
 * outputs: the local broadcasts it sends, the notifications posted to the shadow
 * NotificationManager, and the intent a posted notification opens. Receivers are registered on
 * LocalBroadcastManager before any push, and the main looper is idled so queued broadcasts and
 * posts arrive before the asserts. The last test waits in a polling loop for a notification posted
 * off the main thread.
 */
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
        // The same application context serves the broadcast manager, the service's notifications
        // and the notification manager shadow read later.
        val app = RuntimeEnvironment.getApplication()
        // Counts "gcm-push-notification" broadcasts; the test expects one per push, including the
        // push that shows nothing.
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts++ }
        }, IntentFilter("gcm-push-notification"))

        // setupService creates the service and runs its onCreate, as the system would before
        // delivering messages.
        val service = Robolectric.setupService(NotificationMessagingService::class.java)
        // The keys title, message, deeplink and channel_id are expected to become the
        // notification's title, text, tap link and channel.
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
        // LocalBroadcastManager delivers through the main looper, so without this idle the counter
        // would still read 0.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(2, broadcasts)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one post: the push carrying only a deeplink adds no notification.
        assertEquals(1, posted.size)
        val shown = posted[0]
        assertEquals("Your order is on its way", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ravi has picked up your order from Burger Barn", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("alerts_sound", shown.channelId)

        // The shadow hands back the Intent the PendingIntent was built from without firing it.
        val opens = shadowOf(shown.contentIntent).savedIntent
        // A tap goes to DeepLinkRouter, with the link in the "uri" extra and the "zpush" flag set
        // to true.
        assertEquals(DeepLinkRouter::class.java.name, opens.component?.className)
        assertEquals("zomato://order/9001", opens.getStringExtra("uri"))
        assertTrue(opens.getBooleanExtra("zpush", false))
    }
    @Test
    fun orderPushTellsTheOrdersPageAndIsShown() {
        val app = RuntimeEnvironment.getApplication()
        // Collects the tab_id extra of each "gcm-push-tab-notification" broadcast, in order of
        // arrival.
        val tabs = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { tabs += intent.getStringExtra("tab_id") }
        }, IntentFilter("gcm-push-tab-notification"))

        val service = Robolectric.setupService(NotificationMessagingService::class.java)
        // Both pushes share the title and deeplink; each gets its own message id and text, so the
        // two posts can be told apart by text.
        fun push(id: String, metadata: String, message: String) = service.onMessageReceived(
            RemoteMessage.Builder("app@push").setMessageId(id)
                .addData("title", "Order update")
                .addData("message", message)
                .addData("deeplink", "zomato://delivery/7001")
                .addData("metadata", metadata)
                .build()
        )
        // Metadata with both tab_id and status; this push is expected to send one tab broadcast
        // for 7001.
        push("m-2", "{\"tab_id\": \"7001\", \"status\": \"green\"}", "Your order is being prepared")
        // Without a status the order's page is not told.
        push("m-3", "{\"tab_id\": \"7001\"}", "Your order is out for delivery")
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // A single entry: the push whose metadata has no status sent no tab broadcast.
        assertEquals(listOf<String?>("7001"), tabs)
        // The order handler leaves both to be shown.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        // Compared as sets, so the order in which the two were posted is not checked.
        assertEquals(setOf("Your order is being prepared", "Your order is out for delivery"), shown.toSet())
    }

    @Test
    fun cleverTapPushIsShownByCleverTap() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(NotificationMessagingService::class.java)
        // An order push first: the app registers its channel, which CleverTap's pushes name.
        service.onMessageReceived(RemoteMessage.Builder("app@push").setMessageId("m-3")
            .addData("title", "Order placed").addData("channel_id", "alerts_sound").build())
        // A push keyed with wzrk_ fields; its title and text come from nt and nm, and wzrk_cid
        // names the channel the earlier push registered.
        service.onMessageReceived(
            RemoteMessage.Builder("app@push").setMessageId("m-4")
                .addData("wzrk_pn", "true").addData("wzrk_id", "c-1").addData("wzrk_cid", "alerts_sound")
                .addData("nt", "Weekend offer").addData("nm", "Free delivery on your next order")
                .build()
        )
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // CleverTap shows its push from its own worker thread, which a loaded machine may run late.
        val end = System.currentTimeMillis() + 20000
        while (manager.allNotifications.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single throws unless exactly one notification has a title other than "Order placed", so
        // it also asserts that only one such push was posted.
        val shown = manager.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() != "Order placed" }
        assertEquals("Weekend offer", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Free delivery on your next order", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
