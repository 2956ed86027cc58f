/*
 * Declares the Retrofit endpoints for order tracking actions: masked numbers, crystal actions and
 * the crystal_v2 fetch, purchase widget handling, cooking and delivery instructions, marking an
 * order delivered, and otof claims. Each method returns an unstarted Call that the caller must
 * enqueue or execute. Form-encoded POSTs carry their @Field values in the request body. Each
 * endpoint also takes a @QueryMap. CrystalRepositoryImpl passes NetworkUtils.getVersionMap() to
 * the form-encoded endpoints it calls, merging it with decoded getParams for crystal actions.
 */
package app.order.api

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseWrapperV2
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderApiService {
    @FormUrlEncoded
    @POST("get_masked_number.json")
    fun getMaskedNumber(
        @Field("order_id") orderId: String,
        @Field("phone_str") phoneStr: String?,
        @Field("entity_type") entityType: String?,
        @QueryMap params: Map<String, String>
    ): Call<MaskedNumberApiResponse>

    /**
     * The getParamsString argument is sent as the postback_params form field; executeCrystalAction
     * passes its postbackParams string here.
     */
    @FormUrlEncoded
    @POST("order/crystal/actions")
    fun getCrystalActions(
        @Field("postback_params") getParamsString: String,
        @QueryMap params: Map<String, String>
    ): Call<CrystalActionResponseWrapper>

    /**
     * params' values are not limited to strings, unlike the Map<String, String> of the other
     * endpoints.
     */
    @GET("order/crystal_v2")
    fun getCrystalV2(
        @QueryMap params: HashMap<String, Any>
    ): Call<CrystalResponseWrapperV2>

    @FormUrlEncoded
    @POST("red/purchase_widget_handler")
    fun purchaseWidget(
        @Field("order_id") orderId: String,
        @Field("action_type") actionType: String,
        @QueryMap params: Map<String, String>
    ): Call<Any>

    /**
     * Both instruction endpoints send the order id under the tab_id key, not order_id.
     */
    @FormUrlEncoded
    @POST("order/add_cooking_instructions.json")
    fun addCookingInstructions(
        @Field("tab_id") orderId: String,
        @Field("instructions") instructionData: String,
        @QueryMap params: Map<String, String>
    ): Call<InstructionCommonResponse>

    /**
     * A null instructionData drops the instructions field from the body, by the same Retrofit rule
     * as in getMaskedNumber.
     */
    @FormUrlEncoded
    @POST("order/add_delivery_instructions.json")
    fun addDeliveryInstructions(
        @Field("tab_id") orderId: String,
        @Field("instructions") instructionData: String?,
        @QueryMap params: Map<String, String>
    ): Call<InstructionCommonResponse>

    /**
     * "status" is sent twice, under Field as a string and under Query as an Int. CrystalRepositoryImpl
     * passes the same value to both, so status 2 goes out as "2" and 2.
     */
    @FormUrlEncoded
    @POST("order/mark_order_delivered.json")
    fun markOrderDelivered(
        @Query("tab_id") orderId: String,
        @Field("status") action: String,
        @Query("status") actionType: Int,
        @QueryMap params: Map<String, String>
    ): Call<Any>

    @FormUrlEncoded
    @POST("order/otof_claim")
    fun claimOtof(
        @Field("tab_id") orderId: String,
        @Field("method") method: String,
        @QueryMap params: Map<String, String>
    ): Call<OtofClaimResponse.Container>

    companion object {
        // @JvmField exposes DEFAULT_VALUE to Java as a static field on OrderApiService rather than
        // through a Companion getter.
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
