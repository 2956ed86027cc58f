/*
 * Holds a dish's rating as read from JSON: a boxed average, the number of ratings as text, a type
 * string, and three colours for the rating bar. The first three have getters and setters. The
 * colours have only getters, so once read from JSON they are not changed through this class.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Average rating of a dish with its count of ratings and the style it is drawn in. */
public class ZMenuDishRating implements Serializable {

    /**
     * Boxed Double, so it is null when the response has no value; callers that unbox it must check
     * for null first.
     */
    @SerializedName("value")
    @Expose
    private Double value;

    /**
     * Kept as text rather than a number, so no arithmetic or formatting is done on it here.
     */
    @SerializedName("total_ratings")
    @Expose
    private String totalRatings;

    @SerializedName("type")
    @Expose
    private String type;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getTotalRatings() {
        return totalRatings;
    }

    public void setTotalRatings(String totalRatings) {
        this.totalRatings = totalRatings;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Colours of the rating bar: its fill, and its container's background and border. */
    @SerializedName("rating_fill_color")
    @Expose
    private com.zomato.ui.atomiclib.data.ColorData ratingFillColor;

    @SerializedName("container_bg_color")
    @Expose
    private com.zomato.ui.atomiclib.data.ColorData containerBgColor;

    @SerializedName("container_border_color")
    @Expose
    private com.zomato.ui.atomiclib.data.ColorData containerBorderColor;

    public com.zomato.ui.atomiclib.data.ColorData getRatingFillColor() {
        return ratingFillColor;
    }

    public com.zomato.ui.atomiclib.data.ColorData getContainerBgColor() {
        return containerBgColor;
    }

    public com.zomato.ui.atomiclib.data.ColorData getContainerBorderColor() {
        return containerBorderColor;
    }
}
