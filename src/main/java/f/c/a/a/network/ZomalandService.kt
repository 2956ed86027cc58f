/*
 * Declares the Retrofit endpoints under zomaland/ for tickets, schedules, shows, bookings and
 * carts. RetrofitHelper.createService builds an implementation of this interface. Each method
 * returns an unexecuted Call that the clients enqueue, and the QueryMap parameters add query
 * entries alongside the fixed ones.
 */
package f.c.a.a.network

import app.ticket.order.OrderResponse
import com.application.zomato.zomaland.data.cart.CartResponse
import com.application.zomato.zomaland.data.cart.MakeOrderResponse
import com.application.zomato.zomaland.data.shows.ShowsResponse
import com.application.zomato.zomaland.data.tickets.TicketHistoryResponse
import com.application.zomato.zomaland.v2.data.ZLFullTicketData
import com.application.zomato.zomaland.v2.data.ZLScheduleResponse
import com.application.zomato.zomaland.v2.data.ZLTicketCancelResponseData
import com.application.zomato.zomaland.v2.data.ZomalandTicketData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * JvmSuppressWildcards keeps the Map parameter types free of Java wildcards in the generated
 * signatures, so Retrofit sees plain Map<String, String> types.
 */
@JvmSuppressWildcards
interface ZomalandService {
    /**
     * This uses the same GET path as fetchTicketHistory, but it sends no query parameters and
     * parses the reply as ZomalandTicketData.
     */
    @GET("zomaland/tickets")
    fun fetchTickets(): Call<ZomalandTicketData>

    @GET("zomaland/event/{id}/schedule")
    fun fetchSchedule(@Path("id") eventId: Int): Call<ZLScheduleResponse>

    @GET("zomaland/shows")
    fun fetchShows(@Query("event_id") eventId: Int, @Query("type") type: String, @QueryMap queryParams: Map<String, String>): Call<ShowsResponse>

    @GET("zomaland/booking/{id}/details")
    fun fetchBookingDetails(
            @Path("id") orderId: Int,
            @QueryMap queryParams: Map<String, String>
    ): Call<OrderResponse>

    /**
     * FormUrlEncoded sends formData as the request body. ZomalandBookingService passes one value
     * for both id and eventId.
     */
    @FormUrlEncoded
    @POST("zomaland/event/{id}/book")
    fun bookEvent(
        @Path("id") id: Int,
        @Query("event_id") eventId: Int,
        @FieldMap formData: Map<String, String?>?,
        @QueryMap queryParams: Map<String, String?>?
    ): Call<MakeOrderResponse>

    /**
     * payment_method_type, payment_method_id and the JSON string of selected tickets are sent as
     * form fields, while the event id appears in both the path and the query.
     */
    @FormUrlEncoded
    @POST("zomaland/event/{id}/cart")
    fun addToCart(
        @Path("id") id: Int,
        @Query("event_id") eventId: Int,
        @Field("payment_method_type") paymentMethodType: String?,
        @Field("payment_method_id") paymentMethodId: Int,
        @Field("selected_ticket_items") selectedTickets: String,
        @QueryMap queryParams: Map<String, String?>?
    ): Call<CartResponse>

    /**
     * The caller's query map is passed through unchanged, and the reply is parsed as
     * TicketHistoryResponse rather than ZomalandTicketData.
     */
    @GET("zomaland/tickets")
    fun fetchTicketHistory(@QueryMap queryParams: Map<String, String?>?): Call<TicketHistoryResponse>

    /**
     * updateTicket and updateOrderTicket both POST to zomaland/tickets. They differ only in
     * sending ticket_id or order_id with the action, and in their response types.
     */
    @FormUrlEncoded
    @POST("zomaland/tickets")
    fun updateTicket(
        @Field("ticket_id") ticketId: String,
        @Field("action") actionKey: String
    ): Call<ZLFullTicketData>

    @FormUrlEncoded
    @POST("zomaland/tickets")
    fun updateOrderTicket(
        @Field("order_id") orderId: String,
        @Field("action") actionKey: String
    ): Call<ZomalandTicketData>

    /**
     * Unlike the other POST endpoints, ticket_id goes in the query string and no form body is
     * sent.
     */
    @POST("zomaland/cancel-ticket")
    fun cancelTicket(
        @Query("ticket_id") ticketId: Int
    ): Call<ZLTicketCancelResponseData>
}
