/*
 * Describes one restaurant's combo listing as Gson maps it from JSON: the nested Restaurant and
 * its menus, ordering rules such as minimum order and delivery charges, service modes, loyalty
 * flags and display switches. Nearly every field is private with a plain getter and setter. The
 * yes/no switches are ints, and the only boolean is isTreatsUserSubscribed. Delivery subzone data
 * is the exception: it uses two public lists, and only one of them is bound to a JSON key.
 * Accessors neither validate nor copy, so absent keys read back as 0, false or null.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZMenu;
import com.zomato.zdatakit.restaurantModals.AgeLimitData;
import com.zomato.zdatakit.restaurantModals.ExtraDeliveryChargeBelowMinObject;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RestaurantsCombo {

    /**
     * Like every yes/no switch here except isTreatsUserSubscribed, this is an int. The payload
     * must therefore send a number, and a JSON true or false in its place makes Gson throw.
     */
    @SerializedName("accept_below_min_order")
    @Expose
    private int acceptBelowMinOrder;
    /**
     * A String, unlike the numeric fields around it. A JSON number such as 0.92 arrives as "0.92",
     * so any comparison needs parsing first.
     */
    @SerializedName("acceptance_rate")
    @Expose
    private String acceptanceRate;
    @SerializedName("accepts_loyalty")
    @Expose
    private int acceptsLoyalty;
    @SerializedName("accepts_online_payment")
    @Expose
    private int acceptsOnlinePayment;
    /**
     * A nested object from the shared restaurant model package. It stays null when the key is
     * missing, so check it before reading from it.
     */
    @SerializedName("age_limit_data")
    @Expose
    private AgeLimitData ageLimitData;
    @SerializedName("always_apply_delivery_charges")
    @Expose
    private int alwaysApplyDeliveryCharges;
    /**
     * A whole number. A fractional JSON value such as 32.5 makes Gson fail, because its int
     * handling does not round.
     */
    @SerializedName("average_delivery_time")
    @Expose
    private int averageDeliveryTime;
    @SerializedName("average_delivery_time_text_color")
    @Expose
    private String averageDeliveryTimeTextColor;
    /**
     * Gson also accepts a quoted number such as "3" for an int field, but a non-numeric string
     * makes parsing fail.
     */
    @SerializedName("city_id")
    @Expose
    private int cityId;
    /**
     * currency and currencyAffix stay raw strings. Nothing here combines them with the int
     * amounts, so price formatting happens in the caller.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currency_affix")
    @Expose
    private String currencyAffix;
    @SerializedName("current_commission")
    @Expose
    private int currentCommission;
    /**
     * The amounts deliveryCharge, minOrder, minDeliveryAmount and extraDeliveryChargeAmount are
     * ints, so the payload must send whole numbers. A value such as 49.5 fails to parse rather
     * than being rounded.
     */
    @SerializedName("delivery_charge")
    @Expose
    private int deliveryCharge;

    /**
     * Public and annotated, so Gson fills this list of ZLocation.OrderContainer items from the
     * "delivery_subzones" key. It has no getter or setter, so code reads and writes it directly.
     */
    @SerializedName("delivery_subzones")
    @Expose
    public ArrayList<ZLocation.OrderContainer> deliverySubzoneContainers;
    /**
     * Has no annotations, so the "delivery_subzones" key never reaches it. getDeliverySubzones
     * returns only what code assigned here directly or through setDeliverySubzones, and returns
     * null until then. Nothing in this class copies the containers into this list.
     */
    public ArrayList<ZLocation> deliverySubzones;

    /**
     * The object and the int amount below come from separate keys and are not kept in step here,
     * so either can be present without the other.
     */
    @SerializedName("extra_delivery_charge")
    @Expose
    private ExtraDeliveryChargeBelowMinObject extraDeliveryCharge;
    @SerializedName("extra_delivery_charge_amount")
    @Expose
    private int extraDeliveryChargeAmount;
    /**
     * Delivery availability and pickup availability are separate ints. Nothing here prevents both
     * from being 0 or both from being non-zero, so callers decide what each combination means.
     */
    @SerializedName("has_delivery_mode")
    @Expose
    private int hasDeliveryMode;
    @SerializedName("has_logistics")
    @Expose
    private int hasLogistics;
    @SerializedName("has_pickup_mode")
    @Expose
    private int hasPickupMode;
    /**
     * The is-named int fields get getIsX accessors rather than isX because they hold ints. Only
     * the boolean isTreatsUserSubscribed has an is-prefixed accessor, isIsTreatsUserSubscribed.
     */
    @SerializedName("is_collapsible_menu_available")
    @Expose
    private int isCollapsibleMenuAvailable;
    @SerializedName("is_pin_required")
    @Expose
    private int isPinRequired;
    @SerializedName("is_restaurant_treats_member")
    @Expose
    private int isRestaurantTreatsMember;
    @SerializedName("is_runnr")
    @Expose
    private int isRunnr;
    /**
     * The only boolean among the flags, so its key must hold a JSON true or false. The related
     * was_user_treats_subscribed and is_restaurant_treats_member keys are ints and must hold
     * numbers.
     */
    @SerializedName("is_treats_user_subscribed")
    @Expose
    private boolean isTreatsUserSubscribed;
    @SerializedName("ivr_verification_flag")
    @Expose
    private int ivrVerificationFlag;
    /**
     * Reads as 0 when the key is absent, which this class cannot tell apart from a partner id
     * actually sent as 0.
     */
    @SerializedName("logistics_partner_id")
    @Expose
    private int logisticsPartnerId;
    @SerializedName("min_delivery_amount")
    @Expose
    private int minDeliveryAmount;
    @SerializedName("min_order")
    @Expose
    private int minOrder;
    /**
     * A free-form string. This class defines no set of allowed values for it.
     */
    @SerializedName("preferred_delivery_mode")
    @Expose
    private String preferredDeliveryMode;
    @SerializedName("res_delivery_info_string")
    @Expose
    private String resDeliveryInfoString;
    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;
    /**
     * The hide and show switches from here to showOnlinePaymentText are independent ints, and each
     * one reads as 0 when its key is missing.
     */
    @SerializedName("should_hide_cuisine")
    @Expose
    private int shouldHideCuisine;
    @SerializedName("should_hide_photo_review")
    @Expose
    private int shouldHidePhotoReview;
    @SerializedName("should_hide_rating")
    @Expose
    private int shouldHideRating;
    @SerializedName("should_show_egg_flag")
    @Expose
    private int shouldShowEggFlag;
    @SerializedName("show_delivery_mode_screen")
    @Expose
    private int showDeliveryModeScreen;
    @SerializedName("show_online_payment_text")
    @Expose
    private int showOnlinePaymentText;
    /**
     * An int code that this class does not interpret.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Kept as received. Nothing here derives it from the charge fields.
     */
    @SerializedName("tax_display_string")
    @Expose
    private String taxDisplayString;
    @SerializedName("was_user_treats_subscribed")
    @Expose
    private int wasUserTreatsSubscribed;
    /**
     * Typed as ZMenu so that Gson builds menu objects. The list is null, not empty, when the key
     * is missing.
     */
    @SerializedName("menus")
    @Expose
    private List<ZMenu> menus = null;
    /**
     * The element type is Object, so Gson keeps the JSON elements as generic values: LinkedTreeMap
     * for objects, Double for numbers and String for text. Readers must cast and cannot rely on a
     * model type. referenceMenus below behaves the same way.
     */
    @SerializedName("last_rating")
    @Expose
    private List<Object> lastRating = null;
    @SerializedName("reference_menus")
    @Expose
    private List<Object> referenceMenus = null;

    public int getAcceptBelowMinOrder() {
        return acceptBelowMinOrder;
    }

    public String getAcceptanceRate() {
        return acceptanceRate;
    }

    public int getAcceptsLoyalty() {
        return acceptsLoyalty;
    }

    public int getAcceptsOnlinePayment() {
        return acceptsOnlinePayment;
    }

    public AgeLimitData getAgeLimitData() {
        return ageLimitData;
    }

    public int getAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges;
    }

    public int getAverageDeliveryTime() {
        return averageDeliveryTime;
    }

    public String getAverageDeliveryTimeTextColor() {
        return averageDeliveryTimeTextColor;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyAffix() {
        return currencyAffix;
    }

    public int getCurrentCommission() {
        return currentCommission;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public ArrayList<ZLocation> getDeliverySubzones() {
        return deliverySubzones;
    }

    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryCharge() {
        return extraDeliveryCharge;
    }

    public int getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public int getHasDeliveryMode() {
        return hasDeliveryMode;
    }

    public int getHasLogistics() {
        return hasLogistics;
    }

    public int getHasPickupMode() {
        return hasPickupMode;
    }

    public int getIsCollapsibleMenuAvailable() {
        return isCollapsibleMenuAvailable;
    }

    public int getIsPinRequired() {
        return isPinRequired;
    }

    public int getIsRestaurantTreatsMember() {
        return isRestaurantTreatsMember;
    }

    public int getIsRunnr() {
        return isRunnr;
    }

    public int getIvrVerificationFlag() {
        return ivrVerificationFlag;
    }

    public List<Object> getLastRating() {
        return lastRating;
    }

    public int getLogisticsPartnerId() {
        return logisticsPartnerId;
    }

    /**
     * Returns the list itself, so callers must handle null before iterating.
     */
    public List<ZMenu> getMenus() {
        return menus;
    }

    public int getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public int getMinOrder() {
        return minOrder;
    }

    public String getPreferredDeliveryMode() {
        return preferredDeliveryMode;
    }

    public List<Object> getReferenceMenus() {
        return referenceMenus;
    }

    public String getResDeliveryInfoString() {
        return resDeliveryInfoString;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public int getShouldHideCuisine() {
        return shouldHideCuisine;
    }

    public int getShouldHidePhotoReview() {
        return shouldHidePhotoReview;
    }

    public int getShouldHideRating() {
        return shouldHideRating;
    }

    public int getShouldShowEggFlag() {
        return shouldShowEggFlag;
    }

    public int getShowDeliveryModeScreen() {
        return showDeliveryModeScreen;
    }

    public int getShowOnlinePaymentText() {
        return showOnlinePaymentText;
    }

    public int getStatus() {
        return status;
    }

    public String getTaxDisplayString() {
        return taxDisplayString;
    }

    public int getWasUserTreatsSubscribed() {
        return wasUserTreatsSubscribed;
    }

    public boolean isIsTreatsUserSubscribed() {
        return isTreatsUserSubscribed;
    }

    /**
     * Setters store values as given, with no range or null checks, so a negative amount or a null
     * restaurant is accepted.
     */
    public void setAcceptBelowMinOrder(int acceptBelowMinOrder) {
        this.acceptBelowMinOrder = acceptBelowMinOrder;
    }

    public void setAcceptanceRate(String acceptanceRate) {
        this.acceptanceRate = acceptanceRate;
    }

    public void setAcceptsLoyalty(int acceptsLoyalty) {
        this.acceptsLoyalty = acceptsLoyalty;
    }

    public void setAcceptsOnlinePayment(int acceptsOnlinePayment) {
        this.acceptsOnlinePayment = acceptsOnlinePayment;
    }

    public void setAgeLimitData(AgeLimitData ageLimitData) {
        this.ageLimitData = ageLimitData;
    }

    public void setAlwaysApplyDeliveryCharges(int alwaysApplyDeliveryCharges) {
        this.alwaysApplyDeliveryCharges = alwaysApplyDeliveryCharges;
    }

    public void setAverageDeliveryTime(int averageDeliveryTime) {
        this.averageDeliveryTime = averageDeliveryTime;
    }

    public void setAverageDeliveryTimeTextColor(String averageDeliveryTimeTextColor) {
        this.averageDeliveryTimeTextColor = averageDeliveryTimeTextColor;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyAffix(String currencyAffix) {
        this.currencyAffix = currencyAffix;
    }

    public void setCurrentCommission(int currentCommission) {
        this.currentCommission = currentCommission;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * The only setter that touches subzone data, since deliverySubzoneContainers has neither a
     * setter nor a getter.
     */
    public void setDeliverySubzones(ArrayList<ZLocation> deliverySubzones) {
        this.deliverySubzones = deliverySubzones;
    }

    public void setExtraDeliveryCharge(ExtraDeliveryChargeBelowMinObject extraDeliveryCharge) {
        this.extraDeliveryCharge = extraDeliveryCharge;
    }

    public void setExtraDeliveryChargeAmount(int extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public void setHasDeliveryMode(int hasDeliveryMode) {
        this.hasDeliveryMode = hasDeliveryMode;
    }

    public void setHasLogistics(int hasLogistics) {
        this.hasLogistics = hasLogistics;
    }

    public void setHasPickupMode(int hasPickupMode) {
        this.hasPickupMode = hasPickupMode;
    }

    public void setIsCollapsibleMenuAvailable(int isCollapsibleMenuAvailable) {
        this.isCollapsibleMenuAvailable = isCollapsibleMenuAvailable;
    }

    public void setIsPinRequired(int isPinRequired) {
        this.isPinRequired = isPinRequired;
    }

    public void setIsRestaurantTreatsMember(int isRestaurantTreatsMember) {
        this.isRestaurantTreatsMember = isRestaurantTreatsMember;
    }

    public void setIsRunnr(int isRunnr) {
        this.isRunnr = isRunnr;
    }

    public void setIsTreatsUserSubscribed(boolean isTreatsUserSubscribed) {
        this.isTreatsUserSubscribed = isTreatsUserSubscribed;
    }

    public void setIvrVerificationFlag(int ivrVerificationFlag) {
        this.ivrVerificationFlag = ivrVerificationFlag;
    }

    public void setLastRating(List<Object> lastRating) {
        this.lastRating = lastRating;
    }

    public void setLogisticsPartnerId(int logisticsPartnerId) {
        this.logisticsPartnerId = logisticsPartnerId;
    }

    public void setMenus(List<ZMenu> menus) {
        this.menus = menus;
    }

    public void setMinDeliveryAmount(int minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMinOrder(int minOrder) {
        this.minOrder = minOrder;
    }

    public void setPreferredDeliveryMode(String preferredDeliveryMode) {
        this.preferredDeliveryMode = preferredDeliveryMode;
    }

    public void setReferenceMenus(List<Object> referenceMenus) {
        this.referenceMenus = referenceMenus;
    }

    public void setResDeliveryInfoString(String resDeliveryInfoString) {
        this.resDeliveryInfoString = resDeliveryInfoString;
    }

    /**
     * Replaces the nested Restaurant reference. Other objects still holding the old reference keep
     * it unchanged.
     */
    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setShouldHideCuisine(int shouldHideCuisine) {
        this.shouldHideCuisine = shouldHideCuisine;
    }

    public void setShouldHidePhotoReview(int shouldHidePhotoReview) {
        this.shouldHidePhotoReview = shouldHidePhotoReview;
    }

    public void setShouldHideRating(int shouldHideRating) {
        this.shouldHideRating = shouldHideRating;
    }

    public void setShouldShowEggFlag(int shouldShowEggFlag) {
        this.shouldShowEggFlag = shouldShowEggFlag;
    }

    public void setShowDeliveryModeScreen(int showDeliveryModeScreen) {
        this.showDeliveryModeScreen = showDeliveryModeScreen;
    }

    public void setShowOnlinePaymentText(int showOnlinePaymentText) {
        this.showOnlinePaymentText = showOnlinePaymentText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxDisplayString(String taxDisplayString) {
        this.taxDisplayString = taxDisplayString;
    }

    public void setWasUserTreatsSubscribed(int wasUserTreatsSubscribed) {
        this.wasUserTreatsSubscribed = wasUserTreatsSubscribed;
    }

}
