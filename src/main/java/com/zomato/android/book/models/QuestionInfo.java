/*
 * One question of the dining-preference data: an int id, its description text and the DiningOption
 * entries offered for it. DiningPreference keeps these in its question_info list. The setters
 * store the given values unchanged, including the list reference.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable {


    @SerializedName("question_id")
    @Expose
    private int questionId;

    @SerializedName("question_description")
    @Expose
    private String questionDesc;

    /**
     * Null when "options" is absent. getDiningOptionList returns this list itself.
     */
    @SerializedName("options")
    @Expose
    private List<DiningOption> diningOptionList;

    public List<DiningOption> getDiningOptionList() {
        return diningOptionList;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public int getQuestionId() {
        return questionId;
    }


    public void setDiningOptionList(List<DiningOption> diningOptionList) {
        this.diningOptionList = diningOptionList;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
