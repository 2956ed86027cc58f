/*
 * Adds extra keys to tracking entries and sends them through the app tracker held by
 * JsonHolder.helper. sendTrackingData merges data into each entry's JSON commonPayload, and
 * sendShowRestaurant is a preset of it. sendDismissEvent builds a single jevent entry. If the
 * helper or its tracker is null, nothing is sent.
 */
package app.tracking.util

import app.ui.json.holder.JsonHolder
import app.http.GsonHelper
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

object TrackingUtils {

  @JvmStatic
  fun sendTrackingData(
      tracking: List<TrackingData>?,
      data: HashMap<String, Any>,
  ) {
    // The merge mutates the given TrackingData objects, so reusing them later carries the merged
    // keys. On a clash, keys from data replace the payload's own keys.
    val trackingData = tracking?.map { trackingData ->
      val commonData =
          GsonHelper.fromJson(trackingData.commonPayload, HashMap::class.java) as HashMap<String, Any>
      commonData.putAll(data)
      trackingData.commonPayload = GsonHelper.toJson(commonData)
      trackingData
    }

    // A null tracking list sends nothing.
    trackingData?.let {
      JsonHolder.helper?.getTracker()?.let { tracker ->
        app.auth.social.trackBaseTrackingData(
            tracker,
            BaseTrackingData.Companion.getBaseTrackingDataObject(it)
        )
      }
    }
  }

  @JvmStatic
  fun sendShowRestaurant(tracking: List<TrackingData>?) {
    val eventData = hashMapOf<String, Any>("var1" to "showRestaurant")
    sendTrackingData(tracking = tracking, data = eventData)
  }

  @JvmStatic
  fun sendDismissEvent(){
    // Builds one jevent entry with ename "FeedWelcomeAction" and var1 "dismiss".
    val eventList = listOf(
        TrackingData(
            tableName = "jevent",
            commonPayload = GsonHelper.toJson(hashMapOf("var1" to "dismiss")),
            eventNames = TrackingData.EventNames(GsonHelper.toJson(hashMapOf("ename" to "FeedWelcomeAction")))
        )
    )

    JsonHolder.helper?.getTracker()?.let { tracker ->
      app.auth.social.trackBaseTrackingData(
          tracker,
          BaseTrackingData.Companion.getBaseTrackingDataObject(eventList)
      )
    }
  }
}
