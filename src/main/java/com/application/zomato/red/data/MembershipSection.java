/*
 * Carries the data for a membership section of the plan page: texts with their colour strings, two
 * images, a background colour, progress-bar snippet data and one boolean flag. Gson fills every
 * field from the key on its SerializedName, and all fields are public, so callers may read them
 * directly or through the getters, while the setters change the same fields. Keys absent from the
 * JSON leave object fields null and the flag false.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipSection extends Sections {

    @Expose
    @SerializedName("heading")
    public String heading;

    @Expose
    @SerializedName("heading_color")
    public String headingColor;

    /**
     * The "profile_image" key lands here in image, while the plain "image" key goes to bgImage
     * below, so getImage and getBgImage return different payload values.
     */
    @Expose
    @SerializedName("profile_image")
    public String image;

    @Expose
    @SerializedName("image")
    public String bgImage;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("title_color")
    public String titleColor;

    @Expose
    @SerializedName("subheading")
    public String subheading;

    @Expose
    @SerializedName("subheading_color")
    public String subheadingColor;

    /**
     * Colour string as sent; no parsing happens here.
     */
    @Expose
    @SerializedName("background_color")
    public String backgroundColor;

    /**
     * Read from "progress_bar_data" and parsed by Gson as an ImageTextSnippetDataType15.
     */
    @Expose
    @SerializedName("progress_bar_data")
    public ImageTextSnippetDataType15 goldUnlocksData;

    @Expose
    @SerializedName("should_show_gold_image")
    public boolean shouldShowGoldImage;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public ImageTextSnippetDataType15 getGoldUnlocksData() {
        return goldUnlocksData;
    }

    public String getHeading() {
        return heading;
    }

    public String getHeadingColor() {
        return headingColor;
    }

    public String getImage() {
        return image;
    }

    /**
     * Both getShouldShowGoldImage and isShouldShowGoldImage return this same field, so either name
     * gives the same answer.
     */
    public boolean getShouldShowGoldImage() {
        return shouldShowGoldImage;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getSubheadingColor() {
        return subheadingColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean isShouldShowGoldImage() {
        return shouldShowGoldImage;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setGoldUnlocksData(ImageTextSnippetDataType15 goldUnlocksData) {
        this.goldUnlocksData = goldUnlocksData;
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

    public void setShouldShowGoldImage(boolean shouldShowGoldImage) {
        this.shouldShowGoldImage = shouldShowGoldImage;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public void setSubheadingColor(String subheadingColor) {
        this.subheadingColor = subheadingColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
