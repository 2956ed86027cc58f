/*
 * Feed row that pairs the shared header fields with the promotion parsed from "promo".
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPromo;

/** A restaurant's promotion in its feed. */
public class FeedMerchantPromoData extends FeedHeaderItemData {
    /**
     * Null when "promo" is absent.
     */
    @Expose
    @SerializedName("promo")
    public ZPromo zPromo;
}
