/*
 * Holds the strings of the "favourite" object in a combos response: an image URL, a name, and a
 * title, subtitle and two image references for the top of a page. Gson fills each field by its
 * key. Every getter returns the stored value unchanged, which is null when the key was absent.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favourite {

    /**
     * Image references are kept exactly as the strings received, and nothing here checks that they
     * form valid URLs.
     */
    @SerializedName("img_url")
    @Expose
    private String imgUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("page_top_background_image")
    @Expose
    private String pageTopBackgroundImage;
    @SerializedName("page_top_right_image")
    @Expose
    private String pageTopRightImage;
    @SerializedName("page_top_sub_title")
    @Expose
    private String pageTopSubTitle;
    @SerializedName("page_top_title")
    @Expose
    private String pageTopTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPageTopBackgroundImage() {
        return pageTopBackgroundImage;
    }

    public String getPageTopRightImage() {
        return pageTopRightImage;
    }

    public String getPageTopSubTitle() {
        return pageTopSubTitle;
    }

    public String getPageTopTitle() {
        return pageTopTitle;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageTopBackgroundImage(String pageTopBackgroundImage) {
        this.pageTopBackgroundImage = pageTopBackgroundImage;
    }

    public void setPageTopRightImage(String pageTopRightImage) {
        this.pageTopRightImage = pageTopRightImage;
    }

    public void setPageTopSubTitle(String pageTopSubTitle) {
        this.pageTopSubTitle = pageTopSubTitle;
    }

    /**
     * Every field has a setter, so a Favourite can be built by hand as well as by Gson.
     */
    public void setPageTopTitle(String pageTopTitle) {
        this.pageTopTitle = pageTopTitle;
    }

}
