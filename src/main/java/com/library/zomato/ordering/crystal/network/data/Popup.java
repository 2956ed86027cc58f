/*
 * Plain Gson model for a popup's emoji, title and subtitle, read from the keys of the same names
 * and changeable through setters.
 */
package com.library.zomato.ordering.crystal.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {
    /**
     * Each field stays null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("emoji")
    private String mEmoji;
    @Expose
    @SerializedName("subtitle")
    private String mSubtitle;
    @Expose
    @SerializedName("title")
    private String mTitle;

    public String getEmoji() {
        return this.mEmoji;
    }

    public void setEmoji(String emoji) {
        this.mEmoji = emoji;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getSubtitle() {
        return this.mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }
}
