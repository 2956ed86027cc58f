/*
 * Gson-mapped time slot holding the raw date and time, a display string, an integer weight and a
 * nested ReqParams object. Container unwraps a payload keyed by timeslot. Every top-level field
 * has a plain getter and setter with no conversion, so values come back exactly as the JSON or a
 * caller supplied them.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSlot implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("display_time")
    @Expose
    private String displayTime;
    /**
     * Boxed Integer, so a slot whose JSON omits near_weight yields null from getNearWeight, and
     * unboxing that null into an int would throw.
     */
    @SerializedName("near_weight")
    @Expose
    private Integer nearWeight;
    @SerializedName("req_params")
    @Expose
    private ReqParams reqParams;
    @SerializedName("time")
    @Expose
    private String time;


    public String getDate() {
        return date;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public Integer getNearWeight() {
        return nearWeight;
    }

    public ReqParams getReqParams() {
        return reqParams;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setNearWeight(Integer nearWeight) {
        this.nearWeight = nearWeight;
    }

    public void setReqParams(ReqParams reqParams) {
        this.reqParams = reqParams;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing TimeSlot.
     * restaurantLocationId is boxed and stays null when its key is missing.
     */
    public class ReqParams implements Serializable {

        @SerializedName("RestaurantLocationId")
        @Expose
        private Integer restaurantLocationId;
        @SerializedName("correlation_data")
        @Expose
        private String correlationData;

    }

    public static class Container implements Serializable {
        @SerializedName("timeslot")
        @Expose
        private TimeSlot timeSlot;

        public TimeSlot getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(TimeSlot timeSlot) {
            this.timeSlot = timeSlot;
        }

    }
}
