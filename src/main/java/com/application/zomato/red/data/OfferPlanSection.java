/*
 * A Sections subclass for an offer block: heading, image and subheading strings plus a list of
 * OfferPlanSectionItem entries, all read from JSON by Gson.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPlanSection extends Sections {

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("image")
    private String image;


    /**
     * The only field here without a setter, so it changes only through deserialization.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;

    /**
     * Null when the "items" key is absent, so callers iterating it need to check first.
     */
    @Expose
    @SerializedName("items")
    private List<OfferPlanSectionItem> items;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public List<OfferPlanSectionItem> getItems() {
        return items;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<OfferPlanSectionItem> items) {
        this.items = items;
    }
}
