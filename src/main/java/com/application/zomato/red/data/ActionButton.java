/*
 * Holds one action button as read from JSON: Gson fills each field from the snake_case key named
 * in its SerializedName, and the getters and setters read or replace those values. There is no
 * constructor logic, so any key missing from the payload leaves its field null. The class is
 * Serializable, so a built instance can also pass through Java serialization as a whole.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionButton implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Filled from the "cta_icon" key, not "icon", so a payload that sends only "icon" leaves this
     * null.
     */
    @Expose
    @SerializedName("cta_icon")
    private String icon;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    @Expose
    @SerializedName("cta_icon_color")
    private String ctaIconColor;

    /**
     * Kept as an opaque string; nothing here parses it.
     */
    @Expose
    @SerializedName("tracking_data")
    private String trackingData;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCtaIconColor() {
        return ctaIconColor;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCtaIconColor(String ctaIconColor) {
        this.ctaIconColor = ctaIconColor;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }
}
