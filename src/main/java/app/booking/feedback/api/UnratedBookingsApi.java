/*
 * Retrofit interface that posts a form-encoded order id and a medio flag as an int, with extra
 * query parameters, to fetch unrated bookings as an UnratedBookingsResponse.
 */
package app.booking.feedback.api;

import com.zomato.android.book.models.UnratedBookingsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * API for fetching the unrated bookings
 */
public interface UnratedBookingsApi {

    @FormUrlEncoded
    @POST("bookings/unrated")
    Call<UnratedBookingsResponse> fetchUnratedBookings(
        @Field("order_id") int orderId,
        @Field("is_medio") int isMedioSupport,
        @QueryMap Map<String, String> params
    );
}
