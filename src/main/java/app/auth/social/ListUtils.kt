package app.auth.social

import android.content.Context
import android.os.Bundle
import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * Shared helpers of the app's screens.
 */
object ListUtils {

    private const val STATE_KEY = "list_utils_state"

    /** Values kept across a screen's recreation (saved with saveState, read back by restoreState). */
    private val state = HashMap<String, String>()

    @JvmStatic
    fun putState(key: String, value: String?) {
        if (value == null) state.remove(key) else state[key] = value
    }

    @JvmStatic
    fun getState(key: String): String? = state[key]

    /** Puts the kept values back from a saved bundle; a null bundle (first start) changes nothing. */
    @JvmStatic
    fun restoreState(bundle: Bundle?, context: Context?) {
        val saved = bundle?.getBundle(STATE_KEY) ?: return
        for (key in saved.keySet()) {
            saved.getString(key)?.let { state[key] = it }
        }
    }

    @JvmStatic
    fun saveState(outState: Bundle) {
        val b = Bundle()
        for ((k, v) in state) b.putString(k, v)
        outState.putBundle(STATE_KEY, b)
    }

    /** A tap on an item: its tracking payload goes to the tracker; nothing when either is missing. */
    @JvmStatic
    fun trackPayload(tracker: TrackingHandler?, data: TrackingProvider?) {
        if (tracker == null || data == null) return
        tracker.trackPayload(data, null, null, null)
    }

    /** Spacing sides of an item from its own spacing configuration; 0 when it has none. */
    @JvmStatic
    fun getLeftSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getLeftSpacing() ?: 0

    @JvmStatic
    fun getTopSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getTopSpacing() ?: 0

    @JvmStatic
    fun getRightSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getRightSpacing() ?: 0

    @JvmStatic
    fun getBottomSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getBottomSpacing() ?: 0
}
