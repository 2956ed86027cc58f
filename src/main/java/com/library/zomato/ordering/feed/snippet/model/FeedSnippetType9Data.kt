package com.library.zomato.ordering.feed.snippet.model

import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class FeedSnippetType9Data : Serializable {
    /** The tracking of the post this snippet belongs to, sent with its taps. */
    var feedPostTrackingDataList: List<TrackingData>? = null
}
