/*
 * Runs a LifecycleAwarePoller subclass on Robolectric's paused main looper with scripted answers,
 * then checks how many polls ran and which callback events were recorded. StatusPoller returns its
 * list entries in order, throws for a null entry, asks for a 1000 ms gap between polls and keeps
 * going only on "pending". Recorder turns each callback into one string. Each test calls
 * explicitStart and then advances the main looper by a fixed span, so that the delayed polls can
 * run.
 */
package com.zomato.commons.polling

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** When a poll run ends and what its callback is told. */
@RunWith(RobolectricTestRunner::class)
class LifecycleAwarePollerTest {

    /** Answers the scripted statuses in turn; "pending" goes on, anything else ends the run. */
    private class StatusPoller(private val answers: List<String?>) : LifecycleAwarePoller<String>() {
        var polls = 0
        /**
         * The work runs on Dispatchers.Main, which puts each poll on the main looper, so the
         * looper shadow's idle calls set how many polls have run.
         */
        override val workDispatcher: CoroutineDispatcher = Dispatchers.Main
        override suspend fun doWork(): String? {
            // polls both counts calls and indexes the script, so polling more times than the list
            // has entries would throw IndexOutOfBoundsException.
            val answer = answers[polls++]
            if (answer == null) throw IllegalStateException("network down")
            return answer
        }
        override fun nextIntervalDelayInMillis(data: String?): Long? = 1000L
        override fun shouldContinuePolling(data: String?): Boolean = data == "pending"
    }

    private class Recorder : LifecycleAwarePoller.Callback<Any?> {
        val events = mutableListOf<String>()
        override fun onResponse(response: Any?) { events.add("response:$response") }
        override fun onFailure(exception: Exception?) { events.add("failure:${exception?.message}") }
    }

    /**
     * Thirty seconds of looper time at one poll per second covers more polls than any script here
     * holds.
     */
    private fun runLooper() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

    @Test
    fun pollingEndsWithTheFirstSettledStatusOrTheFirstFailure() {
        val settled = StatusPoller(listOf("pending", "pending", "success", "pending"))
        val settledCalls = Recorder()
        settled.explicitStart(null, settledCalls)
        runLooper()
        // Trace: "pending", "pending" continue and "success" stops, so the run makes three polls
        // and never reads the fourth entry.
        assertEquals(3, settled.polls)
        assertEquals(listOf("response:success"), settledCalls.events)

        val failing = StatusPoller(listOf("pending", null, "success"))
        val failingCalls = Recorder()
        failing.explicitStart(null, failingCalls)
        runLooper()
        // The null second entry throws, and its message reaches onFailure; the third entry is
        // never polled, and there is no response event.
        assertEquals(2, failing.polls)
        assertEquals(listOf("failure:network down"), failingCalls.events)
    }

    @Test
    fun explicitStopEndsPollingWithoutACallback() {
        // Every answer is "pending", so only explicitStop can end this run.
        val poller = StatusPoller(List(10) { "pending" })
        val calls = Recorder()
        poller.explicitStart(null, calls)
        // In 1500 ms the first poll runs and so does the one due after the 1000 ms gap; the next
        // one, due at 2000 ms, comes after the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        poller.explicitStop()
        runLooper()
        // Stopping halts later polls and sends nothing to the callback, even after 30 more seconds
        // of looper time.
        assertEquals(2, poller.polls)
        assertEquals(emptyList<String>(), calls.events)
    }
}
