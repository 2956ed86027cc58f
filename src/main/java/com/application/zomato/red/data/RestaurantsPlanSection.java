/*
 * One section type of a plan page, read from JSON. It adds a heading, subheading, image and a list
 * of restaurant tiles to the Sections base it extends.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantsPlanSection extends Sections {
    @Expose
    @SerializedName("heading")
    public String heading;

    @Expose
    @SerializedName("image")
    public String image;

    @Expose
    @SerializedName("subheading")
    public String subHeading;

    /**
     * The JSON key "restaurants" fills the field named tilesData. getTilesData returns the same
     * ArrayList, so changes a caller makes to it show in this section. The field stays null when
     * the key is absent.
     */
    @Expose
    @SerializedName("restaurants")
    private ArrayList<DeeplinkRestaurantCompact> tilesData;

    public String getHeading() {
        return this.heading;
    }

    public String getImage() {
        return this.image;
    }

    public String getSubHeading() {
        return this.subHeading;
    }

    public ArrayList<DeeplinkRestaurantCompact> getTilesData() {
        return this.tilesData;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setTilesData(ArrayList<DeeplinkRestaurantCompact> tilesData) {
        this.tilesData = tilesData;
    }
}
