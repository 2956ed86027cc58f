/*
 * Declares the Retrofit endpoints for the tabbed home. There are two GET calls to the same home
 * path, one keyed by entity name and one by explicit coordinates. A suspend POST goes to a URL the
 * caller gives and returns tab tag data, and a form POST fetches the side menu. The two home calls
 * carry the Retryable marker and return Call objects the caller must enqueue or execute. The
 * suspend POST yields the raw Response, so callers check its status themselves.
 */
package app.tabbed.home

import app.http.Retryable
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData

interface HomeApi {

    /**
     * Resolves home by entity name rather than coordinates. Retrofit leaves out any nullable query
     * argument passed as null. The QueryMap arguments are added as extra parameters, so a key that
     * also appears among the named queries is sent twice.
     */
    @retrofit2.http.GET("tabbed/home")
    @Retryable
    fun fetchHome(@retrofit2.http.Query("entity_name") entityName: String?,
                  @retrofit2.http.Query("device_lat") deviceLat: Double?,
                  @retrofit2.http.Query("device_lon") deviceLon: Double?,
                  @retrofit2.http.QueryMap params: Map<String, String>?,
                  @retrofit2.http.Query("did_show_tour") didShowTour: Int,
                  @retrofit2.http.Query("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int,
                  @retrofit2.http.Query("location_type") lastLocationTypeUsed: String?,
                  @retrofit2.http.Query("horizontal_accuracy") horizontalAccuracy: Int?,
                  @retrofit2.http.Query("is_gold_mode_on") isGoldModeOn: Int?,
                  @retrofit2.http.Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
                  @retrofit2.http.Query("force_entity_title") forcedEntityTitle: String?,
                  @retrofit2.http.Query("force_entity_subtitle") forcedEntitySubtitle: String?,
                  @retrofit2.http.QueryMap extraParams: Map<String, String>,
                  @retrofit2.http.QueryMap retryExtraParams2: MutableMap<String, String>,
                  @retrofit2.http.Query("source") source: String?,
                  @retrofit2.http.Query("show_lang_bottom_sheet") showLanguageBottomSheet: Boolean?): retrofit2.Call<HomeData>

    /**
     * Uses the same path, but lat and lon are required, and the user-defined coordinates are sent
     * separately from the device ones. Nullable values such as timestamp are dropped when null.
     */
    @Retryable
    @retrofit2.http.GET("tabbed/home")
    fun fetchHomeWithLocation(@retrofit2.http.Query("lat") latitude: Double,
                              @retrofit2.http.Query("lon") longitude: Double,
                              @retrofit2.http.Query("device_lat") deviceLat: Double?,
                              @retrofit2.http.Query("device_lon") deviceLon: Double?,
                              @retrofit2.http.Query("user_defined_latitude") userDefinedLatitude: Double,
                              @retrofit2.http.Query("user_defined_longitude") userDefinedLongitude: Double,
                              @retrofit2.http.Query("did_show_tour") didShowTour: Int,
                              @retrofit2.http.Query("is_manual_auto_detect") isManualAutoDetect: Int,
                              @retrofit2.http.Query("horizontal_accuracy") horizontalAccuracy: Int?,
                              @retrofit2.http.Query("timestamp") timestamp: String?,
                              @retrofit2.http.Query("is_gold_mode_on") isGoldModeOn: Int?,
                              @retrofit2.http.Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
                              @retrofit2.http.QueryMap extraParams: Map<String, String>,
                              @retrofit2.http.QueryMap retryExtraParams: MutableMap<String, String>,
                              @retrofit2.http.Query("show_lang_bottom_sheet") showLanguageBottomSheet: Boolean?): retrofit2.Call<HomeData>

    /**
     * The url argument replaces the relative path entirely, the token goes in the x-pas-token
     * header, and the Gson object is serialized as the request body.
     */
    @retrofit2.http.POST
    suspend fun postUrl(@retrofit2.http.Url url: String, @retrofit2.http.Header("x-pas-token") pasToken: String, @retrofit2.http.Body body: com.google.gson.JsonObject): retrofit2.Response<TabTagData>

    /**
     * Form-encoded, so postback_params travels in the body while city_id stays in the query
     * string. Retrofit requires at least one Field on a form-encoded method, and postback_params
     * is that Field.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("tabbed/side_menu.json")
    fun fetchSideMenu(@retrofit2.http.Query("city_id") cityId: Int?,
                      @retrofit2.http.Field("postback_params") postBackParams: String?,
                      @retrofit2.http.QueryMap extraParams: MutableMap<String, String>): retrofit2.Call<HomeData>

}
