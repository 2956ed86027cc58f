package com.zomato.android.book.models;

import f.k.d.z.a;
import f.k.d.z.c;

import java.io.Serializable;

public class TimeSlot implements Serializable {

    @c("date")
    @a
    private String date;
    @c("display_time")
    @a
    private String displayTime;
    /**
     * Boxed, so it is null when no value was set; unboxing it to int in that state throws
     * NullPointerException.
     */
    @c("near_weight")
    @a
    private Integer nearWeight;
    @c("req_params")
    @a
    private ReqParams reqParams;
    @c("time")
    @a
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
     * Non-static, so every instance holds a reference to an enclosing TimeSlot and cannot be
     * created without one. Its two fields have no accessors.
     */
    public class ReqParams {

        @c("RestaurantLocationId")
        @a
        private Integer restaurantLocationId;
        @c("correlation_data")
        @a
        private String correlationData;

    }

    public static class Container implements Serializable {
        @c("timeslot")
        @a
        private TimeSlot timeSlot;

        public TimeSlot getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(TimeSlot timeSlot) {
            this.timeSlot = timeSlot;
        }

    }
}
