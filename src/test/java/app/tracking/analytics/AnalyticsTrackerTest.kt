/*
 * Exercises how AnalyticsTracker builds event parameters from TrackingData and queues jevent rows.
 * Two classes share that name: the tracker from this package, and app.analytics.AnalyticsTracker,
 * imported as EventQueue, whose pendingEvents list shows what was queued. A stub AppBridge
 * supplies a plain Gson and returns the tracker under test, and it is cleared after each test. The
 * cases cover the payload merge order, null results for event types without a payload, and numbers
 * kept as their JSON text. They also cover conversion of a map into a jevent row and header
 * tracking that skips entries without a table.
 */
package app.tracking.analytics

import app.analytics.AnalyticsTracker as EventQueue
import android.content.Context
import app.bridge.AppBridge
import app.bridge.TrackingHandler
import app.resources2.ResourceHelper
import com.google.gson.Gson
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.lang.reflect.Type
import com.zomato.ui.atomiclib.data.interfaces.MapModel
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AnalyticsTrackerTest {

    private val tracker = AnalyticsTracker.instance

    // Tracking payloads are JSON strings parsed with the bridge's Gson, as in the running app.
    @Before
    fun setUp() {
        // Only Gson, text resolution and the tracker carry behaviour in this stub. resolveType
        // answers Any for every name, and openLink and logError do nothing.
        ResourceHelper.bridge = object : AppBridge {
            override fun getGson(): Gson = Gson()
            override fun resolveText(text: String?, params: MapModel?): String? = text
            override fun getTracker(): TrackingHandler = tracker
            override fun getVersionCode(): Int = 1
            override fun openLink(context: Context, link: String) {}
            override fun logError(exception: Exception) {}
            override fun resolveType(type: String): Type = Any::class.java
        }
    }

    @After
    fun tearDown() {
        // Clears the global bridge so the stub does not carry into other test classes.
        ResourceHelper.bridge = null
    }

    /**
     * Only a tap payload is set, so any other event type, such as impression, has no payload.
     */
    private fun tapData(table: String?, common: String?, tap: String?) =
        TrackingData(table, common, TrackingData.EventNames(tapPayload = tap))

    @Test
    fun paramsMergeCommonThenTypePayloadThenExtras_andBlankPayloadMeansNoTracking() {
        // Worked merge: var1 is a from common, then b from the tap payload. var2 is c from the tap
        // payload, then d from extras. ename exists only in common and survives.
        val data = tapData("jevent", """{"ename":"Common","var1":"a"}""", """{"var1":"b","var2":"c"}""")
        val params = tracker.buildParams(data, "tap", mapOf("var2" to "d"))!!
        assertEquals("Common", params["ename"])
        assertEquals("b", params["var1"])
        assertEquals("d", params["var2"])

        // A null tap payload yields null even though common is present. The same data asked for
        // impression also yields null.
        assertNull(tracker.buildParams(tapData("jevent", "{}", null), "tap", null))
        assertNull(tracker.buildParams(data, "impression", null))
    }

    @Test
    fun payloadNumbersKeepTheirDecimalText() {
        // Gson's default map parsing would read 12 back as a Double printing 12.0. These
        // assertions require each number's original JSON text.
        val params = tracker.buildParams(tapData("jevent", null, """{"var1":0.1,"var2":12}"""), "tap", null)!!
        assertEquals("0.1", params["var1"].toString())
        assertEquals("12", params["var2"].toString())
    }

    @Test
    fun jeventRowsCarryNameAndVars_laterVarsPackedIntoVar6() {
        // var1 comes back as the string 12. var7, having no column of its own, appears as a key in
        // the JSON text of var6.
        val event = tracker.toJEvent(hashMapOf("ename" to "O2_Tap", "var1" to 12, "var7" to "x"))
        assertEquals("O2_Tap", event.eventName)
        assertEquals("12", event.var1)
        assertEquals("x", JSONObject(event.var6).getString("var7"))
    }

    @Test
    fun headerTrackingQueuesJeventRowsAndSkipsEntriesWithoutTable() {
        // The queue is shared and may already hold events from other tests, so only entries added
        // after this count are checked.
        val before = EventQueue.pendingEvents().size
        val provider = BaseTrackingData.getBaseTrackingDataObject(
            trackingDataList = listOf(
                tapData("jevent", """{"ename":"Header_Tap"}""", """{"var3":"z"}"""),
                tapData(null, """{"ename":"NoTable"}""", """{"var3":"z"}""")
            )
        )
        // The entry without a table is skipped, so exactly one row, Header_Tap, is queued.
        tracker.trackHeaders(provider, "tap", null, null, null)
        val queued = EventQueue.pendingEvents().drop(before)
        assertEquals(1, queued.size)
        assertEquals("Header_Tap", queued[0].eventName)
        assertEquals("z", queued[0].var3)
    }
}
