/*
 * Gson model for a page of booking history: a has-more flag, polling settings and a "bookings"
 * array whose items each wrap one booking. getBookings unwraps the array into a plain list and
 * setBookings wraps a plain list back.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingHistoryResponse implements Serializable {
    @Expose
    @SerializedName("has_more")
    private int hasMore;

    @Expose
    @SerializedName("continue_polling")
    public int continuePolling;

    @Expose
    @SerializedName("polling_frequency")
    public int pollingFrequency;

    /**
     * Starts as an empty list and stays so when the key is absent; Gson replaces it with the
     * parsed array, or with null for JSON null.
     */
    @Expose
    @SerializedName("bookings")
    private ArrayList<BookingDetails.BookingContainer> bookingsContainer = new ArrayList<BookingDetails.BookingContainer>();

    /**
     * Not exposed, and rebuilt on every getBookings call, so adding or removing items in a
     * returned list is lost on the next call.
     */
    private ArrayList<BookingDetails> listBookingDetails;


    public BookingHistoryResponse() {
    }

    public ArrayList<BookingDetails> getBookings() {
        // Null or empty input gives null, not an empty list. Example: three items, one with no
        // booking, return a list of two.
        if(bookingsContainer == null || bookingsContainer.isEmpty()) {
            return null;
        }
        listBookingDetails = new ArrayList<>(bookingsContainer.size());

        for(int i =0;i<bookingsContainer.size();i++) {
            if (bookingsContainer.get(i)!=null && bookingsContainer.get(i).getBookingDetails()!=null) {
                listBookingDetails.add(bookingsContainer.get(i).getBookingDetails());
            }
        }

        return listBookingDetails;
    }

    public int getContinuePolling() {
        return continuePolling;
    }

    public int getHasMore() {
        return hasMore;
    }

    public int getPollingFrequency() {
        return pollingFrequency;
    }

    public void setBookings(ArrayList<BookingDetails> listBookings) {
        // Null clears the array and an empty list stores an empty one, and getBookings returns
        // null in both cases. Null elements are still wrapped, and getBookings skips them.
        if(listBookings == null) {
            bookingsContainer = null;
            return;
        }

        ArrayList<BookingDetails.BookingContainer> listBookingContainer = new ArrayList<>(listBookings.size());

        for(BookingDetails bookingDetails: listBookings) {
            BookingDetails.BookingContainer bookingContainer = new BookingDetails.BookingContainer();
            bookingContainer.setBookingDetails(bookingDetails);
            listBookingContainer.add(bookingContainer);
        }

        bookingsContainer = listBookingContainer;
    }

}
