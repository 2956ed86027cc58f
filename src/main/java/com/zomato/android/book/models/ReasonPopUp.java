/*
 * Holds a pop-up of selectable reasons: a heading, sub-heading, colours, button texts, a
 * placeholder text and the Reason list. Three settings (options mandatory, multiple choice, show
 * the pop-up) are stored as Integer flags where 1 means true. Their boolean setters write 1 or 0,
 * and their boolean getters compare with 1. The remaining fields are plain strings with matching
 * getters and setters.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReasonPopUp implements Serializable {

    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("reasons")
    @Expose
    private List<Reason> reasons = null;
    @SerializedName("sub_heading")
    @Expose
    private String subHeading;
    @SerializedName("reason_selected_color")
    @Expose
    private String reasonSelectedColor;
    @SerializedName("bottom_button_color")
    @Expose
    private String bottomButtonColor;
    @SerializedName("bottom_button_text")
    @Expose
    private String bottomButtonText;
    /**
     * A boxed Integer, so it can be null when the key is absent or when the full constructor
     * receives null. The same holds for isMultiple and shouldShowPopup.
     */
    @SerializedName("options_mandatory")
    @Expose
    private Integer optionsMandatory;
    @SerializedName("other_placeholder_text")
    @Expose
    private String otherPlaceholderText;
    @SerializedName("is_multiple")
    @Expose
    private Integer isMultiple;
    @SerializedName("should_show_popup")
    @Expose
    private Integer shouldShowPopup;
    @SerializedName("button_close_text")
    @Expose
    private String buttonCloseText;

    /**
     * No args constructor for use in serialization
     */
    public ReasonPopUp() {
    }

    /**
     * Stores every argument unchanged, including null flags. The flag getters need those three
     * Integers to be non-null.
     */
    public ReasonPopUp(String heading, List<Reason> reasons, String subHeading, String reasonSelectedColor, String bottomButtonColor, String bottomButtonText, Integer optionsMandatory, String otherPlaceholderText, Integer isMultiple, Integer shouldShowPopup, String buttonCloseText) {
        super();
        this.heading = heading;
        this.reasons = reasons;
        this.subHeading = subHeading;
        this.reasonSelectedColor = reasonSelectedColor;
        this.bottomButtonColor = bottomButtonColor;
        this.bottomButtonText = bottomButtonText;
        this.optionsMandatory = optionsMandatory;
        this.otherPlaceholderText = otherPlaceholderText;
        this.isMultiple = isMultiple;
        this.shouldShowPopup = shouldShowPopup;
        this.buttonCloseText = buttonCloseText;
    }

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public String getButtonCloseText() {
        return buttonCloseText;
    }

    public String getHeading() {
        return heading;
    }

    public String getOtherPlaceholderText() {
        return otherPlaceholderText;
    }

    public String getReasonSelectedColor() {
        return reasonSelectedColor;
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public String getSubHeading() {
        return subHeading;
    }

    /**
     * Unboxes isMultiple: a value of 1 gives true, 0 or 2 give false, and null throws
     * NullPointerException. After setIsMultiple(true) the field holds 1 and this returns true.
     */
    public boolean isMultiple() {
        return isMultiple == 1;
    }

    /**
     * Makes the same 1-means-true check on optionsMandatory, with the same NullPointerException
     * when the field is null.
     */
    public boolean isOptionsMandatory() {
        return optionsMandatory == 1;
    }

    public void setBottomButtonColor(String bottomButtonColor) {
        this.bottomButtonColor = bottomButtonColor;
    }

    public void setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
    }

    public void setButtonCloseText(String buttonCloseText) {
        this.buttonCloseText = buttonCloseText;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Converts the boolean into the 1/0 form the getter expects, so a flag set here never reads as
     * null.
     */
    public void setIsMultiple(boolean multiple) {
        isMultiple = multiple ? 1 : 0;
    }

    public void setOptionsMandatory(boolean mandatory) {
        optionsMandatory = mandatory ? 1 : 0;
    }

    public void setOtherPlaceholderText(String otherPlaceholderText) {
        this.otherPlaceholderText = otherPlaceholderText;
    }

    public void setReasonSelectedColor(String reasonSelectedColor) {
        this.reasonSelectedColor = reasonSelectedColor;
    }

    public void setReasons(List<Reason> reasons) {
        this.reasons = reasons;
    }

    public void setShouldShowPopup(boolean show) {
        shouldShowPopup = show ? 1 : 0;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    /**
     * Makes the same 1-means-true check on shouldShowPopup and throws the same way on null.
     * setShouldShowPopup(false) stores 0, so this then returns false.
     */
    public boolean shouldShowPopup() {
        return shouldShowPopup == 1;
    }

}
