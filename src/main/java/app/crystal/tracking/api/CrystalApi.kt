/*
 * Declares the Retrofit endpoints behind the order crystal page. One GET fetches the page. The
 * POST calls rate dishes and orders, add cooking or delivery instructions, get a masked phone
 * number, mark an order delivered, claim an otof, submit delivery feedback and run page actions.
 * Each method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 * Every POST is form-encoded, so its @Field values go in the request body, while @Query and
 * @QueryMap values go in the URL.
 */
package app.crystal.tracking.api

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface CrystalApi {

    /**
     * Every entry of params becomes a URL query parameter, with its value turned into a string by
     * Retrofit.
     */
    @GET("order/crystal")
    fun fetchCrystalPage(@QueryMap params: HashMap<String, Any>)
            : Call<CrystalResponseWrapper>

    @POST("red/purchase_widget_handler")
    @FormUrlEncoded
    fun performAction(
            @Field("order_id") orderId: String?,
            @Field("action_type") actionType: String?
    ) : Call<Any>

    /**
     * postback_params goes in the form body, while every entry of getParams is added to the URL as
     * a query parameter.
     */
    @POST("order/crystal/actions")
    @FormUrlEncoded
    fun performCrystalActions(@Field("postback_params") postbackParams: String,
                              @QueryMap getParams: Map<String, String>) : Call<CrystalActionResponseWrapper>

    @POST("order/rating/rate_dish.json")
    @FormUrlEncoded
    fun rateDish(
        @Field("tab_id") tabId: String,
        @Field("item_id") itemId: String,
        @Field("res_id") resId: String,
        @Field("rating") rating: Int
    ): Call<Any>

    @POST("order/rating/rate_order.json")
    @FormUrlEncoded
    fun rateOrder(
        @Field("tab_id") tabId: String,
        @Field("rating") rating: Int,
        @Field("feedback_text") feedback: String
    ): Call<Any>

    @POST("order/add_cooking_instructions.json")
    @FormUrlEncoded
    fun addCookingInstructions(
        @Field("tab_id") tabId: String,
        @Field("instructions") instructions: String
    ): Call<InstructionCommonResponse>

    @POST("get_masked_number.json")
    @FormUrlEncoded
    fun getMaskedNumber(
        @Field("order_id") tabId: String,
        @Field("phone_str") phone_str: String,
        @Field("entity_type") entityType: String
    ): Call<MaskedNumberApiResponse>


    @POST("order/add_delivery_instructions.json")
    @FormUrlEncoded
    fun addDeliveryInstructions(
        @Field("tab_id") tabId: String,
        @Field("instructions") instructions: String
    ): Call<InstructionCommonResponse>

    /**
     * status is sent twice: the String goes in the form body, and the Int statusCode goes as a
     * query parameter beside tab_id.
     */
    @POST("order/mark_order_delivered.json")
    @FormUrlEncoded
    fun markOrderDelivered(
        @Query("tab_id") tabId: String,
        @Field("status") status: String,
        @Query("status") statusCode: Int
    ): Call<Any>

    @POST("order/otof_claim")
    @FormUrlEncoded
    fun claimOtof(
        @Field("tab_id") tabId: String,
        @Field("method") otofClaimMethod: String
    ): Call<Any>

    @POST("order/delivery_feedback/submit")
    @FormUrlEncoded
    fun submitDeliveryFeedback(
        @Field("tab_id") tabId : String,
        @Field("rating") rating : Int,
        @Field("delivery_feedback") feedbackText : String,
        @Field("order_type") orderType : String,
        @Field("post_params") postParams : String
    ) : Call<Any>

    /**
     * initialOffset is a compile-time constant, read as CrystalApi.initialOffset without an
     * instance.
     */
    companion object {
        const val initialOffset: Int = 0
    }
}
