/*
 * Holds the texts for sharing details: a general info string, a separate info string for social
 * sharing, and a button label, each mapped to its JSON key by Gson. Each getter and setter reads
 * or replaces one field directly, and an absent key leaves its field null.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareDetailsData implements Serializable {

    @SerializedName("share_details_info")
    @Expose
    private String shareDetailsInfo;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    /**
     * Kept separate from shareDetailsInfo. Nothing here copies one into the other.
     */
    @SerializedName("share_details_info_for_social")
    @Expose
    private String shareDetailsInfoForSocial;

    public String getButtonText() {
        return buttonText;
    }

    public String getShareDetailsInfo() {
        return shareDetailsInfo;
    }

    public String getShareDetailsInfoForSocial() {
        return shareDetailsInfoForSocial;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setShareDetailsInfo(String shareDetailsInfo) {
        this.shareDetailsInfo = shareDetailsInfo;
    }

    public void setShareDetailsInfoForSocial(String shareDetailsInfoForSocial) {
        this.shareDetailsInfoForSocial = shareDetailsInfoForSocial;
    }
}
