/*
 * Gson model of a booking request's status: text, description and an icon type. BookingDetails
 * holds it under "booking_request_status_data".
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingRequestStatus implements Serializable {

    @Expose
    @SerializedName("request_status_description")
    private String requestStatusDesc;

    /**
     * A raw int that stays 0 when the key is absent, so 0 also stands for a missing value.
     */
    @Expose
    @SerializedName("request_status_icon_type")
    private int requestStatusIconType;

    @Expose
    @SerializedName("request_status_text")
    private String requestStatusText;

    /**
     * Gson runs this no-argument constructor when parsing, so every field starts at null or 0
     * until the JSON fills it.
     */
    public BookingRequestStatus() {

    }

    public String getRequestStatusDesc() {
        return requestStatusDesc;
    }

    public int getRequestStatusIconType() {
        return requestStatusIconType;
    }

    public String getRequestStatusText() {
        return requestStatusText;
    }

    public void setRequestStatusDesc(String requestStatusDesc) {
        this.requestStatusDesc = requestStatusDesc;
    }

    public void setRequestStatusIconType(int requestStatusIconType) {
        this.requestStatusIconType = requestStatusIconType;
    }

    public void setRequestStatusText(String requestStatusText) {
        this.requestStatusText = requestStatusText;
    }

}
