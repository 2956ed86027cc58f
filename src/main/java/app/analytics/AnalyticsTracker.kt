package app.analytics

import android.util.Log
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's analytics queue: tracked events wait here until [flush] sends them, as one JSON batch,
 * to the API (setting `app.api.url`) at `jumbo/events`. Sent events leave the queue; on failure
 * they stay for the next flush.
 */
object AnalyticsTracker {

    private const val TAG = "AnalyticsTracker"
    private const val EVENTS_PATH = "jumbo/events"

    private val queue = ArrayList<AnalyticsEvent>()
    private val gson = Gson()
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun track(event: AnalyticsEvent, tableName: String?) {
        synchronized(queue) { queue.add(event) }
    }

    @JvmStatic
    fun sendEvent(event: AnalyticsEvent, tableName: String?) = track(event, tableName)

    /** A category/action event, queued as an event named by its category with its action, label, value and dimension. */
    @JvmStatic
    fun track(event: app.analytics.core.tracking.events.TrackingEvent, tableName: String?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = event.category
        builder.var1 = event.action
        builder.var2 = event.label
        builder.var3 = event.value
        builder.var4 = event.dimension
        track(builder.build(), tableName)
    }

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, tableName: String?) = track(event, tableName)

    /** The plain form of an event (name and six values), queued like any other. */
    @JvmStatic
    fun sendEventData(data: AnalyticsEventData) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = data.eventName
        builder.var1 = data.var1
        builder.var2 = data.var2
        builder.var3 = data.var3
        builder.var4 = data.var4
        builder.var5 = data.var5
        builder.var6 = data.var6
        track(builder.build(), null)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun pendingEvents(): List<AnalyticsEvent> = synchronized(queue) { ArrayList(queue) }

    /** Sends the queued events; true when the queue is empty afterwards. */
    @JvmStatic
    fun flush(): Boolean {
        val batch = pendingEvents()
        if (batch.isEmpty()) return true
        val base = System.getProperty("app.api.url") ?: return false
        val url = (if (base.endsWith("/")) base else "$base/") + EVENTS_PATH
        val body = gson.toJson(mapOf("events" to batch)).toRequestBody("application/json".toMediaType())
        return try {
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                if (response.isSuccessful) {
                    synchronized(queue) { queue.removeAll(batch.toSet()) }
                    synchronized(queue) { queue.isEmpty() }
                } else {
                    Log.w(TAG, "events not taken: HTTP " + response.code)
                    false
                }
            }
        } catch (e: java.io.IOException) {
            Log.w(TAG, "events not sent", e)
            false
        }
    }

    /** Queues a named event with up to four values (a null value is sent empty). */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.var1 = var1 ?: ""
        builder.var2 = var2 ?: ""
        builder.var3 = var3 ?: ""
        builder.var4 = var4 ?: ""
        track(builder.build(), "")
    }

    /** Queues a JSON event for [tableName]: the name is the table, var1 the JSON text. */
    @JvmStatic
    fun logEvent(tableName: String, payload: org.json.JSONObject) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = tableName
        builder.var1 = payload.toString()
        track(builder.build(), tableName)
    }

    /** The tracker's own thread: pings are posted to its handler so the caller never waits. */
    val eventTracker: TrackerThread by lazy { TrackerThread() }

    class TrackerThread {
        val handler: android.os.Handler =
            android.os.HandlerThread("analytics-tracker").apply { start() }.let { android.os.Handler(it.looper) }
    }
}
