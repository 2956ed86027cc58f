/*
 * Declares two form-encoded booking POSTs, each returning an unsent Retrofit Call of the shared
 * status-and-message response; nothing reaches the server until the caller executes or enqueues
 * it.
 */
package booking.api;

import booking.model.BaseBookingResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * API to send how a table booking went: the rating of a visit, or whether the guests were seated
 */
public interface BookingRatingApi {
    /**
     * Every value is sent as a string form field; Retrofit omits a field whose value is null.
     */
    @FormUrlEncoded
    @POST("bookings/rate")
    Call<BaseBookingResponse> submitRating(
        @Field("booking_type") String bookingType,
        @Field("order_id") String orderId,
        @Field("user_visited") String userVisited,
        @Field("rating") String rating,
        @Field("reason_ids") String reasonIds,
        @Field("feedback") String feedback,
        @QueryMap Map<String, String> params
    );

    /**
     * Posts to the seated path with a user id and a seated flag in place of a rating and feedback.
     */
    @FormUrlEncoded
    @POST("bookings/seated/update")
    Call<BaseBookingResponse> rateBooking(
        @Field("booking_type") String bookingType,
        @Field("order_id") String orderId,
        @Field("user_id") String userId,
        @Field("reason_ids") String reasonIds,
        @Field("seated") String seated,
        @QueryMap Map<String, String> params
    );
}
