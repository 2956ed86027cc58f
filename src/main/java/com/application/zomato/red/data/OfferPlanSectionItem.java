/*
 * One entry of an offer list: heading, subheading and image strings that Gson fills from the
 * same-named JSON keys and that the getters and setters read and replace; being Serializable, it
 * can go through Java serialization along with its list.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferPlanSectionItem implements Serializable {

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("subheading")
    private String subheading;

    @Expose
    @SerializedName("image")
    private String image;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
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

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }
}
