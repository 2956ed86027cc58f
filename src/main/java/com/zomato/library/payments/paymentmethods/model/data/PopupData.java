/*
 * Gson-mapped content for a confirmation popup with a title, a message and the captions of its
 * continue and close buttons. The fields have no defaults and are null when absent. Subtype's
 * popup getters supply fallbacks when these values are null or empty.
 */
package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PopupData implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("continue_title")
    @Expose
    private String continueTitle;

    @SerializedName("close_title")
    @Expose
    private String closeTitle;

    public String getCloseTitle() {
        return closeTitle;
    }

    public String getContinueTitle() {
        return continueTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setCloseTitle(String closeTitle) {
        this.closeTitle = closeTitle;
    }

    public void setContinueTitle(String continueTitle) {
        this.continueTitle = continueTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
