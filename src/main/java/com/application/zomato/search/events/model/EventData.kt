/*
 * Adds list identity, a type value and one-time impression tracking to the ZEvent model. Identity
 * and content both come from the event id, so two entries with the same id cannot be told apart by
 * either check.
 */
package com.application.zomato.search.events.model

import app.consumer.main.ads.AnalyticsUtils
import app.ui.kit.android.rv.identity.ContentIdentifiable
import app.ui.kit.atom.utils.rv.tracking.ImpressionTrackable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.restaurantModals.ZEvent

class EventData: ZEvent(), ContentIdentifiable, ImpressionTrackable {
    override fun getContent(): String {
        return id.toString()
    }

    override fun getDataId(): String {
        return id.toString()
    }

    override fun getType(): Int {
        return 1024
    }

    var isTracked: Boolean = false
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Reports only the ad metadata, with no named analytics event. isTracked then keeps
     * shouldTrack false for this instance.
     */
    override fun trackImpression(position: Int) {
        AnalyticsUtils.trackAdsMetaData(adsMetaDeta)
        isTracked = true
    }

    /**
     * Read from the ads_meta_data JSON key, and null when that key is absent.
     */
    @Expose
    @SerializedName("ads_meta_data")
    var adsMetaDeta: ArrayList<KeyValue>? = null

}
