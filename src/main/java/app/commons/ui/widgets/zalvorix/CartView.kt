package app.commons.ui.widgets.zalvorix

import shared.lib.analytics.tracking.ListUtils

/** Funnel tracking of the bottom bar's cart entries. */
object CartView {

    /** Logs step [event] of [funnel] with its two values (e.g. the saved cart's name). */
    @JvmStatic
    fun logFunnelEvent(funnel: String, event: String, var1: String?, var2: String?) {
        ListUtils.trackEvent(funnel, event, var1, var2, null)
    }
}
