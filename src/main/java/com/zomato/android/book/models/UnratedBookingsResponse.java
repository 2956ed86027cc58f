package com.zomato.android.book.models;

import f.k.d.z.a;
import f.k.d.z.c;

import java.io.Serializable;

public class UnratedBookingsResponse
{
    @c("unrated_booking")
    @a
    private UnratedBookingDetails unratedBooking;

    /**
     * Boxed, so it stays null when unset, unlike showFeedbackFirstPopup, which defaults to false.
     */
    @c("show_blocker")
    @a
    private Integer showBlocker;
    @c("show_feedback_first_popup")
    @a
    private boolean showFeedbackFirstPopup;

    @c("user_seated")
    @a
    private UserSeated uSeated;

    public UnratedBookingDetails getUnratedBooking() {
        return unratedBooking;
    }

    /**
     * The wrapped field is public, so it can be read or replaced without going through the getter.
     */
    public static class Container implements Serializable
    {
        @c("response")
        @a
        public UnratedBookingsResponse unratedBookings;

        public UnratedBookingsResponse getUnratedBookings() {
            return unratedBookings;
        }
    }

    public UserSeated getUserSeated() {
        return uSeated;
    }

}
