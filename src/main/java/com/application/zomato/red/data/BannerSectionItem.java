/*
 * Describes one banner entry: rich TextData for title and subtitle, an optional ButtonData, and
 * image, deeplink and tracking strings, all filled by Gson from JSON.
 */
package com.application.zomato.red.data;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerSectionItem implements Serializable {
    /**
     * Title, subtitle and button have getters but no setters, so after construction only
     * deserialization or reflection sets them.
     */
    @Expose
    @SerializedName("title")
    private TextData title;

    /**
     * The JSON key is "subtitle" while the field and getter spell it subTitle.
     */
    @Expose
    @SerializedName("subtitle")
    private TextData subTitle;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("button")
    private ButtonData buttonData;

    /**
     * Passed through as a raw string.
     */
    @Expose
    @SerializedName("tracking_data")
    private String trackingData;

    public ButtonData getButtonData() {
        return buttonData;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getImage() {
        return image;
    }

    public TextData getSubTitle() {
        return subTitle;
    }

    public TextData getTitle() {
        return title;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }
}
