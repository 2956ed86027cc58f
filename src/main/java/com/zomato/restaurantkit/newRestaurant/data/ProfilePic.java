/*
 * Holds a picture's thumbnail URL, large URL and a thumb_exists flag, all mapped by Gson from
 * JSON. setLarge is the only setter, though all three fields are public and can be written
 * directly.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePic implements Serializable{

    @Expose
    @SerializedName("thumb_exists")
    public boolean thumbExists;

    @Expose
    @SerializedName("thumb")
    public String thumb;

    @Expose
    @SerializedName("large")
    public String large;


    public String getLarge() {
        return large;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setLarge(String large) {
        this.large = large;
    }
}
