/*
 * City record filled by Gson from JSON keys named in @SerializedName. Since every property has an
 * initializer, the class has a no-arg constructor, and its defaults of 0, "" or null remain for
 * absent keys. Integer flags are turned into booleans by the accessor methods, where only the
 * value 1 counts as true. Latitude and longitude arrive as strings and are parsed into Doubles on
 * each read.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class City : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0
    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("state_id")
    @Expose
    var stateId: Int = 0
    @SerializedName("state_code")
    @Expose
    var stateCode: String? = null
    @SerializedName("state_name")
    @Expose
    var stateName: String? = null
    @SerializedName("country_id")
    @Expose
    var countryId: Int = 0
    @SerializedName("country_name")
    @Expose
    var countryName: String? = null
    /**
     * Kept as a string and private, so callers read it as a Double through getLatitude.
     */
    @SerializedName("latitude")
    @Expose
    private var latitude: String? = null
    @SerializedName("longitude")
    @Expose
    private var longitude: String? = null
    @SerializedName("discovery_enabled")
    @Expose
    var discoveryEnabled: Int = 0
    @SerializedName("currency")
    @Expose
    var currency: String? = null
    @SerializedName("currency_symbol")
    @Expose
    var currencySymbol: String? = null
    @SerializedName("currency_affix")
    @Expose
    var currencyAffix: String? = null
    @SerializedName("is_state")
    @Expose
    var isState: Int = 0
    @SerializedName("country_flag_url")
    @Expose
    var countryFlagUrl: String? = null

    /**
     * These integer flags have no boolean accessor and are read as raw values.
     */
    @SerializedName("has_pyd")
    @Expose
    var hasPyd: Int = 0

    @SerializedName("has_ola")
    @Expose
    var hasOla: Int = 0

    @SerializedName("has_careem")
    @Expose
    var hasCareem: Int = 0

    @SerializedName("has_uber")
    @Expose
    var hasUber: Int = 0

    @SerializedName("is_user_city_red")
    @Expose
    var isUserCityRed: Int = 0

    @SerializedName("should_experiment_with")
    @Expose
    var shouldExperimentWith: Int = 0

    /**
     * Element types are not fixed, so Gson fills the list with its default types such as maps,
     * strings and doubles.
     */
    @SerializedName("categories")
    @Expose
    var categories: List<Any>? = null

    /**
     * Private flags like this one are exposed only through the boolean method of the same meaning
     * below.
     */
    @SerializedName("has_daily_menus")
    @Expose
    private var hasDailyMenus: Int = 0

    @SerializedName("has_new_ad_format")
    @Expose
    var hasNewAdFormat: Int = 0

    @SerializedName("has_table_booking")
    @Expose
    private var hasTableBooking: Int = 0

    @SerializedName("online_ordering_support")
    @Expose
    private var onlineOrderingSupport: Int = 0

    @SerializedName("enable_chat_support")
    @Expose
    private var enableChatSupport: Int = 0

    @SerializedName("has_table_finder")
    @Expose
    private var hasTableFinder: Int = 0

    @SerializedName("show_table_booking")
    @Expose
    var showTableBooking: Int = 0

    @SerializedName("cft_ranges")
    @Expose
    var cftRanges: String? = null

    @SerializedName("use_numeric_cft")
    @Expose
    var useNumericCft: Int = 0

    @SerializedName("hero_image")
    @Expose
    var heroImage: String? = null

    @SerializedName("has_nye_events")
    @Expose
    var hasNyeEvents: Int = 0

    @SerializedName("show_leader_board")
    @Expose
    private var showLeaderBoard: Int = 0

    @SerializedName("use_miles")
    @Expose
    private var useMiles: Int = 0

    @SerializedName("filter_chains")
    @Expose
    var filterChains: Int = 0

    @SerializedName("has_red")
    @Expose
    private var hasRed: Int = 0

    @SerializedName("has_collections")
    @Expose
    var hasCollections: Int = 0

    @SerializedName("has_videos_tab")
    @Expose
    var hasVideosTab: Int = 0

    /**
     * A null or non-numeric string yields 0.0. For example, "12.97" gives 12.97 and "abc" gives
     * 0.0. Callers cannot tell a missing value from a real zero.
     */
    fun getLatitude(): Double {
        try {
            return if (latitude != null) java.lang.Double.valueOf(latitude!!) else 0.0
        } catch (e: NumberFormatException) {
            return 0.0
        }

    }

    /**
     * Follows the same parsing as getLatitude: null or unparsable text gives 0.0.
     */
    fun getLongitude(): Double {
        try {
            return if (longitude != null) java.lang.Double.valueOf(longitude!!) else 0.0
        } catch (e: NumberFormatException) {
            return 0.0
        }

    }

    /**
     * Only exactly 1 is true, so a value of 2 or -1 reads as false.
     */
    fun hasDailyMenus(): Boolean {
        return hasDailyMenus == 1
    }

    /**
     * hasNewAdFormat is also public, so both the raw integer and this check are available.
     */
    fun hasNewAdsFormat(): Boolean {
        return hasNewAdFormat == 1
    }

    fun hasRed(): Boolean {
        return hasRed == 1
    }

    fun hasOnlineOrdering(): Boolean {
        return onlineOrderingSupport == 1
    }

    fun hasTableBooking(): Boolean {
        return hasTableBooking == 1
    }

    fun hasTableFinder(): Boolean {
        return hasTableFinder == 1
    }

    fun isChatSupportEnabled(): Boolean {
        return enableChatSupport == 1
    }

    fun showLeaderboard(): Boolean {
        return showLeaderBoard == 1
    }

    /**
     * Returns true only when use_miles was exactly 1.
     */
    fun useMiles(): Boolean {
        return useMiles == 1
    }
}
