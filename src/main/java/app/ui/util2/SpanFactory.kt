package app.ui.util2

import app.resources3.PrefsHelper

object SpanFactory {
    /** Whether CleverTap profile tracking is switched on (server flag, off by default). */
    @JvmStatic
    fun isCleverTapEnabled(): Boolean = PrefsHelper.getBoolean("clevertap_enabled", false)
}
