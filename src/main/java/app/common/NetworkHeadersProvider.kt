package app.common

import android.content.Context
import app.analytics2.AnalyticsTracker

/**
 * What the network layer asks of the host app when it builds request headers: its context and the
 * device's present location (null while unknown).
 */
interface NetworkHeadersProvider : AnalyticsTracker {
    val context: Context

    fun getPresentLatitude(): Double?

    fun getPresentLongitude(): Double?
}
