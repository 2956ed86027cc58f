/*
 * Reads the device advertising ID and compares it with the one saved under the "ad_id" preference.
 * It sends an "adid" analytics event with an empty ID when tracking is limited, or with the new ID
 * when it changed. getAdvertisingIdInfo blocks, so run this off the main thread.
 */
package app.tabbed.home

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.commons.logging.ZCrashLogger
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.resources3.PrefsHelper

internal class AdIdFetcher(private val context: Context) : Runnable {
    override fun run() {
        try {
            val previousAdId = PrefsHelper.getString("ad_id", "")
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val adId = adInfo.id

            // With limited tracking the empty-ID event is sent on every run, and a changed ID is
            // still saved below.
            if (adInfo.isLimitAdTrackingEnabled) {
                val event = AnalyticsEvent.create("adid", "")

                AnalyticsTracker.track(event, "")
            } else if (adId != previousAdId) {
                val event = AnalyticsEvent.create("adid", adId)

                AnalyticsTracker.track(event, "")
            }
            if(adId != previousAdId) PrefsHelper.putString("ad_id", adId)
        } catch (e:Exception) {
            // Any failure is only logged, and nothing is saved.
            ZCrashLogger.logException(e)
        }
    }
}
