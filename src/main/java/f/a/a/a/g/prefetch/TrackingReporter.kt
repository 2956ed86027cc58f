/*
 * Sends analytics events for a tab using that tab's own tracking data. sendEvent finds the tab in
 * snippets by id, ignoring case. For each tracking entry whose event names yield a non-empty
 * payload for the event name, it builds a map of the name, payload entries, unique id, extra info
 * and status. That map goes to the entry's table, with "jevent" routed through the JEvent path.
 * Nothing is sent until prepareSnippetsTracking supplies a list containing the tab.
 */
package f.a.a.a.g.prefetch

import app.analytics.core.Analytics
import app.tracking.analytics.AnalyticsTracker
import app.ui.json.helper.JsonHelpers
import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem

class TrackingReporter {
  var snippets = arrayListOf<BaseMellaVioItem?>()

  companion object

  fun sendEvent(tadId: String?, eventName: String?, uniqueId: String?, extraInfo: String?, status: String?) {
    val tab = snippets.firstOrNull { it?.id.equals(tadId, true) } as TrackingProvider?
    val events = tab?.trackingDataList

    events?.forEach { dataList ->
      val payload = dataList.eventNames?.getPayload(eventName ?: "")?.takeIf { it.isNotEmpty() }
      if (payload != null) {
        val eventJson = HashMap<String, Any?>()
        eventJson["ename"] = eventName
        JsonHelpers.addJsonEntries(eventJson as HashMap<String, Any>, payload)
        eventJson["var4"] = uniqueId
        // A null extraInfo is sent as the text "null".
        eventJson["var5"] = extraInfo.toString()
        eventJson["var6"] = status


        // Send event
        when (dataList.tableName) {
          "jevent" -> {
            Analytics.trackJEvent(AnalyticsTracker.instance.toJEvent(eventJson as HashMap<String, Any>), "")
          }

          else -> {
            Analytics.trackTableEvent(dataList.tableName, eventJson)
          }
        }
      }
    }
  }

  /** The tabs whose tracking the events use (the current tab list, replaced as a whole). */
  fun prepareSnippetsTracking(tabs: List<BaseMellaVioItem?>) {
    snippets = ArrayList(tabs)
  }

  fun sendDiscardEvent(
      tadId: String,
      eventName: String,
      uniqueId: String,
      reasonForDiscard: String
  ) {
    // The discard reason fills the extra-info slot, with an empty status.
    sendEvent(tadId, eventName, uniqueId, reasonForDiscard, "")
  }
}
