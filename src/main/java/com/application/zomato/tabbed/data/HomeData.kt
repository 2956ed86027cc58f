/*
 * Holds the home payload that Gson builds from JSON: location, tabs, header texts, user and
 * language data, side menu, loyalty, blocker items and nested configuration objects. Each field is
 * marked @Expose and named by @SerializedName, so every JSON key maps to exactly one property. All
 * fields are mutable and nullable except three integers that default to 0. Because the class is
 * Serializable, Java serialization works only when the nested objects it holds are Serializable
 * too.
 */
package com.application.zomato.tabbed.data

import app.blocker.SdkConfig
import app.nitro.infinitydine.InfinityDineOutLink
import app.home.menu.data.LinkVisibilityData
import app.home.menu.data.SearchSnippetHeaderData
import app.home.menu.data.SideMenuData
import com.application.zomato.nitro.home.data.LoyaltyObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.LanguageData
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.zdatakit.restaurantModals.EventData
import java.io.Serializable

class HomeData : Serializable {
    @Expose
    @SerializedName("location")
    var location: ZomatoLocation? = null

    @Expose
    @SerializedName("api_time_ms")
    var apiTimeMs: Int? = null

    @Expose
    @SerializedName("tabs")
    var tabs: List<Tab>? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("subtitle")
    var subTitle: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("sdk")
    var sdk: SdkConfig? = null

    @Expose
    @SerializedName("active_tab")
    var activeTab: String? = null

    /**
     * Flags like this one come as Int rather than Boolean and are null when the key is missing or
     * null.
     */
    @Expose
    @SerializedName("is_nfc_enabled")
    var isNfcEnabled: Int? = null

    @Expose
    @SerializedName("use_appsee")
    var useAppsee: Int? = null

    @Expose
    @SerializedName("show_faw")
    var showFaw: Int? = null

    /**
     * Unlike the integer flags nearby, this one is read from a JSON boolean.
     */
    @Expose
    @SerializedName("show_lang_options")
    var showLangOptions: Boolean? = null

    /**
     * Each key of the JSON object maps to its own MicOptions entry.
     */
    @SerializedName("voice_button_config")
    @Expose
    var voiceButtonConfig: Map<String, MicOptions>? = null

    @Expose
    @SerializedName("user")
    var user: User? = null

    @Expose
    @SerializedName("language_data")
    var languageData: List<LanguageData>? = null

    @Expose
    @SerializedName("language_prompt")
    var languagePromptBodyData: LanguagePromptBodyData? = null

    @Expose
    @SerializedName("cashless_data")
    var cashlessData: CashlessData? = null

    @Expose
    @SerializedName("event_data")
    var eventData: EventData? = null

    /**
     * Keeps 0 when the key is missing, because Gson builds the object through its no-argument
     * constructor before it sets any fields.
     */
    @Expose
    @SerializedName("unread_notifications")
    var unreadNotifications: Int = 0

    @Expose
    @SerializedName("report_incident")
    var reportIncident: InfinityDineOutLink? = null

    @Expose
    @SerializedName("show_manage_id_option")
    var showManageIdOption: Int = 0

    @SerializedName("zloyalty")
    @Expose
    var zloyalty: List<LoyaltyObject>? = null

    /**
     * The element type is Any, so Gson fills it with its own maps, lists, strings, doubles or
     * booleans.
     */
    @SerializedName("infinity_dining_data")
    @Expose
    var infinityData: List<Any?>? = null

    @SerializedName("red_data")
    @Expose
    var redData: RedData? = null

    @Expose
    @SerializedName("side_menu_data")
    var sideMenuData: SideMenuData? = null

    @Expose
    @SerializedName("tab_floating_view")
    var tabFloatingViewData: TabFloatingViewData? = null

    @Expose
    @SerializedName("zomaland_data")
    var zomalandData: LinkVisibilityData? = null

    @Expose
    @SerializedName("can_skip_tour")
    var canSkipTour: Int = 0

    @Expose
    @SerializedName("header_data")
    var searchSnippetHeaderData: SearchSnippetHeaderData? = null

    /**
     * Declared as HashMap, so Gson builds that concrete map type from the JSON object.
     */
    @Expose
    @SerializedName("search_deeplinks")
    var searchDeeplinks: HashMap<String, String>? = null

    @Expose
    @SerializedName("offline_data_visibility")
    var offlineDataVisibility: Int? = null

    @Expose
    @SerializedName("blocker_items")
    var blockerItems: List<BlockerItemData>? = null

    @Expose
    @SerializedName("foodiewall_config")
    var foodiewallConfig: FoodiewallConfig? = null
}
