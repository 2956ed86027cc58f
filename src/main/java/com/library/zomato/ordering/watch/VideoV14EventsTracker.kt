package com.library.zomato.ordering.watch

import app.tracking.SnippetTracker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Tracks taps and impressions of the watch/video snippets from their tracking lists. A null or
 * empty list tracks nothing.
 */
object VideoV14EventsTracker {

    private const val TAP = "tap"
    private const val IMPRESSION = "impression"

    fun trackClick(trackingDataList: List<TrackingData>?) {
        track(BaseTrackingData.getBaseTrackingDataObject(trackingDataList = trackingDataList), TAP, emptyMap())
    }

    fun trackCleverTapClick(cleverTapTrackingDataList: List<TrackingData>?) {
        track(BaseTrackingData.getBaseTrackingDataObject(cleverTapTrackingDataList = cleverTapTrackingDataList), TAP, emptyMap())
    }

    fun trackImpression(trackingDataList: List<TrackingData>?) {
        track(BaseTrackingData.getBaseTrackingDataObject(trackingDataList = trackingDataList), IMPRESSION, emptyMap())
    }

    /** A showcase tap carries the audio mode the video was playing in. */
    fun trackShowcaseClick(trackingDataList: List<TrackingData>?, audioMode: Long) {
        track(BaseTrackingData.getBaseTrackingDataObject(trackingDataList = trackingDataList), TAP, mapOf("audio_mode" to audioMode))
    }

    private fun track(provider: BaseTrackingData, type: String, params: Map<String, Any?>) {
        if (provider.trackingDataList.isNullOrEmpty() && provider.cleverTapTrackingDataList.isNullOrEmpty()) return
        SnippetTracker.trackEvent(provider, type, params)
    }
}
