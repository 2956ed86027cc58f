/*
 * Feed row that pairs the shared header fields with the post parsed from "event".
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

/** A restaurant's event post in its feed. */
public class FeedMerchantEventData extends FeedHeaderItemData {
    /**
     * Null when the JSON has no "event" key.
     */
    @Expose
    @SerializedName("event")
    public ZMerchantPost zEvent;
}
