/*
 * Gson model for a booking details reply. The envelope's response key holds this object, whose
 * booking key maps to BookingDetails alongside whatever BaseBookingResponse carries.
 */
package booking.model;

import com.zomato.android.book.models.BookingDetails;

public class BookingDetailsResponse extends BaseBookingResponse {
    @com.google.gson.annotations.SerializedName("booking")
    @com.google.gson.annotations.Expose
    private BookingDetails bookingDetails;

    public static class BookingDetailsEnvelope {

        @com.google.gson.annotations.SerializedName("response")
        @com.google.gson.annotations.Expose
        private BookingDetailsResponse response;

        public BookingDetailsResponse getResponse() {
            return response;
        }
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

}
