/*
 * Top level of the dining-preference data: a list of question ids, a list of preselected option
 * ids, and the QuestionInfo entries that carry each question's DiningOption list. The nested
 * envelope maps a response made of status, message and data, and only data can be read back from
 * it.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiningPreference implements Serializable {

    /**
     * All three lists stay null when their keys are missing from the JSON.
     */
    @SerializedName("question_ids")
    @Expose
    private List<Integer> questionIdList;

    @SerializedName("preselected_options")
    @Expose
    private List<Integer> preselectedOptionList;

    @SerializedName("question_info")
    @Expose
    private List<QuestionInfo> questionInfoArrayList;

    public List<Integer> getPreselectedOptionList() {
        return preselectedOptionList;
    }

    public List<Integer> getQuestionIdList() {
        return questionIdList;
    }

    public List<QuestionInfo> getQuestionInfoArrayList() {
        return questionInfoArrayList;
    }

    public void setPreselectedOptionList(List<Integer> preselectedOptionList) {
        this.preselectedOptionList = preselectedOptionList;
    }

    public void setQuestionIdList(List<Integer> questionIdList) {
        this.questionIdList = questionIdList;
    }

    public void setQuestionInfoArrayList(List<QuestionInfo> questionInfoArrayList) {
        this.questionInfoArrayList = questionInfoArrayList;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing DiningPreference.
     * Status and message have no getters here.
     */
    public class DiningPreferenceEnvelope{

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("data")
        @Expose
        private DiningPreference data;

        public DiningPreference getData() {
            return data;
        }

    }
}
