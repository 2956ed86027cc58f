/*
 * Wraps one booking-details Retrofit call: fetch builds it with the common parameters and enqueues
 * it, and the callback sends a usable booking to onBookingLoaded and everything else to
 * onBookingFailed. The public listener is read on each callback, so setting it to null drops any
 * result that arrives later.
 */
package booking.request;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import java.util.Map;

import app.auth.token.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Fetches one table booking by its order id and where it was made ("MEDIO" or "MEZZO"), and hands
 * the booking, or why it could not be had, to its listener (none once the page is gone).
 */
public class BookingDetailsRequest {

    public Listener listener;
    /**
     * Only the latest call is kept; a second fetch replaces it, and the earlier call still reports
     * to the same listener.
     */
    public Call<BookingDetails.ResponseContainer> call;

    public BookingDetailsRequest(Listener listener) {
        this.listener = listener;
    }

    public void fetch(String orderId, String bookingSource) {
        call = RetrofitHelper.createZomatoService(Api.class)
                .fetchBookingDetails(orderId, bookingSource, NetworkUtils.getCommonParams());
        call.enqueue(new Callback<BookingDetails.ResponseContainer>() {
            @Override
            public void onResponse(Call<BookingDetails.ResponseContainer> c, Response<BookingDetails.ResponseContainer> response) {
                BookingDetails.ResponseContainer body = response.body();
                if (listener == null) {
                    return;
                }
                // Success needs a 2xx code, a body and details inside it; a 2xx with no details
                // still fails, passing on the HTTP status message.
                if (response.isSuccessful() && body != null && body.getBookingDetails() != null) {
                    listener.onBookingLoaded(body.getBookingDetails());
                } else {
                    listener.onBookingFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<BookingDetails.ResponseContainer> c, Throwable t) {
                // Network and conversion errors arrive here; the throwable's message can be null
                // and is passed on unchanged.
                if (listener != null) {
                    listener.onBookingFailed(t.getMessage());
                }
            }
        });
    }

    /**
     * Retrofit on Android delivers these callbacks on the main thread by default.
     */
    public interface Listener {
        void onBookingLoaded(BookingDetails details);

        void onBookingFailed(String message);
    }

    /** The booking API's details call. */
    public interface Api {
        @FormUrlEncoded
        @POST("bookings/details")
        Call<BookingDetails.ResponseContainer> fetchBookingDetails(
                @Field("order_id") String orderId,
                @Field("booking_source") String bookingSource,
                @QueryMap Map<String, String> params
        );
    }
}
