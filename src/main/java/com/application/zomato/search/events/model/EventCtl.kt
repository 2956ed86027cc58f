/*
 * Describes one collection tile that Gson reads from JSON: its id, name, image, deeplink and ad
 * metadata. It serves as an item in a horizontal list and supplies its own spacing. It reports an
 * impression once per instance by sending its ad metadata and a collection_impression event, then
 * setting isTracked so that shouldTrack returns false from then on.
 */
package com.application.zomato.search.events.model

import app.consumer.main.ads.AnalyticsUtils
import app.restaurant.items.DeeplinkImageProvider
import app.analytics.AnalyticsEvent as TrackingEvent
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration as SpacingConfigurable
import app.ui.kit.atom.utils.rv.tracking.ImpressionTrackable
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.zdatakit.restaurantModals.KeyValue

class EventCtl(

    @SerializedName("ctl_id")
    @Expose
    val ctlId: Int?,


    @SerializedName("name")
    @Expose
    val ctlName: String?,


    @SerializedName("img_url")
    @Expose
    override val imageUrl: String?="",

    @SerializedName("deeplink")
    @Expose
    override val deeplink: String?="",

    @SerializedName("ads_meta_data")
    @Expose
    val adsMetaDeta: ArrayList<KeyValue>? = null

) : HorizontalRvListItemData(10), DeeplinkImageProvider,
    ImpressionTrackable , SpacingConfigurable{

    var isTracked: Boolean = false

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(position: Int) {
        AnalyticsUtils.trackAdsMetaData(adsMetaDeta)
        TrackingEvent.builder().apply {
            eventName = "collection_impression"
            // A missing id or name is sent as an empty string. For example, an item without ctl_id
            // sends an empty var1.
            var1 = ctlId?.let {ctlId.toString()}?:""
            var2 = ctlName ?: ""
        }.send()
        isTracked = true
    }

    override fun getLeftSpacing(): Int {
        return -2147483647
    }

    override fun getRightSpacing(): Int {
        return -2147483647
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.name_horiz_margin)
    }

    /**
     * Delegates to getTopSpacing, so top and bottom always use the same margin.
     */
    override fun getBottomSpacing(): Int {
        return getTopSpacing()
    }

    /**
     * Returns 10, the same value passed to the HorizontalRvListItemData constructor.
     */
    override fun getType(): Int {
        return 10
    }
}
