package com.library.zomato.ordering.discovery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources3.PrefsHelper
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.aldaNor.AldaNorActivity
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Discovery pages reached by their app links, each showing what the server's answer (stubs/api) holds. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryPagesTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() = server.stop()

    private fun signIn(signedIn: Boolean) {
        PrefsHelper.putString("access_token", if (signedIn) "token" else "")
        PrefsHelper.putInt("uid", if (signedIn) 42 else 0)
    }

    /** Opens [link] through the app's router; the intents it started, last one last. */
    private fun follow(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.toList()
    }

    private fun <T : Activity> open(intents: List<Intent>, page: Class<T>): T {
        val intent = intents.lastOrNull { it.component?.className == page.name }
        assertNotNull("${page.simpleName} not opened: ${intents.map { it.component?.className }}", intent)
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun awaitText(activity: Activity, text: String) {
        val root = activity.window.decorView
        for (i in 0 until 250) {
            if (shows(root, text)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue("\"$text\" not shown", shows(root, text))
    }

    @Test
    fun leaderboardShowsItsTitleAndRanksForASignedInUserAndAsksOthersToLogIn() {
        signIn(false)
        assertEquals(ZomatoActivity::class.java.name, follow("zomato://leaderboard").last().component?.className)

        signIn(true)
        val page = open(follow("zomato://leaderboard"), LeaderBoardActivity::class.java)
        awaitText(page, "Foodie Leaderboard")
        awaitText(page, "1. Riya Sen")
        awaitText(page, "2. Arjun Das")
        assertTrue(server.requests.any { it.path == "/v2/foodboard/landing-page" && it.method == "POST" })
    }

    @Test
    fun aStoryLinkPlaysTheCollectionsStoriesAndATapOnTheRightMovesOn() {
        signIn(true)
        val player = open(follow("zomato://story/55"), AldaNorActivity::class.java)
        awaitText(player, "Monsoon specials")
        assertTrue(server.requests.any { it.path == "/v2/order/stories" && it.body.clone().readUtf8().contains("55") })
        // A long press holds the story; letting go carries on, and a tap on the right side skips ahead.
        val right = player.findViewById<View>(com.library.zomato.ordering.R.id.rightTapView)
        right.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(shows(player.window.decorView, "Monsoon specials"))
        right.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        right.performClick()
        awaitText(player, "Rainy day combos")
    }
}
