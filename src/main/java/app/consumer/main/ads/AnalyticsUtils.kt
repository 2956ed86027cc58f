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

    /** Sends the deeplink an attribution link carried ([isDeferred]: it came after install). */
    @JvmStatic
    fun trackDeeplinkValue(deeplink: String?, isDeferred: Boolean?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "deeplink_value"
        builder.var1 = deeplink.orEmpty()
        builder.var2 = (isDeferred ?: false).toString()
        AnalyticsTracker.track(builder.build(), null)
    }

    /** Sends the af_dp deeplink of an attribution link ([isDeferred]: it came after install). */
    @JvmStatic
    fun trackAfDeeplink(uri: android.net.Uri?, isDeferred: Boolean?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "af_deeplink"
        builder.var1 = uri?.getQueryParameter("af_dp").orEmpty()
        builder.var2 = (isDeferred ?: false).toString()
        AnalyticsTracker.track(builder.build(), null)
    }

    /** Sends the user trace a link to a restaurant carried, with the restaurant's id. */
    @JvmStatic
    fun trackUserTrace(userTrace: String?, resId: Int?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "user_trace"
        builder.var1 = userTrace.orEmpty()
        builder.var2 = resId?.toString().orEmpty()
        AnalyticsTracker.track(builder.build(), null)
    }
}
