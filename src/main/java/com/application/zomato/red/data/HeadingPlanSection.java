/*
 * A Sections subclass holding a heading block's texts, their colour strings and an image, filled
 * by Gson from the key named on each field.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeadingPlanSection extends Sections {

    @Expose
    @SerializedName("heading")
    public String heading;

    /**
     * A colour kept as the raw string from the payload; nothing here parses it.
     */
    @Expose
    @SerializedName("heading_color")
    public String headingColor;

    @Expose
    @SerializedName("image")
    public String image;

    /**
     * The subheading and its colour have getters but no setters, so only deserialization fills
     * them; both stay null when their keys are missing.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;

    @Expose
    @SerializedName("subheading_color")
    private String subheadingColor;

    public String getHeading() {
        return heading;
    }

    public String getHeadingColor() {
        return headingColor;
    }

    public String getImage() {
        return image;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getSubheadingColor() {
        return subheadingColor;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setHeadingColor(String headingColor) {
        this.headingColor = headingColor;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
