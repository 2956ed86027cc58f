/*
 * Describes the feedback shown for one rating value: an image, question, description, notice,
 * placeholder and submitted message, plus the FeedbackReasons list and three flags for how reasons
 * are offered. RatingParentModel holds a list of these. The flags arrive as ints, and the getters
 * turn them into booleans.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingDetails implements Serializable {

    /**
     * An int, so a missing "rating" key leaves it at 0.
     */
    @SerializedName("rating")
    @Expose
    private int rating;

    @SerializedName("feedback_image")
    @Expose
    private String ratingFeedbackImage;

    @SerializedName("feedback_question")
    @Expose
    private String ratingFeedbackQuestion;

    @SerializedName("feedback_description")
    @Expose
    private String ratingFeedbackDescription;

    @SerializedName("feedback_notice")
    @Expose
    private String ratingFeedbackNotice;

    @SerializedName("feedback_reasons")
    @Expose
    private ArrayList<FeedbackReasons> feedbackReasons;

    /**
     * Each of the three flag fields counts as true only when it is exactly 1. A value of 0, an
     * absent key, or another number such as 2 all read as false.
     */
    @SerializedName("is_reason_mandatory")
    @Expose
    private int reasonMandatory;

    @SerializedName("show_reasons")
    @Expose
    private int showReasons;

    @SerializedName("is_multiple_selection")
    @Expose
    private int multipleSelection;

    @SerializedName("feedback_submitted_message")
    @Expose
    private String feedbackSubmittedMessage;

    @SerializedName("feedback_placeholder_text")
    @Expose
    private String feedbackPlaceholder;

    /**
     * Returns the stored list itself, which is null when "feedback_reasons" is absent.
     */
    public ArrayList<FeedbackReasons> getFeedbackReasons() {
        return feedbackReasons;
    }

    public int getRating() {
        return rating;
    }

    /**
     * getShowReasons, isReasonMandatory and getMultipleSelection all make the same check against
     * 1, even though their prefixes differ.
     */
    public boolean getShowReasons() {
        return showReasons == 1;
    }

    public boolean isReasonMandatory() {
        return reasonMandatory == 1;
    }

    public boolean getMultipleSelection() {
        return multipleSelection == 1;
    }

    public String getFeedbackPlaceholder() {
        return feedbackPlaceholder;
    }

    public String getRatingFeedbackDescription() {
        return ratingFeedbackDescription;
    }

    public String getRatingFeedbackImage() {
        return ratingFeedbackImage;
    }

    public String getRatingFeedbackNotice() {
        return ratingFeedbackNotice;
    }

    public String getRatingFeedbackQuestion() {
        return ratingFeedbackQuestion;
    }

    public String getFeedbackSubmittedMessage() {
        return feedbackSubmittedMessage;
    }
}
