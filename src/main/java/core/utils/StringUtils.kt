package core.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Accessibility facts sent as request headers.
 */
object StringUtils {
    /** True while a spoken-feedback service (touch exploration) is on. */
    @JvmStatic
    fun isVoiceOverEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
    }

    /** The user's font scale (1.0 = default). */
    @JvmStatic
    fun getDynamicTextScale(context: Context): Float = context.resources.configuration.fontScale
}
