/*
 * Holds buffet price text, a taxes-extra int flag and a detail string from JSON, plus a Container
 * for payloads that nest them under "buffet_detail". price and details start as "".
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.zomato.commons.helpers.Strings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantBuffetDetails implements Serializable {

    @Expose
    @SerializedName("price")
    public String price = "";


    @Expose
    @SerializedName("taxes_extra_flag")
    public int taxesExtra = 0;


    @Expose
    @SerializedName("detail")
    public String details ="";

    /**
     * Passes details through Strings.normalize on every read, while setDetails stores its argument
     * unchanged. The stored value and the returned value can therefore differ.
     */
    public String getDetails() {
        return Strings.normalize(details);
    }

    public String getPrice() {
        return price;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Static nested wrapper for the "buffet_detail" key. Its getter returns null when that key is
     * absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("buffet_detail")
        public RestaurantBuffetDetails buffetDetails;

        public RestaurantBuffetDetails getBuffetDetails() {
            return buffetDetails;
        }

        public void setBuffetDetails(RestaurantBuffetDetails buffetDetails) {
            this.buffetDetails = buffetDetails;
        }
    }
}
