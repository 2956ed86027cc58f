/*
 * Nested reply details of a Reason: copy text, button text, button colour, sub-description and
 * button description, all strings mapped to their JSON keys. Objects come either from Gson or from
 * the five-argument constructor. Each getter and setter works on one field without checks.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {

    @SerializedName("copy")
    @Expose
    private String copy;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    @SerializedName("button_color")
    @Expose
    private String buttonColor;
    @SerializedName("sub_description")
    @Expose
    private String subDescription;
    /**
     * A field whose key is missing stays null, and its getter returns that null as it is.
     */
    @SerializedName("button_description")
    @Expose
    private String buttonDescription;

    /**
     * No args constructor for use in serialization
     */
    public Response() {
    }

    /**
     * Takes arguments in this order: copy, buttonText, buttonColor, subDescription,
     * buttonDescription. Each is stored as given, null included.
     */
    public Response(String copy, String buttonText, String buttonColor, String subDescription, String buttonDescription) {
        super();
        this.copy = copy;
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.subDescription = subDescription;
        this.buttonDescription = buttonDescription;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonDescription() {
        return buttonDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCopy() {
        return copy;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonDescription(String buttonDescription) {
        this.buttonDescription = buttonDescription;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

}
