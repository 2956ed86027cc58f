package com.library.zomato.ordering.aldaNor

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.actions.SignedInStart.find
import app.actions.SignedInStart.open
import app.actions.SignedInStart.signInAt
import app.actions.SignedInStart.waitFor
import app.resources3.PrefsHelper
import com.library.zomato.ordering.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * A story link (zomato://story/55) plays the collection's stories (stubs/api/v2/order/stories.POST.json,
 * 5 seconds a page): a hold on the page keeps its bar where it is until the finger lifts, and a tap
 * on its right side skips to the next story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoryPlayerTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
        // Frames (and so the story's progress) come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        server.stop()
    }

    /** Lets the main clock run [ms] in frame-sized steps. */
    private fun play(ms: Long) {
        for (i in 0 until ms / 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun touch(view: View, action: Int, downTime: Long) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, view.width / 2f, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun aHoldKeepsTheStoryAndATapSkipsToTheNext() {
        signInAt()
        val player = open("zomato://story/55", AldaNorActivity::class.java)
        val root = player.window.decorView
        // The pager lays out its page a frame at a time.
        waitFor { play(16); find(root, "Monsoon specials") != null }
        assertNotNull(find(root, "Monsoon specials"))
        assertNotNull(find(root, "Hot soups near you"))
        assertTrue(server.requests.any { it.path == "/v2/order/stories" && it.body.clone().readUtf8().contains("55") })

        // One bar a story; the first one fills over the story's seconds.
        val bars = player.findViewById<LinearLayout>(R.id.progressContainer)
        assertEquals(2, bars.childCount)
        val bar = bars.getChildAt(0) as ProgressBar
        play(1000)
        val played = bar.progress
        assertTrue("bar at $played after 1 s", played in 1 until bar.max / 2)

        // A hold pauses the story: the bar stands still while the finger is down.
        val tapArea = player.findViewById<View>(R.id.rightTapView)
        val down = SystemClock.uptimeMillis()
        touch(tapArea, MotionEvent.ACTION_DOWN, down)
        play(ViewConfiguration.getLongPressTimeout() + 100L)
        val held = bar.progress
        play(3000)
        assertEquals(held, bar.progress)
        assertNotNull(find(root, "Monsoon specials"))
        // Lifting the finger plays on, and does not skip.
        touch(tapArea, MotionEvent.ACTION_UP, down)
        play(500)
        assertTrue(bar.progress > held)
        assertNotNull(find(root, "Monsoon specials"))

        // A tap skips to the next story: the first bar shows as watched.
        val tap = SystemClock.uptimeMillis()
        touch(tapArea, MotionEvent.ACTION_DOWN, tap)
        touch(tapArea, MotionEvent.ACTION_UP, tap)
        waitFor { play(16); find(root, "Rainy day combos") != null }
        assertNotNull(find(root, "Pakoras and chai"))
        assertEquals(bar.max, bar.progress)
    }

    @Test
    fun reachingTheLastStoryRecordsTheCollectionBesideAnIdThatContainsIt() {
        signInAt()
        // Collection 155 was watched before; 55 is a different collection.
        PrefsHelper.putString("watched_stories_catch", "155")
        val player = open("zomato://story/55", AldaNorActivity::class.java)
        val root = player.window.decorView
        waitFor { play(16); find(root, "Monsoon specials") != null }

        // A tap skips to the last story, which records collection 55 as watched.
        val tapArea = player.findViewById<View>(R.id.rightTapView)
        val tap = SystemClock.uptimeMillis()
        touch(tapArea, MotionEvent.ACTION_DOWN, tap)
        touch(tapArea, MotionEvent.ACTION_UP, tap)
        waitFor { play(16); find(root, "Rainy day combos") != null }
        assertEquals("155#55", PrefsHelper.getString("watched_stories_catch", ""))

        // A tap on the left goes back to the first story, which is where the collection is kept.
        val back = SystemClock.uptimeMillis()
        touch(player.findViewById(R.id.leftTapView), MotionEvent.ACTION_DOWN, back)
        touch(player.findViewById(R.id.leftTapView), MotionEvent.ACTION_UP, back)
        waitFor { play(16); find(root, "Monsoon specials") != null }
        assertNotNull(find(root, "Monsoon specials"))
    }
}
