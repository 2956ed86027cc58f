/*
 * Calls CartNetwork.addAddress against a stub API server whose base URL goes into the app.api.url
 * system property, and records what a registered listener hears. upload() polls up to 150 times,
 * each time sleeping and advancing the main looper by 20 ms, and returns as soon as a finish has
 * been heard. The failure test points the property at an empty stub root so that the upload's
 * endpoint answers 404.
 */
package app.order.network

import android.os.Looper
import app.analytics2.AnalyticsManager
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/** Address upload (request 2403): listeners hear the start and the server's saved address, or the failure. */
@RunWith(RobolectricTestRunner::class)
class CartNetworkAddAddressTest {

    private val server = ApiStubServer(File("stubs/api"))
    /**
     * Collects each start's action code and extra side by side: one start for address 77 gives
     * [2403, 77].
     */
    private val started = ArrayList<Int>()
    /**
     * Null until a finish arrives; each finish overwrites it, so it holds only the latest one.
     */
    private var finished: Array<Any?>? = null
    private val listener = object : CartActionListener {
        override fun onActionStarted(actionCode: Int, extra: Int, actionName: String?, data: Any?) {
            started += listOf(actionCode, extra)
        }

        override fun onActionFinished(actionCode: Int, extra: Int, responseType: Int, data: Any?, cartType: Int,
                                      status: Boolean, message: String?, actionName: String?) {
            finished = arrayOf(actionCode, extra, data, status)
        }
    }

    @Before
    fun start() {
        // The property is set before any upload, so requests go to this test's server.
        System.setProperty("app.api.url", server.start())
        CartNetwork.addListener(listener)
    }

    @After
    fun stop() {
        // The listener is removed from CartNetwork's shared list, which would otherwise go on
        // receiving callbacks in later tests.
        CartNetwork.listeners.remove(listener)
        AnalyticsManager.getInstance().bridge = null
        server.stop()
    }

    private fun upload(addressId: String, source: String) {
        CartNetwork.addAddress("Flat 4, Lake Road", "Home", "Ring twice", "0", "", addressId, "", source,
            "12.5", "77.25", null, false, "9", "", "{}", "12.5", "77.25", "20.0", true, true, true, false, "map_flow")
        // About three seconds at most; if no finish comes, the later non-null assertion on
        // finished is what fails.
        for (i in 0 until 150) {
            if (finished != null) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun savedAddressReachesListenersWithTheAddressId() {
        upload("77", "")

        assertEquals(listOf(2403, 77), started)
        val request = server.requests.last { it.path!!.contains("upload_user_address") }
        assertEquals("/v2/order/address/upload_user_address.json", request.requestUrl!!.encodedPath)
        val form = request.body.readUtf8()
        assertTrue(form, form.contains("address_id=77") && form.contains("alias=Home") && form.contains("addr_lat=12.5"))
        // Destructures the recorded array in the order it was stored: code, extra, data, status.
        val (code, extra, data, status) = finished!!
        assertEquals(2403, code)
        assertEquals(77, extra)
        assertTrue(status as Boolean)
        val saved = (data as GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer).responseContainer!!.userAddress!!
        assertEquals(77, saved.id)
        assertEquals("Home", saved.alias)
    }

    @Test
    fun unknownEndpointReportsAFailureWithoutData() {
        // A stub root without the endpoint answers 404.
        val empty = ApiStubServer(File("stubs/api/none"))
        // Replaces the base URL with the empty root, so this upload goes there and not to the
        // default server.
        System.setProperty("app.api.url", empty.start())
        try {
            upload("5", "")
        } finally {
            empty.stop()
        }

        val (code, _, data, status) = finished!!
        assertEquals(2403, code)
        assertFalse(status as Boolean)
        // A failed upload passes no data to the listener, only the code and a false status.
        assertEquals(null, data)
    }
}
