/*
 * Holds a status and message, a redirect URL, unlocked page data and a progress bar snippet, each
 * bound to its JSON key. Container matches bodies that wrap this object under "response", and its
 * getResponse returns the wrapped object. All fields are private, so they are read and changed
 * only through the getters and setters.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;

import java.io.Serializable;

public class UnlockedPageWrapper implements Serializable {
    /**
     * The JSON key "progress_bar_data" fills goldUnlocksData, so the field, its getter and its
     * setter all use a name unlike the key.
     */
    @Expose
    @SerializedName("progress_bar_data")
    private ImageTextSnippetDataType15 goldUnlocksData;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("unlock_page_data")
    private UnlockedPageData unlockedPageData;

    /**
     * getResponse returns null when the body has no "response" key.
     */
    public class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private UnlockedPageWrapper wrapper;

        public UnlockedPageWrapper getResponse() {
            return this.wrapper;
        }
    }

    public ImageTextSnippetDataType15 getGoldUnlocksData() {
        return this.goldUnlocksData;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public UnlockedPageData getUnlockedPageData() {
        return this.unlockedPageData;
    }

    public void setGoldUnlocksData(ImageTextSnippetDataType15 goldUnlocksData) {
        this.goldUnlocksData = goldUnlocksData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnlockedPageData(UnlockedPageData unlockedPageData) {
        this.unlockedPageData = unlockedPageData;
    }
}
