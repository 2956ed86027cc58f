/*
 * Gson-mapped details of one booking awaiting a rating: ids, time, provider, restaurant, separate
 * payloads for the rating_visited, rating_not_visited and pre_rating keys, and two integer flags.
 * It exposes only getters. It turns the integer flags into booleans and the order id into a
 * non-null string.
 */
package com.zomato.android.book.models;

import com.library.zomato.ordering.data.Restaurant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnratedBookingDetails implements Serializable
{

    @SerializedName("booking_status")
    @Expose
    private int bookingStatusId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("booking_time")
    @Expose
    private String bookingTime;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("res_id")
    @Expose
    private int resId;
    /**
     * The JSON key booking_from is held under the name providerName.
     */
    @SerializedName("booking_from")
    @Expose
    private String providerName;
    @SerializedName("rating_visited")
    @Expose
    private RatingParentModel visitedRatingDetails;
    @SerializedName("rating_not_visited")
    @Expose
    private RatingDetails notVisitedRatingDetails;
    @SerializedName("pre_rating")
    @Expose
    private PreRatingPopDetails preRatingPopDetails;

    @SerializedName("is_blocker")
    @Expose
    private int blocker;

    @SerializedName("is_booking_confirmed")
    @Expose
    private int bookingConfirmed;

    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

    /**
     * True only for the exact value 1; 0, a missing key, or any other number such as 2 all give
     * false. isBookingConfirmed follows the same rule.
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
     * String concatenation never returns null, so a missing order_id becomes the text null, while
     * a set id such as abc123 comes back unchanged.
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
