/*
 * One reason option with an id, a description, a type and a nested Response, plus a selection flag
 * that has no JSON key. ReasonPopUp holds a list of these.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reason implements Serializable {

    @SerializedName("reason_id")
    @Expose
    private Integer reasonId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("type")
    @Expose
    private Integer type;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected = false;

    public Reason() {
    }

    /**
     * Stores each argument as it is given. isSelected keeps its initial false value.
     */
    public Reason(Integer reasonId, String description, Response response, Integer type) {
        super();
        this.reasonId = reasonId;
        this.description = description;
        this.response = response;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public Response getResponse() {
        return response;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Unboxes type, so type must be set before this is called: a null type, for example from an
     * absent JSON key, throws NullPointerException. A type of 0 is normal, and any other value is
     * not.
     */
    public boolean isReasonTypeNormal() {
        return type == 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
