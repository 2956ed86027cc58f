/*
 * Read-only JSON model of one feedback button: its text, image, colours, an int action code and an
 * int order. PreRatingPopDetails and SeatedPrompt both hold lists of it. It has no setters, so
 * Gson fills its fields.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackButton implements Serializable {

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("button_image")
    @Expose
    private String buttonImage;

    @SerializedName("button_color")
    @Expose
    private String buttonColor;

    @SerializedName("text_color")
    @Expose
    private String textColor;

    /**
     * If the "button_action" or "order" key is missing, these ints stay at 0.
     */
    @SerializedName("button_action")
    @Expose
    private int buttonAction;

    @SerializedName("order")
    @Expose
    private int order;

    public int getButtonAction() {
        return buttonAction;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getOrder() {
        return order;
    }

    public String getTextColor() {
        return textColor;
    }
}
