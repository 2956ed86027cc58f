/*
 * Feed row that pairs the shared header fields with the special menu parsed from "special_menu".
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;

/** A restaurant's special menu in its feed. */
public class FeedSpecialMenuData extends FeedHeaderItemData {
    /**
     * Null when "special_menu" is absent.
     */
    @Expose
    @SerializedName("special_menu")
    public ZSpecialMenu zSpecialMenu;
}
