/*
 * Checks the payment status poller against the local API stub server. The poller is built for
 * order "ZL-9" in state "initiated" with a null third argument, started with a callback that
 * records each response, and the main looper is pumped until one answer arrives. The test expects
 * exactly one answer with status "failed" and polling stopped. It also expects the payment-status
 * request body to carry order_id and events but no reference_id.
 */
package com.application.zomato.zomaland.cartpaymentsdk.helpers

import android.os.Looper
import com.zomato.commons.polling.LifecycleAwarePoller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.response.ZomalandPaymentStatusResponse
import stubs.ApiStubServer
import java.io.File

/**
 * A festival ticket order's payment status is asked for while it is pending; the gateway's
 * stand-in answers it failed, so polling stops at once with that answer.
 */
@RunWith(RobolectricTestRunner::class)
class ZomalandPaymentStatusPollerTest {

    /**
     * Serves canned answers from the stubs/api folder; its requests list is read back afterwards
     * to check what the poller sent.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // Started before each test, so the poller's first request has a server to reach.
        server.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun unpaidOrderStopsPollingWithTheAnswer() {
        // The element type is nullable because onResponse receives a nullable response; the list's
        // size counts the callbacks.
        val answers = mutableListOf<ZomalandPaymentStatusResponse?>()
        val poller = ZomalandPaymentStatusPoller("ZL-9", "initiated", null)
        // Only onResponse records anything, so a failure callback leaves answers empty and the
        // size check fails.
        poller.explicitStart(null, object : LifecycleAwarePoller.Callback<ZomalandPaymentStatusResponse?> {
            override fun onResponse(response: ZomalandPaymentStatusResponse?) {
                answers.add(response)
            }

            override fun onFailure(exception: Exception?) {}
        })
        // Up to 400 rounds of 25 ms, about 10 seconds, draining the main looper each round so
        // posted callbacks run; the loop ends at the first answer.
        for (i in 0 until 400) {
            if (answers.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        // A second answer would mean polling went on after "failed".
        assertEquals(1, answers.size)
        assertEquals("failed", answers[0]?.response?.status)
        assertFalse(poller.isPolling())
        // Takes the first request to the payment-status path; readUtf8 consumes that body, so it
        // is read only once here.
        val sent = server.requests.first { it.requestUrl?.encodedPath == "/v2/zomaland/payment-status" }.body.readUtf8()
        assertTrue(sent, sent.contains("order_id=ZL-9"))
        assertTrue(sent, sent.contains("events=ZOMALAND"))
        assertFalse(sent, sent.contains("reference_id"))
    }
}
