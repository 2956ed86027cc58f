package booking.model;

import com.zomato.android.book.models.BookingDetails;

public class BookingDetailsResponse extends BaseBookingResponse {
    @f.k.d.z.c("booking")
    @f.k.d.z.a
    private BookingDetails bookingDetails;

    public static class BookingDetailsEnvelope {

        @f.k.d.z.c("response")
        @f.k.d.z.a
        private BookingDetailsResponse response;

        public BookingDetailsResponse getResponse() {
            return response;
        }
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

}
