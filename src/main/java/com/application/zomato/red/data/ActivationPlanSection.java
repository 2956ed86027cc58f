/*
 * A Sections subclass carrying the text and image strings of one plan-page section, filled by Gson
 * from the key named on each field and read back through getters.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationPlanSection extends Sections {
    @Expose
    @SerializedName("heading")
    public String heading;

    @Expose
    @SerializedName("image")
    public String image;

    /**
     * Unlike the public fields around it, this one is private and has no setter, so only
     * deserialization can give it a value.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;

    /**
     * Mapped from the single-word key "placeholder".
     */
    @Expose
    @SerializedName("placeholder")
    public String placeHolder;

    @Expose
    @SerializedName("cta_icon")
    public String ctaIcon;

    public String getCtaIcon() {
        return ctaIcon;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }
}
