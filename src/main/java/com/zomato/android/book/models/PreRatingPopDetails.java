/*
 * Read-only JSON model with an emoji string, a description, an image URL and a list of
 * FeedbackButton entries. It has no setters, so Gson fills its fields, and each one, the button
 * list included, is null when its key is missing.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PreRatingPopDetails implements Serializable {

    @SerializedName("feedback_emoji")
    @Expose
    private String feedbackEmoji;

    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;

    @SerializedName("feedback_image")
    @Expose
    private String feedbackImageUrl;

    @SerializedName("feedback_buttons")
    @Expose
    private ArrayList<FeedbackButton> feedbackButtons;

    public ArrayList<FeedbackButton> getFeedbackButtons() {
        return feedbackButtons;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackEmoji() {
        return feedbackEmoji;
    }

    public String getFeedbackImageUrl() {
        return feedbackImageUrl;
    }
}
