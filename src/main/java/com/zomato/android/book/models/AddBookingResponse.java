/*
 * Gson model for the reply to an add-booking request, adding to a shared base response the created
 * booking under "booking", an order id and a provider reply. Fields marked @Expose take part when
 * the Gson instance is built to skip fields without that annotation.
 */
package com.zomato.android.book.models;

import booking.model.BaseBookingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddBookingResponse extends BaseBookingResponse implements Serializable {
    @Expose
    @SerializedName("booking")
    private BookingDetails bookingDetails;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("provider_response")
    private ProviderResponse providerResponse;

    public AddBookingResponse() {
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public class ProviderResponse implements Serializable{
        @Expose
        @SerializedName("restaurant_message")
        private String restaurantMessage;

    }

    /**
     * Wrapper for a body whose payload sits under "response": parse the whole body into this type
     * and read response, which is null when that key is absent.
     */
    public static class AddBookingResponseContainer {
        @Expose
        @SerializedName("response")
        public AddBookingResponse response;
    }
}
