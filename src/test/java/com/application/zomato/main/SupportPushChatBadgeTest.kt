/*
 * Boots the app from Splash to HomeActivity under Robolectric, with the ApiStubServer address set
 * as a system property. It then feeds three pushes straight into
 * NotificationMessagingService.onMessageReceived: two link to one support conversation, and one to
 * a restaurant. The location header must then show the chat action and its dot. The unread chat
 * count must be 2, and two notifications must be posted, one of them on the support channel.
 */
package com.application.zomato.main

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.actions.SignedInStart
import app.location.snippet2.LocationSnippetView
import app.login2.AllowedLoginsHolder
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.tabbed.home.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.messaging.NotificationMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * A support push that arrives while the home is open: the app's messaging service hands it to the
 * support handler, which posts it on the support channel and tells the open tab the unread chat
 * count; the tab's location header then shows the chat action with its dot.
 */
@RunWith(RobolectricTestRunner::class)
class SupportPushChatBadgeTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // The address returned by start() goes into app.api.url before any screen is built, so the
        // app's requests go to this server.
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() = server.stop()

    /**
     * Checks up to 250 times, idling the main looper and sleeping 20 ms between checks, so it
     * waits about 5 s at most. It then idles 500 ms more whether or not the condition came true,
     * and never fails by itself.
     */
    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun openHome(): HomeActivity {
        PrefsHelper.putInt("uid", 42)
        // Clearing the holder first means the wait below ends only once Splash has loaded the
        // allowed logins anew.
        AllowedLoginsHolder.allowedLogins = null
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idleUntil { AllowedLoginsHolder.allowedLogins != null }
        // Two more seconds of looper time let Splash finish and start its next screen before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        // HomeActivity is then built from the intent Splash started, not from a new one.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        SignedInStart.deviceFix()
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /**
     * Searches the view tree depth first. Each LocationSnippetView is collected, and its own
     * children are not searched.
     */
    private fun headers(view: View): List<LocationSnippetView> = when (view) {
        is LocationSnippetView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { headers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun support(service: NotificationMessagingService, id: String, link: String, message: String) {
        service.onMessageReceived(
            RemoteMessage.Builder("app@push").setMessageId(id)
                .addData("title", "Support")
                .addData("message", message)
                .addData("deeplink", link)
                .build()
        )
        // The open tab hears the count before the next push arrives.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun supportPushShowsTheChatDotOnTheOpenHome() {
        val home = openHome()
        idleUntil { headers(home.window.decorView).isNotEmpty() }
        val header = headers(home.window.decorView).first()
        val chat = header.findViewById<View>(R.id.action_2)
        val dot = header.findViewById<View>(R.id.chat_highlight)
        // The dot starts hidden, so its later visibility comes from the pushes.
        assertEquals(View.GONE, dot.visibility)

        val service = Robolectric.setupService(NotificationMessagingService::class.java)
        support(service, "s-1", "zomato://unified-support/conversation?id=c-42&is_notif=1", "Your refund is on its way")
        support(service, "s-2", "zomato://unified-support/conversation?id=c-42&is_notif=1", "It should reach you in 3 days")
        // A push for another page is not a support message.
        support(service, "s-3", "zomato://restaurant/1", "A new dish at Curry House")

        assertEquals(View.VISIBLE, chat.visibility)
        assertEquals(View.VISIBLE, dot.visibility)
        assertEquals(2, PrefsHelper.getInt("unread_chat_count", 0))
        val posted = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications
        // One support notification for the conversation (its two messages), one plain one.
        assertEquals(2, posted.size)
        // Of the two notifications, only one may use the support channel, whose id joins its
        // prefix to the package name.
        assertEquals(1, posted.count { it.channelId == "Unified-Support:" + home.packageName })
    }
}
