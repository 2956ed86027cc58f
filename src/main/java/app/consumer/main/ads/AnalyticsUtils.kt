package app.consumer.main.ads

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.zomato.zdatakit.restaurantModals.KeyValue
import org.json.JSONObject

/** Tracking of the ads shown in listings. */
object AnalyticsUtils {

    /** Sends an ad's metadata (its key/value pairs as one JSON object); no metadata sends nothing. */
    @JvmStatic
    fun trackAdsMetaData(metaData: List<KeyValue>?) {
        if (metaData.isNullOrEmpty()) return
        val json = JSONObject()
        metaData.forEach { kv -> kv.key?.let { json.put(it, kv.value.orEmpty()) } }
        val builder = AnalyticsEvent.builder()
        builder.eventName = "ads_meta_data"
        builder.var1 = json.toString()
        AnalyticsTracker.track(builder.build(), null)
    }
}
