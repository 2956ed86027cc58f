/*
 * Holds a prompt with a description, an emoji string and a list of FeedbackButton entries. It is
 * read from JSON through Gson keys or built with the three-argument constructor. Its keys overlap
 * with PreRatingPopDetails, but the buttons are a List rather than an ArrayList and there is no
 * image URL.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeatedPrompt implements Serializable {

    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;
    @SerializedName("feedback_emoji")
    @Expose
    private String feedbackEmoji;
    /**
     * Null until Gson, the constructor or setFeedbackButtons supplies a list. The getter returns
     * that same list.
     */
    @SerializedName("feedback_buttons")
    @Expose
    private List<FeedbackButton> feedbackButtons = null;

    /**
     * No args constructor for use in serialization
     */
    public SeatedPrompt() {
    }

    /**
     * Stores the three arguments as given, null included.
     */
    public SeatedPrompt(String feedbackDescription, String feedbackEmoji, List<FeedbackButton> feedbackButtons) {
        super();
        this.feedbackDescription = feedbackDescription;
        this.feedbackEmoji = feedbackEmoji;
        this.feedbackButtons = feedbackButtons;
    }

    public List<FeedbackButton> getFeedbackButtons() {
        return feedbackButtons;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackEmoji() {
        return feedbackEmoji;
    }

    public void setFeedbackButtons(List<FeedbackButton> feedbackButtons) {
        this.feedbackButtons = feedbackButtons;
    }

    public void setFeedbackDescription(String feedbackDescription) {
        this.feedbackDescription = feedbackDescription;
    }

    public void setFeedbackEmoji(String feedbackEmoji) {
        this.feedbackEmoji = feedbackEmoji;
    }

}
