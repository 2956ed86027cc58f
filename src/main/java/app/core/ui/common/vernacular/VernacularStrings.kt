package app.core.ui.common.vernacular

import android.content.Context
import app.resources3.PrefsHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.LinkedHashMap

object VernacularStrings {

    @Volatile
    var overrides: MutableMap<String, String>? = null

    @JvmStatic
    fun isStaticStringsDisabled(): Boolean {
        // The flag is written to prefs on every call, not only when it changes.
        val isDisabled = FirebaseRemoteConfig.getInstance().getBoolean("disable_vernacular_strings")
        PrefsHelper.putBoolean("is_static_strings_disabled", isDisabled)
        return isDisabled
    }

    /**
     * Synchronized so that concurrent merges do not lose entries; each merge publishes a new map
     * and never mutates one that readers may hold. For a repeated key, the
     * later value replaces the earlier one.
     */
    @Synchronized
    fun addOverrides(overrides: Map<String, String>?) {
        // A null input is ignored and leaves the existing overrides untouched.
        if (overrides != null) {
            val merged = LinkedHashMap<String, String>()
            this.overrides?.let { merged.putAll(it) }
            merged.putAll(overrides)
            this.overrides = merged
        }
    }

    @JvmStatic
    fun wrap(base: Context): Context = VernacularContextWrapper.wrap(base)
}
