/*
 * Gson-mapped reply for unrated bookings. Container unwraps the top-level response key, and the
 * inner object offers getters for the unrated booking and the user_seated payload.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnratedBookingsResponse implements Serializable
{
    @SerializedName("unrated_booking")
    @Expose
    private UnratedBookingDetails unratedBooking;

    /**
     * showBlocker is boxed and stays null when absent, while showFeedbackFirstPopup is a primitive
     * that defaults to false.
     */
    @SerializedName("show_blocker")
    @Expose
    private Integer showBlocker;
    @SerializedName("show_feedback_first_popup")
    @Expose
    private boolean showFeedbackFirstPopup;

    @SerializedName("user_seated")
    @Expose
    private UserSeated uSeated;

    public UnratedBookingDetails getUnratedBooking() {
        return unratedBooking;
    }

    public static class Container implements Serializable
    {
        @SerializedName("response")
        @Expose
        public UnratedBookingsResponse unratedBookings;

        public UnratedBookingsResponse getUnratedBookings() {
            return unratedBookings;
        }
    }

    public UserSeated getUserSeated() {
        return uSeated;
    }

}
