/*
 * Holds the settings for a cancellation-reason picker as Gson binds them from the JSON keys in
 * each @SerializedName: the reason list, heading texts, colours, button texts and three integer
 * flags. The flags are stored as the server sends them and become booleans only through the
 * is/should getters, each of which tests for exactly 1.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CancelReasons implements Serializable {

    public List<Reason> getCancelReasonItems() {
        return cancelReasonItems;
    }

    public void setCancelReasonItems(List<Reason> cancelReasonItems) {
        this.cancelReasonItems = cancelReasonItems;
    }

    public String getReasonSelectedColor() {
        return reasonSelectedColor;
    }

    public void setReasonSelectedColor(String reasonSelectedColor) {
        this.reasonSelectedColor = reasonSelectedColor;
    }

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public void setBottomButtonColor(String bottomButtonColor) {
        this.bottomButtonColor = bottomButtonColor;
    }

    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public void setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
    }

    /**
     * True only for a stored 1; 0, 2 or -1 all give false, and a key missing from the JSON leaves
     * the int at 0, so false.
     */
    public boolean isOptionsMandatory() {
        return optionsMandatory == 1;
    }

    /**
     * The Integer is unboxed into an int field, so a null argument throws NullPointerException.
     */
    public void setOptionsMandatory(Integer optionsMandatory) {
        this.optionsMandatory = optionsMandatory;
    }

    public String getOtherPlaceholderText() {
        return otherPlaceholderText;
    }

    public void setOtherPlaceholderText(String otherPlaceholderText) {
        this.otherPlaceholderText = otherPlaceholderText;
    }

    /**
     * Same rule as isOptionsMandatory: only a stored 1 gives true.
     */
    public boolean isMultiple() {
        return isMultiple == 1;
    }

    public void setIsMultiple(Integer isMultiple) {
        this.isMultiple = isMultiple;
    }

    /**
     * Only a stored 1 gives true; the default 0 means false.
     */
    public boolean shouldShowPopup() {
        return shouldShowPopup == 1;
    }

    public void setShouldShowPopup(Integer shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup;
    }

    public String getButtonCloseText() {
        return buttonCloseText;
    }

    public void setButtonCloseText(String buttonCloseText) {
        this.buttonCloseText = buttonCloseText;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    /**
     * Starts null and stays null when the JSON has no "reasons" key, so callers of
     * getCancelReasonItems must check for null.
     */
    @Expose
    @SerializedName("reasons")
    private List<Reason> cancelReasonItems = null;
    @Expose
    @SerializedName("reason_selected_color")
    private String reasonSelectedColor;
    @Expose
    @SerializedName("bottom_button_color")
    private String bottomButtonColor;
    @Expose
    @SerializedName("bottom_button_text")
    private String bottomButtonText;
    @Expose
    @SerializedName("options_mandatory")
    private int optionsMandatory;
    @Expose
    @SerializedName("other_placeholder_text")
    private String otherPlaceholderText;

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("sub_heading")
    private String subHeading;

    @Expose
    @SerializedName("is_multiple")
    private int isMultiple;
    @Expose
    @SerializedName("should_show_popup")
    private int shouldShowPopup;
    @Expose
    @SerializedName("button_close_text")
    private String buttonCloseText;

    /**
     * Leaves every String and the list null and every int flag 0, so all three boolean getters
     * return false until fields are set.
     */
    public CancelReasons() {
    }

    /**
     * Takes the flags as plain ints, so unlike the Integer setters it can't receive null; pass 1
     * to turn a flag on.
     */
    public CancelReasons(String heading, String subHeading, List<Reason> cancelReasonItems, String reasonSelectedColor, String bottomButtonColor, String bottomButtonText, int optionsMandatory, String otherPlaceholderText, int isMultiple, int shouldShowPopup, String buttonCloseText) {
        this.heading = heading;
        this.subHeading = subHeading;
        this.cancelReasonItems = cancelReasonItems;
        this.reasonSelectedColor = reasonSelectedColor;
        this.bottomButtonColor = bottomButtonColor;
        this.bottomButtonText = bottomButtonText;
        this.optionsMandatory = optionsMandatory;
        this.otherPlaceholderText = otherPlaceholderText;
        this.isMultiple = isMultiple;
        this.shouldShowPopup = shouldShowPopup;
        this.buttonCloseText = buttonCloseText;
    }
}
