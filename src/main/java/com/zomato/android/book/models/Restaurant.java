package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

/**
 * The booked restaurant as a booking carries it: the short restaurant with its address and the
 * phone numbers to call it on.
 */
public class Restaurant extends RestaurantCompact {

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("phone_numbers")
    private String curatedPhoneList;

    public String getAddress() {
        return address;
    }

    public String getCuratedPhoneList() {
        return curatedPhoneList;
    }
}
