/*
 * Carries five force-hide switches read from JSON, for O2, gold, events, card offers and booking.
 * They are boxed Booleans with no default, so each getter returns null when its key is absent,
 * which lets callers tell a missing key from an explicit false. Unboxing a null result to boolean
 * throws NullPointerException.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchUiInfo implements Serializable {

    @Expose
    @SerializedName("force_hide_o2")
    private Boolean forceHideO2;

    @Expose
    @SerializedName("force_hide_gold")
    private Boolean forceHideGold;

    @Expose
    @SerializedName("force_hide_events")
    private Boolean forceHideEvents;

    @Expose
    @SerializedName("force_hide_card_offers")
    private Boolean forceHideCardOffers;

    @Expose
    @SerializedName("force_hide_booking")
    private Boolean forceHideBooking;

    public Boolean getForceHideBooking() {
        return forceHideBooking;
    }

    public Boolean getForceHideCardOffers() {
        return forceHideCardOffers;
    }

    public Boolean getForceHideEvents() {
        return forceHideEvents;
    }

    public Boolean getForceHideGold() {
        return forceHideGold;
    }

    public Boolean getForceHideO2() {
        return forceHideO2;
    }
}
