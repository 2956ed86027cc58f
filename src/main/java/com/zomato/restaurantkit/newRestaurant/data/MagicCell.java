/*
 * Describes a promotional card parsed from JSON by Gson: a background image or color, a tag with
 * its own text and background colors, a subtitle, an action text with its color, a deeplink, a
 * creative type and a list of ad metadata pairs. The tag text and subtitle colors default to white
 * and creativeType defaults to "text", so a payload that omits these keys still yields values.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.zomato.zdatakit.restaurantModals.KeyValue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MagicCell implements Serializable {

    /**
     * White as a hex RGB string and the default for subtitleColor. tagTextColor uses its own
     * "#FFFFFF" literal, so changing this constant leaves that default unchanged.
     */
    public static final String DEFAULT_TEXT_COLOR = "#FFFFFF";


    @Expose
    @SerializedName("bg_image")
    private String bgImage;

    @Expose
    @SerializedName("bg_color")
    private String bgColor;

    @Expose
    @SerializedName("title")
    @Deprecated
    private String title;

    @Expose
    @SerializedName("title_color")
    @Deprecated
    private String titleColor;

    @Expose
    @SerializedName("tag_title")
    private String tagTitle;

    @Expose
    @SerializedName("tag_text_color")
    private String tagTextColor = "#FFFFFF";

    @Expose
    @SerializedName("tag_bg_color")
    private String tagBgColor;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor = DEFAULT_TEXT_COLOR;

    @Expose
    @SerializedName("button_text")
    @Deprecated
    private String buttonText;

    @Expose
    @SerializedName("action_text")
    private String actionText;

    @Expose
    @SerializedName("action_text_color")
    private String actionTextColor;

    @Expose
    @SerializedName("deeplink_url")
    private String deeplinkUrl;

    @Expose
    @SerializedName("thumb_image_right")
    @Deprecated
    private String rightThumbImage;

    @Expose
    @SerializedName("bottom_image")
    @Deprecated
    private String bottomImage;

    @Expose
    @SerializedName("position")
    @Deprecated
    private Integer position;

    @Expose
    @SerializedName("alignment")
    @Deprecated
    private String alignment;

    @Expose
    @SerializedName("tracking_data")
    @Deprecated
    private TrackingData trackingData;

    /**
     * Defaults to "text" when the key is absent. getCreativeType returns whatever string arrived,
     * without checking it.
     */
    @Expose
    @SerializedName("creative_type")
    private String creativeType = "text";

    @Expose
    @SerializedName("thumb_image")
    @Deprecated
    private String thumbImage;

    /**
     * Has no initializer, so it stays null when "ads_meta_data" is absent. getAdsMetaDeta returns
     * this same list, not a copy.
     */
    @Expose
    @SerializedName("ads_meta_data")
    private ArrayList<KeyValue> adsMetaDeta;

    private boolean isTracked = false;

    public String getActionText() {
        return actionText;
    }

    public String getActionTextColor() {
        return actionTextColor;
    }

    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTagBgColor() {
        return tagBgColor;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    @Deprecated
    public String getThumbImage() {
        return thumbImage;
    }

    @Deprecated
    public String getTitle() {
        return title;
    }

    public boolean isTracked() {
        return isTracked;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTagTextColor(String tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    @Deprecated
    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setTracked(boolean tracked) {
        isTracked = tracked;
    }
}
