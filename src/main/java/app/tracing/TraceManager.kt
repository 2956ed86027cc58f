/*
 * Starts and stops Firebase Performance traces by name, keeping running ones in a shared map
 * between the two calls. startTrace tags each trace with the user, city and session from
 * preferences; stopTrace removes it, adds any extra attributes and stops it.
 */
package app.tracing

import app.resources3.PrefsHelper
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object TraceManager {

    /**
     * One entry per name; starting a name again overwrites the stored trace.
     */
    @JvmField
    val traceMap: HashMap<String, Trace> = HashMap()


    @JvmStatic
    fun startTrace(traceType: String): Trace? {
        traceMap[traceType] = FirebasePerformance.startTrace(traceType)
        traceMap[traceType]?.putAttribute("user_id", PrefsHelper.getUid().toString())
        // An unset city id is recorded as "-1".
        traceMap[traceType]?.putAttribute("city_id", PrefsHelper.getInt("city_id", -1).toString())
        traceMap[traceType]?.putAttribute("jumbo_session_id", PrefsHelper.getString("jumbo_session_id", ""))
        return traceMap[traceType]
    }

    /**
     * Stops a tracer with the given name
     */
    @JvmStatic
    @JvmOverloads
    fun stopTrace(traceType: String, attributes: Map<String, String>? = null) {
        // A name with no running trace does nothing.
        traceMap.remove(traceType)?.let {
            attributes?.forEach { item ->
                it.putAttribute(item.key, item.value)
            }
            it.stop()
        }
    }

    /** Records the named point: the trace running under that name ends there. */
    @JvmStatic
    fun trace(traceType: String) = stopTrace(traceType)
}
