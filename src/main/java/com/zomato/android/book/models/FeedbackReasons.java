/*
 * One entry of a rating's reasons list (see RatingDetails.feedbackReasons), with a description, an
 * int type, an order value and an id, plus a local selection flag.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class is for reasons array in the rating widget
 */

public class FeedbackReasons implements Serializable {

    @SerializedName("description")
    @Expose
    private String reasonDescription;

    /**
     * 0 = normal
     */

    @SerializedName("type")
    @Expose
    private int reasonType;

    /**
     * Despite its name, this holds the JSON "order" value, and getButtonText returns that integer.
     */
    @SerializedName("order")
    @Expose
    private int buttonText;

    @SerializedName("reason_id")
    @Expose
    private int reasonId;

    /**
     * Has no JSON annotations. It starts false and changes only through setSelection.
     */
    private boolean isSelection = false;

    public int getButtonText() {
        return buttonText;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public int getReasonId() {
        return reasonId;
    }

    /**
     * A type of 0 counts as normal, and so does an absent "type" key, which leaves the int at 0.
     * Any other value does not count as normal.
     */
    public boolean isReasonTypeNormal() {
        return reasonType == 0;
    }

    public boolean isSelection() {
        return isSelection;
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }
}
