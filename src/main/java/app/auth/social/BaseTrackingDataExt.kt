package app.auth.social

import app.bridge.TrackingHandler
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Sends the rows of [data]'s tracking list to [tracker] as one batch; a missing or empty list sends
 * nothing.
 */
fun trackBaseTrackingData(tracker: TrackingHandler, data: BaseTrackingData) {
    val rows = data.trackingDataList
    if (rows.isNullOrEmpty()) return
    tracker.trackBatch(rows)
}
