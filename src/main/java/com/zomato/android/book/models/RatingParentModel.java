/*
 * Top-level rating model: shared feedback texts and an image URL, plus one RatingDetails entry per
 * rating. It has getters only, and Gson fills the values.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingParentModel implements Serializable {

    /**
     * Unlike the other snake_case keys here, this key is camelCase, so the JSON must carry exactly
     * "feedbackImage" for this field to be filled.
     */
    @SerializedName("feedbackImage")
    @Expose
    private String feedbackImageUrl;

    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;

    @SerializedName("feedback_placeholder_text")
    @Expose
    private String feedbackPlaceholder;

    @SerializedName("feedback_submitted_message")
    @Expose
    private String feedbackSubmittedText;

    /**
     * Null when "rating_details" is absent. The getter returns the list itself.
     */
    @SerializedName("rating_details")
    @Expose
    private ArrayList<RatingDetails> ratingDetailsArrayList;

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackImageUrl() {
        return feedbackImageUrl;
    }

    public String getFeedbackPlaceholder() {
        return feedbackPlaceholder;
    }

    public String getFeedbackSubmittedText() {
        return feedbackSubmittedText;
    }

    public ArrayList<RatingDetails> getRatingDetailsArrayList() {
        return ratingDetailsArrayList;
    }
}
