/*
 * Gson model for one banner card: texts, colors, images, a button and a deep link, plus a padding
 * type and an optional cross flag. bannerType and isImpressionTracked carry no JSON annotations
 * and are set by code after parsing, with bannerType meant to hold one of the BANNER_TYPE
 * constants.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class Banner extends CustomRecyclerViewData {
    /**
     * These are the values for bannerType. The default 0 matches none of them, so a banner stays
     * untyped until setBannerType is called.
     */
    public static final int BANNER_TYPE_INFORMATIVE = 1;
    public static final int BANNER_TYPE_OFFER = 2;
    public static final int BANNER_TYPE_ZPL = 3;
    /**
     * A string constant for the value held in bannerPaddingType, which comes from the "type" key.
     */
    public static final String PADDING_TYPE_NO_PADDING = "no_padding";

    @Expose
    @SerializedName("banner_id")
    public String bannerId;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("title_color")
    public String titleColor;
    @Expose
    @SerializedName("sub_title")
    public String subTitle;
    @Expose
    @SerializedName("sub_title_color")
    public String subTitleColor;
    @Expose
    @SerializedName("highlight_text")
    public String highlightText;
    /**
     * The key is highlight_text_color, while the field and its getter keep the spelling
     * hightlighTextColor.
     */
    @Expose
    @SerializedName("highlight_text_color")
    public String hightlighTextColor;
    @Expose
    @SerializedName("button_text")
    public String buttonText;
    @Expose
    @SerializedName("button_icon")
    public String buttonIcon;
    @Expose
    @SerializedName("button_color")
    public String buttonColor;
    @Expose
    @SerializedName("bg_img")
    public String bgImage;
    @Expose
    @SerializedName("img_url")
    public String imgUrl;
    @Expose
    @SerializedName("bg_color")
    public String bgColor;
    @Expose
    @SerializedName("deep_link")
    public String deepLink;
    @Expose
    @SerializedName("type")
    public String bannerPaddingType;
    /**
     * An Integer rather than an int, so it is null when the key is missing; unboxing it without a
     * null check throws NullPointerException.
     */
    @Expose
    @SerializedName("should_display_cross")
    public Integer shouldDisplayCross;
    private int bannerType;
    /**
     * Starts false and changes only through setImpressionTracked; it is not read from JSON.
     */
    private boolean isImpressionTracked;

    public String getBannerPaddingType() {
        return bannerPaddingType;
    }

    public Integer getShouldDisplayCross() {
        return shouldDisplayCross;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getHightlighTextColor() {
        return hightlighTextColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonIcon() {
        return buttonIcon;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public boolean isImpressionTracked() {
        return isImpressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.isImpressionTracked = impressionTracked;
    }
}
