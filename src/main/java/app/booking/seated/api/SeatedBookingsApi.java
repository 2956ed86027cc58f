package app.booking.seated.api;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * API for fetching the booking whose guests the restaurant marked seated
 */
public interface SeatedBookingsApi {
    @FormUrlEncoded
    @POST("bookings/seated")
    Call<UnratedBookingsResponse> fetchSeatedBookings(
        @Field("order_id") Integer orderId,
        @Field("is_medio") int isMedioSupport,
        @QueryMap Map<String, String> params
    );
}
