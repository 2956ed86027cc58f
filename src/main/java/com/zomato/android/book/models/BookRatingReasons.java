/*
 * Gson model for one rating reason, holding server text, a rating and no-show data, plus a
 * selection flag that the app toggles locally.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookRatingReasons implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("no_show")
    private Integer noShow;

    @Expose
    @SerializedName("rating")
    private Integer rating;

    @Expose
    @SerializedName("reason_id")
    private Integer reason_id;

    private boolean isSelected = false;

    public String getDescription() {
        return description;
    }

    /**
     * Turns the nullable Integer into a boolean: 1 gives true, while null, 0 or 2 give false. The
     * null check comes first, so unboxing never meets null.
     */
    public boolean getNoShow() {
        return noShow != null && noShow == 1;
    }

    public Integer getRating() {
        return rating;
    }

    public Integer getReasonID() {
        return reason_id;
    }

    public boolean getSelection() {
        return isSelected;
    }

    public void setSelection(boolean selection) {
        isSelected = selection;
    }
}
