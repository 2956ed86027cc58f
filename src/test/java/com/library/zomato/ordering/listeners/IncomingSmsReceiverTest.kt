/*
 * Checks, under Robolectric, how IncomingSmsReceiver turns SMS retriever broadcasts into a
 * Resource on ResourceWriter.resultLiveData and into a local broadcast that carries the message.
 * Each test either sends a broadcast through smsRetrieved or calls onReceive directly. It then
 * idles the main looper so that queued work runs, and reads both the live data and the forwarded
 * list. The live data is static, so listen clears it before each test; otherwise a result left by
 * an earlier test would break the null check in otherBroadcastsAreIgnored.
 */
package com.library.zomato.ordering.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ui.common.services.client.ResourceWriter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncomingSmsReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds one entry per local broadcast, in arrival order. JUnit makes a new test instance for
     * each test, so the list starts empty every time.
     */
    private val forwarded = mutableListOf<String?>()

    @Before
    fun listen() {
        ResourceWriter.resultLiveData.value = null
        // Listens on the local broadcast manager for the action that the receiver forwards
        // messages on, and records the message extra of each broadcast.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                forwarded += intent.getStringExtra("verification_message")
            }
        }, IntentFilter("sms-phone-verification-message"))
    }

    /**
     * Builds the intent that the SMS retriever sends: a Status with the given code, plus the
     * message extra only when message is non-null. A null message therefore tests a missing extra,
     * not an empty one.
     */
    private fun smsRetrieved(status: Int, message: String?, action: String = SmsRetriever.SMS_RETRIEVED_ACTION) {
        val intent = Intent(action)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        if (message != null) intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        // Delivered the way the system delivers it: to the receiver the manifest registers.
        app.sendBroadcast(intent)
        // Runs any work queued on the main thread before the assertions, including delivery of
        // local broadcasts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun retrievedSmsReachesTheOtpScreenListeners() {
        smsRetrieved(CommonStatusCodes.SUCCESS, "<#> 482913 is your OTP. Do not share it. FA+9qCX9VSu")

        val result = ResourceWriter.resultLiveData.value!!
        assertEquals(Resource.Status.SUCCESS, result.status)
        assertEquals("<#> 482913 is your OTP. Do not share it. FA+9qCX9VSu", result.data)
        assertEquals(listOf("<#> 482913 is your OTP. Do not share it. FA+9qCX9VSu"), forwarded)
    }

    @Test
    fun timeoutIsReportedAsAnErrorAndNothingIsForwarded() {
        smsRetrieved(CommonStatusCodes.TIMEOUT, null)

        val result = ResourceWriter.resultLiveData.value!!
        assertEquals(Resource.Status.ERROR, result.status)
        assertEquals("time out", result.message)
        assertEquals(emptyList<String?>(), forwarded)
    }

    @Test
    fun successWithoutTextPostsEmptyResultAndForwardsNothing() {
        smsRetrieved(CommonStatusCodes.SUCCESS, null)

        // A SUCCESS status with no message extra still posts a result, with its data as an empty
        // string rather than null, yet nothing is forwarded locally.
        assertEquals("", ResourceWriter.resultLiveData.value!!.data)
        assertEquals(emptyList<String?>(), forwarded)
    }

    @Test
    fun otherBroadcastsAreIgnored() {
        val receiver = IncomingSmsReceiver()
        // Calls onReceive directly, so the manifest's intent filter cannot screen the intent out;
        // any filtering seen here comes from the receiver's own check of the action.
        receiver.onReceive(app, Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "123456"))
        // A null intent must also be ignored without throwing.
        receiver.onReceive(app, null)
        shadowOf(Looper.getMainLooper()).idle()

        // Still null: listen cleared it, and neither call above posted anything.
        assertNull(ResourceWriter.resultLiveData.value)
        assertEquals(emptyList<String?>(), forwarded)
    }
}
