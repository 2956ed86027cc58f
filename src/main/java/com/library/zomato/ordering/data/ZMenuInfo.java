/*
 * Carries one restaurant menu response as read from JSON, plus two values attached locally
 * afterwards: the dine-in server-action answer and the previous-order items used to fill the cart.
 * Those two transient fields are the only ones with setters; every other member is a private field
 * with a getter, so the response is read-only through this class. The menus list holds ZMenu
 * objects, each with ZMenuCategory sections of ZMenuItem dishes. A few fields start with defaults
 * that a response omitting them leaves in place: an empty free-delivery object, a default search
 * config and online payment switched on.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig;
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData;
import com.library.zomato.ordering.menucart.models.FreeDeliveryChargeData;
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant's menu response: the restaurant, its currency, the menu header, the order-type
 * switches and the cart's messages (minimum order values, free
 * delivery and the bottom sticky text). Any part may be missing from the response.
 */
public class ZMenuInfo implements Serializable {

    /**
     * Null when the response leaves out the restaurant; the getter returns the object as received.
     */
    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

    /**
     * currency and currencyCode come from two separate keys and are kept independently; nothing
     * here derives one from the other.
     */
    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    /** Whether the currency symbol goes after the amount. */
    @SerializedName("currency_suffix")
    @Expose
    private boolean isCurrencySuffix;

    @SerializedName("header_data")
    @Expose
    private HeaderData headerData;

    /**
     * The switches in response order; null when order_type_switches is absent.
     */
    @SerializedName("order_type_switches")
    @Expose
    private List<OrderTypeSwitch> orderTypeSwitches;

    /**
     * A list, so a response may carry several minimum order values; null when the key is absent.
     * It is separate from the single minOrder number further down.
     */
    @SerializedName("minimum_order_value")
    @Expose
    private List<MinimumOrderValue> minimumOrderValues;

    /** Starts as an empty one (minimum 0, no texts) for responses without it. */
    @SerializedName("free_delivery_charge_data")
    @Expose
    private FreeDeliveryChargeData freeDeliveryChargeData = new FreeDeliveryChargeData();

    @SerializedName("bottom_sticky_text")
    @Expose
    private BottomStickyText bottomStickyText;

    /**
     * The menus in response order, each holding its categories and dishes; getMenus returns this
     * list itself, so changes made through it change this response.
     */
    @SerializedName("menus")
    @Expose
    private ArrayList<ZMenu> menus;

    /** What stops the menu taking orders now, shown over it (none: it takes orders). */
    @SerializedName("blocker_items")
    @Expose
    private ArrayList<com.library.zomato.ordering.crystalrevolution.data.BlockerItemData> blockerItems;

    /** Whether the restaurant's menu offers the item filters; off shows every item. */
    @SerializedName("show_items_filter")
    @Expose
    private boolean showItemsFilter;

    @SerializedName("unavailable_items_bottom_sheet")
    @Expose
    private UnavailableItemsBottomSheetData unavailableItemsBottomSheetData;

    /** The dine-in table's server-action answer, attached after the menu call (not from the menu JSON). */
    private transient com.library.zomato.ordering.menucart.models.CallServerData callServerData;

    /**
     * Null until setCallServerData is called; being transient, it is also null again after Java
     * deserialisation.
     */
    public com.library.zomato.ordering.menucart.models.CallServerData getCallServerData() {
        return callServerData;
    }

    /**
     * Replaces any earlier answer; passing null clears it.
     */
    public void setCallServerData(com.library.zomato.ordering.menucart.models.CallServerData callServerData) {
        this.callServerData = callServerData;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    public HeaderData getHeaderData() {
        return headerData;
    }

    public List<OrderTypeSwitch> getOrderTypeSwitches() {
        return orderTypeSwitches;
    }

    public List<MinimumOrderValue> getMinimumOrderValues() {
        return minimumOrderValues;
    }

    public FreeDeliveryChargeData getFreeDeliveryChargeData() {
        return freeDeliveryChargeData;
    }

    /**
     * Primitive boolean, so false when show_items_filter is absent.
     */
    public boolean getShowItemsFilter() {
        return showItemsFilter;
    }

    public ArrayList<ZMenu> getMenus() {
        return menus;
    }

    public ArrayList<com.library.zomato.ordering.crystalrevolution.data.BlockerItemData> getBlockerItems() {
        return blockerItems;
    }

    public BottomStickyText getBottomStickyText() {
        return bottomStickyText;
    }

    public UnavailableItemsBottomSheetData getUnavailableItemsBottomSheetData() {
        return unavailableItemsBottomSheetData;
    }

    /** The restaurant's food tags (diet marks and labels), matched to items by slug. */
    @SerializedName("food_tags")
    @Expose
    private List<FoodTag> foodTags;

    /** The membership discount's per-state data. */
    @SerializedName("gold_data")
    @Expose
    private OrderGoldData goldData;

    /**
     * Returns the list itself or null; no lookup by slug is done in this class.
     */
    public List<FoodTag> getFoodTags() {
        return foodTags;
    }

    public OrderGoldData getGoldData() {
        return goldData;
    }

    /** The group templates the menu's customisation groups name, one per template type. */
    @SerializedName("template_config")
    @Expose
    private ArrayList<TemplateConfig> templateConfig;

    /**
     * Returned as the raw list; this class offers no lookup by template type.
     */
    public ArrayList<TemplateConfig> getTemplateConfig() {
        return templateConfig;
    }

    /** How the menu's dish search is tuned: which parts are searched, field weights, matchers. */
    @SerializedName("menu_search_config")
    @Expose
    private com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig menuOfflineSearchConfig =
            new com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig();

    /**
     * Starts as a new default config, so a response without menu_search_config still yields an
     * object here.
     */
    public com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig getMenuOfflineSearchConfig() {
        return menuOfflineSearchConfig;
    }

    // Menu page parts of the answer: user and cart state, offers, tabs, rails and flags.
    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }

    @SerializedName("postback_params")
    @Expose
    private String postBackParams;

    /**
     * Returned exactly as received; this class does not parse it.
     */
    public String getPostBackParams() {
        return postBackParams;
    }

    /**
     * additional_offers and offers are two separate lists of the same Offer type; neither getter
     * merges them.
     */
    @SerializedName("additional_offers")
    @Expose
    private List<Offer> additionalOffers;

    public List<Offer> getAdditionalOffers() {
        return additionalOffers;
    }

    @SerializedName("user_selected_address")
    @Expose
    private UserAddress userSelectedAddress;

    public UserAddress getUserSelectedAddress() {
        return userSelectedAddress;
    }

    @SerializedName("user_delivery_subzone")
    @Expose
    private com.library.zomato.ordering.location.model.ZomatoLocation userDeliverySubzone;

    public com.library.zomato.ordering.location.model.ZomatoLocation getUserDeliverySubzone() {
        return userDeliverySubzone;
    }

    /**
     * top_snippets, bottom_snippets and footer_snippets are three separate snippet lists, each
     * null when its key is absent.
     */
    @SerializedName("top_snippets")
    @Expose
    private ArrayList<com.zomato.ui.lib.snippets.SnippetResponseData> topSnippets;

    public ArrayList<com.zomato.ui.lib.snippets.SnippetResponseData> getTopSnippets() {
        return topSnippets;
    }

    /**
     * A free-form string as sent; no values are checked here.
     */
    @SerializedName("service_type")
    @Expose
    private String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    /**
     * The saved-cart key held as received; shouldShowSavedCart further down is a separate flag and
     * is not derived from it.
     */
    @SerializedName("saved_cart_identifier")
    @Expose
    private com.library.zomato.ordering.db.SavedCartIdentifier savedCartIdentifier;

    public com.library.zomato.ordering.db.SavedCartIdentifier getSavedCartIdentifier() {
        return savedCartIdentifier;
    }

    /**
     * Primitive double, so 0 when min_order is absent; kept apart from the minimumOrderValues
     * list.
     */
    @SerializedName("min_order")
    @Expose
    private double minOrder;

    public double getMinOrder() {
        return minOrder;
    }

    /**
     * The tabs of the menu page; this class does not set the menuTabId of any ZMenu in menus.
     */
    @SerializedName("menu_tabs")
    @Expose
    private List<ZMenuTab> menuTabs;

    public List<ZMenuTab> getMenuTabs() {
        return menuTabs;
    }

    /** Whether a takeaway switch reloads the menu (the checkout state is updated instead of a tip). */
    @SerializedName("takeaway_reload_flag")
    @Expose
    private Boolean takeAwayReloadFlag;

    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it straight into a boolean
     * then throws NullPointerException.
     */
    public Boolean getTakeAwayReloadFlag() {
        return takeAwayReloadFlag;
    }

    /**
     * Null when auto_scroll_to_section is absent; nothing here scrolls, the data is only held.
     */
    @SerializedName("auto_scroll_to_section")
    @Expose
    private AutoScrollToSectionData autoScrollToSection;

    /** The alert shown when a dish is added on a menu opened only to browse (ordering switched off). */
    @SerializedName("explore_menu_flow_error_dialog")
    @Expose
    private com.zomato.ui.lib.data.action.AlertActionData exploreMenuFlowErrorDialog;

    public com.zomato.ui.lib.data.action.AlertActionData getExploreMenuFlowErrorDialog() {
        return exploreMenuFlowErrorDialog;
    }

    public AutoScrollToSectionData getAutoScrollToSection() {
        return autoScrollToSection;
    }

    @SerializedName("auto_open_cart")
    @Expose
    private boolean autoOpenCart;

    /**
     * False when auto_open_cart is absent, as for every primitive boolean flag in this class
     * except hasOnlinePayment.
     */
    public boolean shouldAutoOpenCart() {
        return autoOpenCart;
    }

    @SerializedName("res_type")
    @Expose
    private String resType;

    public String getResType() {
        return resType;
    }

    @SerializedName("promos_on_menu")
    @Expose
    private PromosOnMenu promosOnMenu;

    public PromosOnMenu getPromosOnMenu() {
        return promosOnMenu;
    }

    /**
     * previous_order_rail_data and cart_items_to_keep share the PreviousOrderItems type but come
     * from different keys.
     */
    @SerializedName("previous_order_rail_data")
    @Expose
    private PreviousOrderItems previousOrderRailData;

    public PreviousOrderItems getPreviousOrderRailData() {
        return previousOrderRailData;
    }

    @SerializedName("offers")
    @Expose
    private List<Offer> offers;

    public List<Offer> getOffers() {
        return offers;
    }

    @SerializedName("menu_color_config")
    @Expose
    private MenuColorConfig menuColorConfig;

    public MenuColorConfig getMenuColorConfig() {
        return menuColorConfig;
    }

    @SerializedName("limits")
    @Expose
    private List<com.library.zomato.ordering.menucart.models.LimitItemData> limits;

    public List<com.library.zomato.ordering.menucart.models.LimitItemData> getLimits() {
        return limits;
    }

    @SerializedName("should_show_saved_cart")
    @Expose
    private boolean shouldShowSavedCart;

    public boolean isShouldShowSavedCart() {
        return shouldShowSavedCart;
    }

    @SerializedName("is_pin_required")
    @Expose
    private boolean isPinRequired;

    public boolean isPinRequired() {
        return isPinRequired;
    }

    @SerializedName("ivr_verification_flag")
    @Expose
    private boolean ivrVerificationFlag;

    public boolean isIvrVerificationFlag() {
        return ivrVerificationFlag;
    }

    @SerializedName("has_logistics")
    @Expose
    private boolean hasLogistics;

    public boolean isHasLogistics() {
        return hasLogistics;
    }

    @SerializedName("accept_below_min_order")
    @Expose
    private boolean acceptBelowMinOrder;

    public boolean isAcceptBelowMinOrder() {
        return acceptBelowMinOrder;
    }

    @SerializedName("dine_running_order_data")
    @Expose
    private DineRunningOrderData dineRunningOrderData;

    public DineRunningOrderData getDineRunningOrderData() {
        return dineRunningOrderData;
    }

    @SerializedName("cart_items_to_keep")
    @Expose
    private PreviousOrderItems cartItemsToKeep;

    public PreviousOrderItems getCartItemsToKeep() {
        return cartItemsToKeep;
    }

    @SerializedName("enable_customisation_delta_prices")
    @Expose
    private boolean enableCustomisationDeltaPrices;

    public boolean getEnableCustomisationDeltaPrices() {
        return enableCustomisationDeltaPrices;
    }

    /**
     * The cart cache and bookmark request configs are held as received; neither is read or applied
     * inside this class.
     */
    @SerializedName("cart_cache_config")
    @Expose
    private CartCacheConfig cartCacheConfig;

    public CartCacheConfig getCartCacheConfig() {
        return cartCacheConfig;
    }

    @SerializedName("bookmark_request_config")
    @Expose
    private BoomarkRequestConfig bookmarkRequestConfig;

    public BoomarkRequestConfig getBookmarkRequestConfig() {
        return bookmarkRequestConfig;
    }

    @SerializedName("filter_customisations")
    @Expose
    private boolean filterCustomisations;

    public boolean shouldFilterCustomisations() {
        return filterCustomisations;
    }

    @SerializedName("disable_customisation_stepper")
    @Expose
    private boolean disableCustStepper;

    public boolean shouldDisableCustStepper() {
        return disableCustStepper;
    }

    /**
     * Sets the transient porOrderItems; the value lives only in memory, since transient fields are
     * left out of Java serialisation and out of Gson's default field set.
     */
    public void setPorOrderItems(List<OrderItem> porOrderItems) {
        this.porOrderItems = porOrderItems;
    }

    /**
     * Null until setPorOrderItems is called, and null again after Java deserialisation because the
     * field is transient.
     */
    public List<OrderItem> getPorOrderItems() {
        return porOrderItems;
    }

    /** The previous-order items the cart was filled with (set locally, not from the answer). */
    private transient List<OrderItem> porOrderItems;
    /**
     * The only flag here that starts true: a response without has_online_payment leaves online
     * payment on.
     */
    @SerializedName("has_online_payment")
    @Expose
    private boolean hasOnlinePayment = true;

    public boolean hasOnlinePayment() {
        return hasOnlinePayment;
    }

    /**
     * Primitive int, so a missing city_id reads as 0.
     */
    @SerializedName("city_id")
    @Expose
    private int cityId;

    public int getCityId() {
        return cityId;
    }

    @SerializedName("is_item_image_expandable")
    @Expose
    private boolean isItemImageExpandable;

    public boolean isItemImageExpandable() {
        return isItemImageExpandable;
    }

    @SerializedName("item_assets_data")
    @Expose
    private ItemAssetsData itemAssetsData;

    public ItemAssetsData getItemAssetsData() {
        return itemAssetsData;
    }

    /** Whether the dishes hide their "not on membership" label. */
    @SerializedName("hide_not_on_pro_label")
    @Expose
    private boolean hideNotOnProLabel;

    public boolean shouldHideNotOnProLabel() {
        return hideNotOnProLabel;
    }

    /**
     * Boxed like takeAwayReloadFlag, so null tells an absent key apart from an explicit false.
     */
    @SerializedName("show_favorite_on_item")
    @Expose
    private Boolean showFavoriteOnItem;

    public Boolean getShowFavoriteOnItem() {
        return showFavoriteOnItem;
    }

    /**
     * A different config type from bookmarkRequestConfig; this one comes from the UI snippet
     * library.
     */
    @SerializedName("bookmark_button_config")
    @Expose
    private com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig bookmarkButtonConfig;

    public com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig getBookmarkButtonConfig() {
        return bookmarkButtonConfig;
    }

    /** The tip shown beside the veg filter. */
    @SerializedName("filter_tooltip")
    @Expose
    private FilterTooltip filterTooltip;

    public FilterTooltip getFilterTooltip() {
        return filterTooltip;
    }

    /**
     * Holds only the tooltip's title text; it has no setter, so the title keeps the value read
     * from JSON.
     */
    public static class FilterTooltip implements Serializable {
        @SerializedName("title")
        @Expose
        private com.zomato.ui.atomiclib.data.text.TextData title;

        public com.zomato.ui.atomiclib.data.text.TextData getTitle() {
            return title;
        }
    }

    /** Dish groups the menu search suggests before anything is typed. */
    @SerializedName("search_auto_suggestion")
    @Expose
    private SearchAutoSuggestion searchAutoSuggestion;

    public SearchAutoSuggestion getSearchAutoSuggestion() {
        return searchAutoSuggestion;
    }

    /**
     * Wraps the list under the suggestions key; getSuggestions returns null when that key is
     * absent.
     */
    public static class SearchAutoSuggestion implements Serializable {
        @SerializedName("suggestions")
        @Expose
        private List<Suggestion> suggestions;

        public List<Suggestion> getSuggestions() {
            return suggestions;
        }
    }

    /** One suggested group: its title and the ids of its dishes. */
    public static class Suggestion implements Serializable {
        @SerializedName("title")
        @Expose
        private com.zomato.ui.atomiclib.data.text.TextData title;

        /**
         * The item ids of the group as strings, in the order sent; null when item_ids is absent.
         */
        @SerializedName("item_ids")
        @Expose
        private List<String> itemsIds;

        public com.zomato.ui.atomiclib.data.text.TextData getTitle() {
            return title;
        }

        public List<String> getItemsIds() {
            return itemsIds;
        }
    }

    @SerializedName("review_data")
    @Expose
    private com.library.zomato.ordering.menucart.models.MenuReviewData reviewData;

    public com.library.zomato.ordering.menucart.models.MenuReviewData getReviewData() {
        return reviewData;
    }

    @SerializedName("bottom_snippets")
    @Expose
    private ArrayList<com.zomato.ui.lib.snippets.SnippetResponseData> bottomSnippets;

    public ArrayList<com.zomato.ui.lib.snippets.SnippetResponseData> getBottomSnippets() {
        return bottomSnippets;
    }

    /** Snippets at the foot of every menu tab. */
    @SerializedName("footer_snippets")
    @Expose
    private ArrayList<com.zomato.ui.lib.snippets.SnippetResponseData> footerSnippets;

    public ArrayList<com.zomato.ui.lib.snippets.SnippetResponseData> getFooterSnippets() {
        return footerSnippets;
    }

    /** The server's message for a menu with no dishes; empty when it sends none. */
    @SerializedName("menu_error_message")
    @Expose
    private String menuErrorMessage;

    /**
     * Example: a response with no menu_error_message gives "" here, so callers can test isEmpty()
     * without a null check.
     */
    public String getMenuErrorMessage() {
        return menuErrorMessage == null ? "" : menuErrorMessage;
    }
}
