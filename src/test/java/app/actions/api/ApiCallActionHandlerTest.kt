/*
 * Calls the API-call action handler directly against a local stub server and checks the request it
 * sends and the follow-up action it runs. A bare activity is passed through a weak reference, so a
 * dismiss_page follow-up shows up as that activity finishing. The shared callback records either
 * the answer or the failure, and awaitCall polls for them. The last test builds requests through
 * makeRequest and runs them synchronously to check how the form-encoded body is chosen.
 */
package app.actions.api

import android.app.Activity
import android.os.Looper
import app.analytics2.AnalyticsManager
import app.http.Callback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration

/** Click-action dispatch: an API-call action posts to the app's server and runs its follow-up action. */
@RunWith(RobolectricTestRunner::class)
class ApiCallActionHandlerTest {

    private val server = ApiStubServer(File("stubs/api"))
    /**
     * Set only by the callback's success path; awaitCall stops as soon as this or failed is set.
     */
    private var answer: Any? = null
    private var failed = false
    private val callback = object : Callback<Any> {
        override fun onSuccess(response: Any) { answer = response }
        override fun onFailure(t: Throwable?) { failed = true }
    }

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() {
        AnalyticsManager.getInstance().bridge = null
        server.stop()
    }

    /**
     * Polls up to 150 rounds of 20 ms, about three seconds, sleeping so the network thread can
     * answer and advancing the main looper so the callback runs there.
     */
    private fun awaitCall() {
        for (i in 0 until 150) {
            if (answer != null || failed) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun successPostsTheJsonBodyAndRunsTheSuccessAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val data = ApiCallActionData(
            url = "actiontest/api_action",
            postBody = "{\"res_id\":\"42\"}",
            successAction = ActionItemData("dismiss_page", null)
        )

        // A WeakReference lets the handler reach the activity for the follow-up action without
        // keeping it alive.
        ApiCallActionHandler.callApi(data, callback, activityRef = WeakReference(activity))
        awaitCall()

        // Filtered by path because other requests the app makes may also be recorded.
        val request = server.requests.last { it.path!!.contains("actiontest") }
        assertEquals("POST", request.method)
        assertEquals("{\"res_id\":\"42\"}", request.body.readUtf8())
        // The answer arrives parsed as a map, so the message is read by key.
        assertEquals("Saved", (answer as Map<*, *>)["message"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unknownEndpointRunsTheFailureActionAndTellsTheCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val data = ApiCallActionData(
            url = "actiontest/missing",
            postBody = "{}",
            successAction = null,
            failureAction = ActionItemData("dismiss_page", null)
        )

        ApiCallActionHandler.callApi(data, callback, activityRef = WeakReference(activity))
        awaitCall()

        // A path the server does not answer counts as a failure: the callback hears it, and the
        // failure action finishes the activity.
        assertTrue(failed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun formEncodingTakesPostParamsBeforeTheBodyAndDropsAnUnreadableBody() {
        val api = RetrofitHelper.createService(f.a.a.a.e.app.search.SearchApi::class.java)
        val base = app.http.NetworkConfig.getServerWithoutVersion()

        // execute() runs the call on this thread, so the request is recorded before the next line.
        // With postback params given, the body holds only postback_params and the JSON body is not
        // sent.
        ApiCallActionHandler.makeRequest(api, base + "actiontest/api_action", "{\"a\":\"b\"}", "pb", true, null)!!.execute()
        assertEquals("postback_params=pb", server.requests.last { it.path!!.contains("actiontest") }.body.readUtf8())

        // Without postback params, the JSON object's keys become form fields, so {"a":"b"} is sent
        // as a=b.
        ApiCallActionHandler.makeRequest(api, base + "actiontest/api_action", "{\"a\":\"b\"}", null, true, null)!!.execute()
        assertEquals("a=b", server.requests.last { it.path!!.contains("actiontest") }.body.readUtf8())

        // A body that is not JSON produces an empty form rather than a failed call.
        ApiCallActionHandler.makeRequest(api, base + "actiontest/api_action", "not json", null, true, null)!!.execute()
        assertEquals("", server.requests.last { it.path!!.contains("actiontest") }.body.readUtf8())
        assertFalse(failed)
    }
}
