/*
 * Pairs two AnalyticsEvent objects parsed from JSON, one under "click_data" and one under
 * "impression_data". This class declares no accessors for them.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import app.analytics.AnalyticsEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackingData implements Serializable {
    @Expose
    @SerializedName("click_data")
    private AnalyticsEvent clickEvent;

    @Expose
    @SerializedName("impression_data")
    private AnalyticsEvent impressionEvent;
}
