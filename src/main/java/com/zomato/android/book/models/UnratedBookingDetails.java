package com.zomato.android.book.models;

import f.k.d.z.a;
import f.k.d.z.c;

import java.io.Serializable;

public class UnratedBookingDetails implements Serializable
{

    /**
     * The int ids and flags default to 0 when unset, so a 0 may mean either missing or a real
     * value.
     */
    @c("booking_status")
    @a
    private int bookingStatusId;
    @c("order_id")
    @a
    private String orderId;
    @c("booking_time")
    @a
    private String bookingTime;
    @c("user_id")
    @a
    private int userId;
    @c("res_id")
    @a
    private int resId;
    @c("booking_from")
    @a
    private String providerName;
    @c("rating_visited")
    @a
    private RatingParentModel visitedRatingDetails;
    @c("rating_not_visited")
    @a
    private RatingDetails notVisitedRatingDetails;
    @c("pre_rating")
    @a
    private PreRatingPopDetails preRatingPopDetails;

    @c("is_blocker")
    @a
    private int blocker;

    @c("is_booking_confirmed")
    @a
    private int bookingConfirmed;

    @c("restaurant")
    @a
    private Restaurant restaurant;

    /**
     * Only exactly 1 counts as true. 0, which is also the unset default, 2 or any other number
     * reads as false. isBookingConfirmed follows the same rule.
     */
    public boolean isBlocker() {
        return blocker == 1;
    }

    public boolean isBookingConfirmed() {
        return bookingConfirmed == 1;
    }

    public int getBookingStatusId() {
        return bookingStatusId;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public RatingDetails getNotVisitedRatingDetails() {
        return notVisitedRatingDetails;
    }

    /**
     * Never returns null: a null orderId comes back as the four-letter text "null".
     */
    public String getOrderId() {
        return orderId + "";
    }

    public PreRatingPopDetails getPreRatingPopDetails() {
        return preRatingPopDetails;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getResId() {
        return resId;
    }

    public int getUserId() {
        return userId;
    }

    public RatingParentModel getVisitedRatingDetails() {
        return visitedRatingDetails;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

}
