/*
 * Holds one selectable option of a dining-preference question as mapped from JSON by Gson: an id,
 * description and display text, exception ids with their texts, a next question id, two state
 * flags and a list of selected option ids. QuestionInfo keeps a list of these, and
 * DiningPreference keeps a list of QuestionInfo, so this is the innermost level of that tree. Each
 * accessor reads or replaces one field without checks or conversion.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiningOption implements Serializable {

    @SerializedName("option_id")
    @Expose
    private int optionId;
    @SerializedName("option_description")
    @Expose
    private String optionDesc;
    @SerializedName("exceptions")
    @Expose
    private List<Integer> exceptionList;
    @SerializedName("exceptions_text")
    @Expose
    private List<String> exceptionText;
    @SerializedName("next_question_id")
    @Expose
    private int nextQuestionId;
    @SerializedName("is_disabled")
    @Expose
    private boolean isDisabled;
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;
    @SerializedName("selected_option_ids")
    @Expose
    private List<Integer> selectedoptionIdList;
    @SerializedName("display_text")
    @Expose
    private String displayText;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public List<Integer> getExceptionList() {
        return exceptionList;
    }

    public List<String> getExceptionText() {
        return exceptionText;
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }

    public String getOptionDesc() {
        return optionDesc;
    }


    public int getOptionId() {
        return optionId;
    }


    public List<Integer> getSelectedoptionIdList() {
        return selectedoptionIdList;
    }


    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setters drop the "is" prefix: setDisabled writes isDisabled and setSelected writes
     * isSelected.
     */
    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setExceptionList(List<Integer> exceptionList) {
        this.exceptionList = exceptionList;
    }

    public void setExceptionText(List<String> exceptionText) {
        this.exceptionText = exceptionText;
    }

    public void setNextQuestionId(int nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedoptionIdList(List<Integer> selectedoptionIdList) {
        this.selectedoptionIdList = selectedoptionIdList;
    }
}
