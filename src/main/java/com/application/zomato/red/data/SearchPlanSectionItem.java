/*
 * One entry in a search plan section, with each value bound to its JSON key and exposed through
 * plain getters and setters. It carries a heading, subheading and image for display, a
 * call-to-action text, icon and link, and a tracking identifier.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchPlanSectionItem implements Serializable {
    /**
     * The JSON key "deeplink" binds to ctaDeeplink, so the field name and the key differ. Keep the
     * annotation when renaming the field.
     */
    @Expose
    @SerializedName("deeplink")
    private String ctaDeeplink;
    @Expose
    @SerializedName("cta_icon")
    private String ctaIcon;
    @Expose
    @SerializedName("cta_text")
    private String ctaText;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("subheading")
    private String subheading;
    /**
     * Has a getter but no setter, so it holds only the value parsed from "tracking_identifier".
     */
    @Expose
    @SerializedName("tracking_identifier")
    private String trackingIdentifier;

    public String getCtaDeeplink() {
        return this.ctaDeeplink;
    }

    public String getCtaIcon() {
        return this.ctaIcon;
    }

    public String getCtaText() {
        return this.ctaText;
    }

    public String getHeading() {
        return this.heading;
    }

    public String getImage() {
        return this.image;
    }

    public String getSubheading() {
        return this.subheading;
    }

    public String getTrackingIdentifier() {
        return this.trackingIdentifier;
    }

    public void setCtaDeeplink(String ctaDeeplink) {
        this.ctaDeeplink = ctaDeeplink;
    }

    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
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
