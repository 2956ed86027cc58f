/*
 * Gson-mapped banner model with an id, title texts, two image URLs, a tagline and its background
 * color, a deep link, button text, a type string and a restaurant id. Every string field starts as
 * "" and both ints start at 0, so keys missing from the JSON leave those values instead of null.
 * The nested Container reads one banner from under the banner key.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZBanner implements Serializable {

    /**
     * The three constants are candidate values for the type key stored in bannerType. Nothing in
     * this class compares bannerType against them, so any string from the JSON is kept as
     * received.
     */
    public static final String BANNER_NORMAL = "banner";

    public static final String BANNER_EXPRESS_MEAL = "express_item";

    public static final String BANNER_RESTAURANT = "restaurant_banner";

    @SerializedName("banner_id")
    @Expose
    private int bannerId = 0;

    @SerializedName("title")
    @Expose
    private String title = "";

    @SerializedName("sub_title")
    @Expose
    private String subTitle = "";

    @SerializedName("img_url")
    @Expose
    private String bannerImage = "";

    /**
     * Mapped from bg_image and kept apart from bannerImage (img_url), so a banner can carry both a
     * foreground image and a background image.
     */
    @SerializedName("bg_image")
    @Expose
    private String bannerBackroundImage = "";

    @SerializedName("tagline")
    @Expose
    private String tagline = "";

    @SerializedName("tagline_bg_color")
    @Expose
    private String taglineBgColor = "";

    @SerializedName("deep_link")
    @Expose
    private String deeplink = "";

    @SerializedName("button_text")
    @Expose
    private String buttonText = "";

    @SerializedName("type")
    @Expose
    private String bannerType = "";

    /**
     * Stays 0 when res_id is absent, so 0 is the value a reader sees for a banner with no
     * restaurant id.
     */
    @SerializedName("res_id")
    @Expose
    private int resId = 0;

    public String getBannerBackroundImage() {
        return bannerBackroundImage;
    }

    public int getBannerId() {
        return bannerId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public int getResId() {
        return resId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTagline() {
        return tagline;
    }

    public String getTaglineBgColor() {
        return taglineBgColor;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes the same field that getBannerBackroundImage reads, even though the two names are
     * spelled differently.
     */
    public void setBannerBackgroundImage(String bannerBackroundImage) {
        this.bannerBackroundImage = bannerBackroundImage;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setTaglineBgColor(String taglineBgColor) {
        this.taglineBgColor = taglineBgColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Wraps a single banner under the banner key. It starts with an empty ZBanner, so getBanner is
     * non-null unless setBanner is given null.
     */
    public static class Container implements Serializable {

        @SerializedName("banner")
        @Expose
        private ZBanner banner = new ZBanner();

        public ZBanner getBanner() {
            return banner;
        }

        public void setBanner(ZBanner banner) {
            this.banner = banner;
        }
    }
}
