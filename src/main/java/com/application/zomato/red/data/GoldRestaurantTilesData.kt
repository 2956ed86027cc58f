/*
 * Wraps a DeeplinkRestaurantCompact as a horizontal restaurant tile. It copies the restaurant's
 * fields into the base display properties when built, and sends analytics on impression and on
 * tap.
 */
package com.application.zomato.red.data

import app.actions.api.CartAnalytics
import app.consumer.main.ads.AnalyticsUtils
import app.analytics2.EventTracker
import com.zomato.commons.common.CleverTapEvent
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData

class GoldRestaurantTilesData(strip: DeeplinkRestaurantCompact?, val pos: Int) : BaseHRVRestaurantData<DeeplinkRestaurantCompact>(9) {
    override fun trackImpression(pos: Int) {
        super.trackImpression(pos)
        // The base tracking runs first, and then the restaurant's ads metadata is reported; a null
        // innerData passes null.
        AnalyticsUtils.trackAdsMetaData((innerData as DeeplinkRestaurantCompact?)?.adsMetaDeta)
    }

    fun trackClick() {
        // A missing restaurant is reported with ID -1, so the event always carries a
        // Restaurant_ID.
        val resId = (innerData as DeeplinkRestaurantCompact?)?.id ?: -1
        val event: CleverTapEvent = CartAnalytics.createEvent("Gold_Plan_Page_Res_Grid_Tapped")
        event.addProperty("Restaurant_ID", resId)
        // This is the pos given to the constructor, not the argument of trackImpression.
        event.addProperty("Position", pos)
        EventTracker.track(event)
    }
    /**
     * Every text field falls back to an empty string when strip or that value is null; rating has
     * no fallback and stays null.
     */
    init {
        rating = strip?.userRating
        innerData = strip
        resName = strip?.name ?: ""
        resImageURL = strip?.thumbimage ?: ""
        resLocalityVerbose = strip?.locality ?: ""
        highlightText = ""
        descriptionText = strip?.cuisines ?: ""
        ratingColor = strip?.ratingColor ?: ""
    }
}
