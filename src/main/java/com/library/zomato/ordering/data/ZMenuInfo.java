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

    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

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

    @SerializedName("order_type_switches")
    @Expose
    private List<OrderTypeSwitch> orderTypeSwitches;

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

    @SerializedName("menus")
    @Expose
    private ArrayList<ZMenu> menus;

    /** Whether the restaurant's menu offers the item filters; off shows every item. */
    @SerializedName("show_items_filter")
    @Expose
    private boolean showItemsFilter;

    @SerializedName("unavailable_items_bottom_sheet")
    @Expose
    private UnavailableItemsBottomSheetData unavailableItemsBottomSheetData;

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

    public boolean getShowItemsFilter() {
        return showItemsFilter;
    }

    public ArrayList<ZMenu> getMenus() {
        return menus;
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

    public ArrayList<TemplateConfig> getTemplateConfig() {
        return templateConfig;
    }

    /** How the menu's dish search is tuned: which parts are searched, field weights, matchers. */
    @SerializedName("menu_search_config")
    @Expose
    private com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig menuOfflineSearchConfig =
            new com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig();

    public com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig getMenuOfflineSearchConfig() {
        return menuOfflineSearchConfig;
    }

    /** The signed-in user as the menu knows them (their phone). */
    @SerializedName("user")
    @Expose
    private MenuUser user;

    /** Phone numbers are verified by a call rather than a code. */
    @SerializedName("ivr_verification_flag")
    @Expose
    private boolean ivrVerificationFlag;

    @SerializedName("has_online_payment")
    @Expose
    private boolean hasOnlinePayment = true;

    @SerializedName("city_id")
    @Expose
    private int cityId;

    /** Delivery addresses need their pin for this restaurant. */
    @SerializedName("is_pin_required")
    @Expose
    private boolean isPinRequired;

    /** The smallest cart the restaurant takes (0: none). */
    @SerializedName("min_order")
    @Expose
    private double minOrder;

    /** A cart under the minimum can still be ordered (with a charge). */
    @SerializedName("accept_below_min_order")
    @Expose
    private boolean acceptBelowMinOrder;

    public MenuUser getUser() {
        return user;
    }

    public boolean isIvrVerificationFlag() {
        return ivrVerificationFlag;
    }

    public boolean hasOnlinePayment() {
        return hasOnlinePayment;
    }

    public int getCityId() {
        return cityId;
    }

    public boolean getIsPinRequired() {
        return isPinRequired;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public boolean isAcceptBelowMinOrder() {
        return acceptBelowMinOrder;
    }

    public static class MenuUser implements Serializable {
        @SerializedName("phone")
        @Expose
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
