package app.tabbed.home

import app.http.Retryable
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData

/**
 * The path and key strings in these annotations are what goes out with each call, so renaming them
 * changes the request.
 */
interface HomeApi {

    /**
     * Sends no explicit lat/lon, only device coordinates and the entity name; both fetch methods
     * share the tabbed/home path.
     */
    @eb.f0.f_2("tabbed/home")
    @Retryable
    fun fetchHome(@eb.f0.t("entity_name") entityName: String?,
                  @eb.f0.t("device_lat") deviceLat: Double?,
                  @eb.f0.t("device_lon") deviceLon: Double?,
                  @eb.f0.u params: MutableMap<String, String>?,
                  @eb.f0.t("did_show_tour") didShowTour: Int,
                  @eb.f0.t("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int,
                  @eb.f0.t("location_type") lastLocationTypeUsed: String?,
                  @eb.f0.t("horizontal_accuracy") horizontalAccuracy: Int?,
                  @eb.f0.t("is_gold_mode_on") isGoldModeOn: Int?,
                  @eb.f0.t("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
                  @eb.f0.t("force_entity_title") forcedEntityTitle: String?,
                  @eb.f0.t("force_entity_subtitle") forcedEntitySubtitle: String?,
                  @eb.f0.u extraParams: MutableMap<String, String>,
                  @eb.f0.u retryExtraParams2: MutableMap<String, String>,
                  @eb.f0.t("source") source: String?,
                  @eb.f0.t("show_lang_bottom_sheet") showLanguageBottomSheet: Boolean?): eb.d<HomeData>

    /**
     * Unlike fetchHome, this needs explicit and user-defined coordinates, which are non-null.
     */
    @Retryable
    @eb.f0.f_2("tabbed/home")
    fun fetchHomeWithLocation(@eb.f0.t("lat") latitude: Double,
                              @eb.f0.t("lon") longitude: Double,
                              @eb.f0.t("device_lat") deviceLat: Double?,
                              @eb.f0.t("device_lon") deviceLon: Double?,
                              @eb.f0.t("user_defined_latitude") userDefinedLatitude: Double,
                              @eb.f0.t("user_defined_longitude") userDefinedLongitude: Double,
                              @eb.f0.t("did_show_tour") didShowTour: Int,
                              @eb.f0.t("is_manual_auto_detect") isManualAutoDetect: Int,
                              @eb.f0.t("horizontal_accuracy") horizontalAccuracy: Int?,
                              @eb.f0.t("timestamp") timestamp: String?,
                              @eb.f0.t("is_gold_mode_on") isGoldModeOn: Int?,
                              @eb.f0.t("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
                              @eb.f0.u extraParams: MutableMap<String, String>,
                              @eb.f0.u retryExtraParams: MutableMap<String, String>,
                              @eb.f0.t("show_lang_bottom_sheet") showLanguageBottomSheet: Boolean?): eb.d<HomeData>

    /**
     * The target comes from the url argument rather than a fixed path; pasToken goes under
     * x-pas-token. Being suspend, it takes no callback.
     */
    @eb.f0.o
    suspend fun postUrl(@eb.f0.y url: String, @eb.f0.i("x-pas-token") pasToken: String, @eb.f0.a body: f.k.d.r): eb.y<TabTagData>

    /**
     * postback_params is annotated differently from the other side-menu values.
     */
    @eb.f0.e
    @eb.f0.o("tabbed/side_menu.json")
    fun fetchSideMenu(@eb.f0.t("city_id") cityId: Int?,
                      @eb.f0.c("postback_params") postBackParams: String?,
                      @eb.f0.u extraParams: MutableMap<String, String>): eb.d<HomeData>

}
