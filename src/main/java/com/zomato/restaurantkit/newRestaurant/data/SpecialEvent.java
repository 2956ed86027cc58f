/*
 * Holds the display data for an event banner read from JSON: an image URL, title and tag texts,
 * and background, tag and title colors. Every string starts as "", so absent keys read as empty
 * rather than null, and the setters let code replace each displayed value after parsing.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialEvent implements Serializable {

    @Expose
    @SerializedName("image_url")
    private String imageUrl="";

    @Expose
    @SerializedName("title_text")
    private String titleText="";

    @Expose
    @SerializedName("tag_text")
    private String tagText="";

    @Expose
    @SerializedName("tag_background_color")
    private String tagBackgroundColor ="";

    @Expose
    @SerializedName("tag_text_color")
    private String tagTextColor ="";

    @Expose
    @SerializedName("background_color")
    private String backgroundColor ="";

    /**
     * The Java name titleColor differs from its JSON key "title_text_color". The field can be
     * renamed, but the annotation value must stay as it is for parsing to keep working.
     */
    @Expose
    @SerializedName("title_text_color")
    private String titleColor ="";

    /**
     * navigationUrl, navigationEnabled and showEvent are parsed like the other fields but have no
     * getters here. Both booleans are false when their keys are absent.
     */
    @Expose
    @SerializedName("navigation_url")
    private String navigationUrl ="";

    @Expose
    @SerializedName("navigation")
    private boolean navigationEnabled=false;

    @Expose
    @SerializedName("show")
    private boolean showEvent=false;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTagText() {
        return tagText;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setTagTextColor(String tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
