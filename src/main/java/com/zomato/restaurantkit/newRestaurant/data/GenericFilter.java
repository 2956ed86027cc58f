/*
 * Holds a text label and an image URL that Gson reads from the "text" and "image_url" keys, and
 * returns them through plain getters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericFilter implements Serializable {

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("image_url")
    public String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public String getText() {
        return text;
    }
}
