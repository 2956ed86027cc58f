/*
 * Declares the Retrofit endpoints for ordering: a dining server action, cart calculation, app
 * config, recommendations, menu, address upload and removal, and tab listings. Each method only
 * builds a Call. Nothing is sent until the caller executes or enqueues it, and relative paths
 * resolve against the base URL of the Retrofit instance that creates the service. Many methods mix
 * fixed named parameters with QueryMap or FieldMap bags. Retrofit appends both rather than
 * replacing, so a key present in both is sent twice.
 */
package app.order.network

import app.ordering.library.core.data.config.model.AppConfigResponse
import app.ordering.library.core.data.tabs.AccordionPayloads
import app.http.Retryable
import app.network.metrics.ApiResponseWrapper
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.CallServerData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import okhttp3.FormBody
import okhttp3.RequestBody

interface OrderService {

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type; the reply is converted
     * to CallServerData.
     */
    @POST("dining/get_call_server_action")
    fun callServerAction(@Body apiRequestBody: RequestBody): Call<CallServerData>

    /**
     * Sends query parameters, a form body and extra headers in one request; every HeaderMap entry
     * becomes a request header.
     */
    @POST("order/new_cart.json")
    fun newCart(@QueryMap queryParams: Map<String, String>,
                @Body apiRequestBody: FormBody,
                @HeaderMap headers: Map<String, String>): Call<CalculateCart.Container>

    /**
     * Every entry of params goes out as a query parameter; CartFetcherImpl passes its version and
     * network-type map here.
     */
    @GET("geto2appconfig.json")
    fun getAppConfig(@QueryMap params: Map<String, String>): Call<AppConfigResponse>

    /**
     * The restaurant id fills the path and the int flags travel as plain query values, e.g.
     * isTakeaway 1 gives is_takeaway=1. searchMap's type allows null values, but Retrofit rejects
     * a QueryMap entry whose value is null, so each value must be non-null when the call is built.
     */
    @GET("order/menu/recommend/{resID}")
    @Retryable
    fun getRecommendedItems(@Path(value = "resID") resID: Int,
                            @Query(value = "include_payment_methods") includePaymentMethods : Int,
                            @QueryMap queryParams: Map<String,String>,
                            @Query(value = "mode") mode : String,
                            @Query(value = "type") type : String,
                            @Query(value = "active_express_items") activeExpressItems : Int,
                            @QueryMap searchMap: Map<String, String?>,
                            @Query(value = "event_id") eventId: Int,
                            @Query(value = "is_takeaway") isTakeaway: Int,
                            @Query(value = "is_dine_out") isDineOut: Int): Call<RecommendedItemsResponse>

    /**
     * Only address_source travels in the query string; every other argument is a form field, with
     * the FieldMap entries added among them. Boolean arguments are sent in their toString form,
     * "true" or "false", and Int flags as digits, e.g. changeRestaurant 1 becomes
     * change_vendor_res=1.
     */
    @FormUrlEncoded
    @POST("order/address/upload_user_address.json")
    fun uploadUserAddress(@Query(value = "address_source") source: String,
                          @Field("res_id") resID: String,
                          @Field("event_id") eventID: String,
                          @Field("address") address: String,
                          @Field("alias") alias: String,
                          @Field("address_special_instructions") specialInstructions: String,
                          @FieldMap params: Map<String, String>,
                          @Field("address_id") addressID: String,
                          @Field("temp_add_id") tempAddressId: String,
                          @Field("addr_lat") latitude: String,
                          @Field("addr_lon") longitude: String,
                          @Field("change_vendor_res")  changeRestaurant: Int,
                          @Field("needs_entity_data") needsEntityData: Int,
                          @Field("location_id") locationId: String,
                          @Field("poi") poi: String,
                          @Field("templated_address") templatedAddress: String,
                          @Field("lat") currentLatitude: String,
                          @Field("lon") currentLongitude: String,
                          @Field("accuracy") accuracy: String,
                          @Field("is_map_moved") isMapMoved: Boolean,
                          @Field("permission_gps_state") isPermissionGpsState: Boolean,
                          @Field("device_gps_state") isDeviceGpsState: Boolean,
                          @Field("force_address_addition") isAddressForceAddition: Boolean,
                          @Field("address_input_source") addressInputSource: String): Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>

    /**
     * start pages through the tabs, and the filter query carries cuisineId.
     */
    @GET("order/alltabs.json")
    fun getAllTabs(@Query("type") type: String, @Query("start") start: Int, @Query("filter") cuisineId: String): Call<AccordionPayloads>

    @POST("order/menu.json/{resID}")
    fun getMenu(@Path(value = "resID") restaurantId: Int,
                @Query(value = "include_payment_methods") includePaymentMethods: Int,
                @QueryMap queryParams: Map<String, String>,
                @Query(value = "mode") mode: String,
                @Query(value = "type") type: String,
                @Query(value = "active_express_items") activeExpressItems: Int,
                @Query(value = "delivery_subzone_id") deliverySubzoneId: Int?,
                @QueryMap subzoneParams: Map<String, String>,
                @Query(value = "postback_params") postbackParams: String,
                @Query(value = "event_id") eventId: Int,
                @Query(value = "is_takeaway") isTakeaway: Int,
                @Query(value = "is_dine_out") isDineOut: Int,
                @Query(value = "gold_unlocked") goldUnlocked: Int,
                @QueryMap searchMap: Map<String, String>,
                @Body apiRequestBody: FormBody) : Call<ZMenuInfo>

    /**
     * Combines a query map with a single form field, address_id; the reply is read as the shared
     * ApiResponseWrapper.
     */
    @FormUrlEncoded
    @POST("order/address/remove_user_address.json")
    fun removeUserAddress(@QueryMap queryParams: Map<String, String>, @Field("address_id") addressID: Int): Call<ApiResponseWrapper>

}
