/*
 * Resources subclass that reads the shared VernacularStrings map on every call, so later merges
 * take effect at once. Plain strings, text and formatted strings all check the map first.
 */
package app.core.ui.common.vernacular

import android.content.res.Resources
import android.os.Build
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.zomatoContextWrapper.VernacularException

// Serves overridden strings by resource entry name, falling back to the bundled ones
class VernacularResources(resources: Resources?): Resources(resources?.assets, resources?.displayMetrics, resources?.configuration) {

    override fun getString(id: Int): String {

        // The entry name is the map key, e.g. an id declared as R.string.hello gives "hello".
        val name = getResourceEntryName(id)

        VernacularStrings.overrides?.get(name).let {
            return it ?: super.getString(id)
        }
    }

    override fun getText(id: Int): CharSequence {

        val name = getResourceEntryName(id)

        VernacularStrings.overrides?.get(name).let {
            return it ?: super.getText(id)
        }
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        val format = getString(id)
        if(VernacularStrings.overrides != null) {
            return try {
                val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.locales[0]
                } else {
                    configuration.locale
                }
                String.format(locale, format, *formatArgs)
            } catch (e: java.lang.Exception) {
                ZCrashLogger.logException(VernacularException("IllegalArgumentException", e))
                super.getString(id, *formatArgs)
            }
        }
        return super.getString(id, *formatArgs)
    }
}
