/*
 * Checks that the timer snippet, rendered through SnippetHarness with TimerSnippetRenderer, counts
 * down in its subtitle and hides it when the time is up. Time is driven by advancing Robolectric's
 * main looper, so the countdown ticks run there. The second test replaces the list data after one
 * countdown has ended and checks that the rebound view starts afresh from the new duration.
 */
package com.zomato.ui.lib.snippets

import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timer.snippet.TimerSnippetRenderer
import timer.snippet.TimerSnippetView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerSnippetTest {

    @Test
    fun timerSnippetCountsDownFromServerDurationAndHidesWhenDone() {
        // An empty subtitle is sent; the view fills that text view with the remaining time.
        val data = SnippetHarness.parse(
            """{"title": {"text": "Offer ends in"}, "subtitle": {"text": ""}, "duration": 125000}""",
            TimerSnippetDataType1::class.java
        )
        val rv = SnippetHarness.render(listOf(TimerSnippetRenderer()), listOf(data))
        val view = SnippetHarness.itemView(rv, 0) as TimerSnippetView
        val countdown = view.findViewById<ZTextView>(R.id.subtitle)

        assertEquals("Offer ends in", view.findViewById<ZTextView>(R.id.title).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A duration of 125000 is 125 seconds, shown as 2:05; one second later the text reads
        // 2:04, minutes then two-digit seconds.
        assertEquals("2:04", countdown.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125))
        // After another 125 seconds the countdown has passed zero and its text view is gone.
        assertEquals(View.GONE, countdown.visibility)
    }

    @Test
    fun newTimerDataAfterTheCountdownEndedCountsDownFromItsOwnDuration() {
        val first = SnippetHarness.parse(
            """{"title": {"text": "Offer ends in"}, "subtitle": {"text": ""}, "duration": 5000}""",
            TimerSnippetDataType1::class.java
        )
        val rv = SnippetHarness.render(listOf(TimerSnippetRenderer()), listOf(first))
        // 5000 is five seconds, so six seconds of looper time leave this first countdown finished
        // and its text hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        // The page gets a new offer from the server and sets the list again.
        val next = SnippetHarness.parse(
            """{"title": {"text": "Next offer ends in"}, "subtitle": {"text": ""}, "duration": 125000}""",
            TimerSnippetDataType1::class.java
        )
        (rv.adapter as UniversalAdapter).setItems(listOf(next))
        // Laying the list out again rebinds position 0 with the new data before time moves on.
        SnippetHarness.layout(rv)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val countdown = SnippetHarness.itemView(rv, 0).findViewById<ZTextView>(R.id.subtitle)
        // The new data must make the hidden text visible again and count from its own 125 seconds.
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals("2:04", countdown.text.toString())
    }
}
