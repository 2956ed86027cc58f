package f.a.a.a.g.prefetch

import app.client.core.analytics.AnalyticsTracker
import app.ui.json.helper.JsonHelpers
import app.core.ui.atoms.tracking.TrackingProvider
import app.lib.ui.base.tracking.payload.PayloadParser
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem

class TrackingReporter {
  var snippets = arrayListOf<BaseMellaVioItem?>()

  companion object

  fun sendEvent(tadId: String?, eventName: String?, uniqueId: String?, extraInfo: String?, status: String?) {
    // Events are sent only for tabs present in snippets, matched by id ignoring case.
    val tab = snippets.firstOrNull { it?.getId().equals(tadId, true) } as TrackingProvider?
    val events = tab?.getTrackingDataList()

    events?.forEach { dataList ->
      val payload = dataList.getEventNames()?.getPayload(eventName)?.takeIf { it.isNotEmpty() }
      if (payload != null) {
        val eventJson = HashMap<String, Any?>()
        eventJson["ename"] = eventName
        PayloadParser.addPayload(eventJson, payload)
        // These keys are set after the payload, so they win over any same keys it adds.
        eventJson["var4"] = uniqueId
        // A null extraInfo is sent as the text "null".
        eventJson["var5"] = extraInfo.toString()
        eventJson["var6"] = status


        // Send event
        when (dataList.getTableName()) {
          "jevent" -> {
            // The "jevent" table takes serialized JSON. Other tables take the map.
            AnalyticsTracker.trackJEvent(JsonHelpers.toJson(eventJson), "")
          }

          else -> {
            AnalyticsTracker.trackEvent(dataList.getTableName(), eventJson)
          }
        }
      }
    }
  }

  fun sendDiscardEvent(
      tadId: String,
      eventName: String,
      uniqueId: String,
      reasonForDiscard: String
  ) {
    // The discard reason travels in var5, with an empty status.
    sendEvent(tadId, eventName, uniqueId, reasonForDiscard, "")
  }
}
