/*
 * Holds one calculate-cart response as Gson reads it, binding each snake_case JSON key to a field
 * through @SerializedName. The nested Container unwraps that object from a top-level "response"
 * key. Callers read the parsed values through getters, and several of these turn integer flags
 * into booleans by testing for exactly 1. A few fields lack both @Expose and @SerializedName: the
 * order JSON text, the request timestamp, the cart mode and the page-load call type. A Gson that
 * requires @Expose skips them, so the caller fills them through setters after parsing. Other
 * setters let callers overwrite parsed values in place.
 */
package com.library.zomato.ordering.data;

import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.menucart.CartButtonNetworkData;
import com.library.zomato.ordering.menucart.gold.data.CartGoldPlanSection;
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData;
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData;
import com.library.zomato.ordering.menucart.models.CartResInfoData;
import com.library.zomato.ordering.menucart.models.CartUserInfoData;
import com.library.zomato.ordering.menucart.repo.CartMode;
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType;
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData;
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.ui.atomiclib.data.AlertData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Models the calculate cart response.
 */

public class CalculateCart implements Serializable {

    /**
     * Has no initializer, so it stays null when the response carries no "status" key, and
     * getStatus then returns null.
     */
    @Expose
    @SerializedName("status")
    public String status;

    /**
     * Gson builds this class through its implicit no-argument constructor, so when "order" is
     * absent this stays an empty Order and getOrder does not return null in that case; an explicit
     * JSON null still overwrites it with null.
     */
    @Expose
    @SerializedName("order")
    public Order order = new Order();

    /**
     * Same default as order: an empty ZVoucher remains when the "promo" key is missing.
     */
    @Expose
    @SerializedName("promo")
    public ZVoucher voucher = new ZVoucher();

    /**
     * Defaults to an empty string, so getMessage returns "" rather than null when the key is
     * absent.
     */
    @Expose
    @SerializedName("message")
    public String message = "";

    /**
     * Stays 0 when the response has no "code" key; setCode lets a caller overwrite it after
     * parsing.
     */
    @Expose
    @SerializedName("code")
    public int code = 0;

    /**
     * Kept as an int to match the JSON number; isCashDisabledWithPlan() treats only 1 as true,
     * getIsCashDisabledWithPlan returns the raw value, and the boolean setter writes back 1 or 0.
     */
    @Expose
    @SerializedName("is_cash_disabled_with_plan")
    private int isCashDisabledWithPlan = 0;

    @Expose
    @SerializedName("cash_disabled_bottom_text_with_plan")
    private String cashDisabledBottomTextWithPlan = "";

    /**
     * The explicit null behaves like no initializer: getCartSections returns null, not an empty
     * list, when the key is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("cart_sections")
    private List<String> cartSections = null;

    @Expose
    @SerializedName("info_data")
    private List<InfoData> infoData = null;

    @Expose
    @SerializedName("offer_data")
    private PromoCodeOfferData offerData;

    @Expose
    @SerializedName("payments_data")
    private PaymentsData paymentsData;

    /**
     * Like cartSections, this is null rather than empty when "extras" is missing; each entry is a
     * CalculateCartExtra.
     */
    @Expose
    @SerializedName("extras")
    private List<CalculateCartExtra> extras = null;

    @Expose
    @SerializedName("payment_info_data")
    public String paymentInfoData;

    @Expose
    @SerializedName("payment_methods_details")
    public PaymentMethodsDetails paymentMethodsDetails;

    @Expose
    @SerializedName("rider_details")
    private RiderDetails riderDetails;

    /**
     * Each element is a NonAvailableOrderItem.Container wrapper rather than the item itself;
     * setItemsNotAvailable allows replacing the whole list after parsing.
     */
    @Expose
    @SerializedName("items_not_available")
    private List<NonAvailableOrderItem.Container> itemsNotAvailable;

    /**
     * Raw integer from "should_show_promo_field"; getShouldShowPromo reports true only for 1, so
     * 0, 2 or -1 all read false.
     */
    @Expose
    @SerializedName("should_show_promo_field")
    public int shouldShowPromo;

    /**
     * Read two ways: getShouldUseZCredits returns the raw int, while shouldUseZCredits() returns
     * true only when it equals 1.
     */
    @Expose
    @SerializedName("should_auto_apply_zcredits")
    private int shouldUseZCredits;

    @Expose
    @SerializedName("zcredits_data")
    public V2ImageTextSnippetDataType15 zCreditsData;

    @Expose
    @SerializedName("postback_params")
    private String postbackParams;

    /**
     * Primitive boolean, so it reads false when "should_proceed_to_payment" is missing; it is read
     * through shouldProceedToPaymentAutomatically().
     */
    @Expose
    @SerializedName("should_proceed_to_payment")
    private boolean shouldProceedToPaymentAutomatically;

    /**
     * Primitive int from "cancel_order_time", 0 when the key is absent.
     */
    @Expose
    @SerializedName("cancel_order_time")
    private int cancelOrderTime;

    /**
     * Filled from the "delivery_address" key, separately from the "delivery_location" value held
     * in deliveryLocation.
     */
    @Expose
    @SerializedName("delivery_address")
    private UserAddress userAddress;

    /**
     * Bound to the "order_items" JSON key.
     */
    @Expose
    @SerializedName("order_items")
    private List<PromoOrderItem> promoOrderItems;

    @Expose
    @SerializedName("checkout_data")
    private CartButtonNetworkData checkoutButtonData;

    /**
     * Bound to "header_view" as a list, while headerData below comes from the separate
     * "header_data" key.
     */
    @Expose
    @SerializedName("header_view")
    private List<CartLocationData> cartLocationDataList;

    /**
     * Holds the CartHeaderItemData.Container wrapper rather than the header item itself.
     */
    @Expose
    @SerializedName("header_data")
    private CartHeaderItemData.Container headerData;

    /**
     * Public and also reachable through getCartSnippetItems and setCartSnippetItems, so other code
     * may change it directly or through the setter.
     */
    @Expose
    @SerializedName("cart_snippets")
    public List<SnippetResponseData> cartSnippetItems;

    @Expose
    @SerializedName("floating_view")
    private TabFloatingViewData floatingView;

    @Expose
    @SerializedName("cart_items_header")
    public CartItemsHeaderData cartItemsHeaderData;

    @Expose
    @SerializedName("bill_summary_item")
    private OrderItem billSummaryItem;

    @Expose
    @SerializedName("items_bottom_snippets")
    private List<CartItemBottomSectionData> itemBottomSnippets;

    @Expose
    @SerializedName("gifting_data")
    private CartItemBottomSectionData giftingData;

    @Expose
    @SerializedName("number_sharing_permission_data")
    private CartItemBottomSectionData numberSharingPermissionData;

    @Expose
    @SerializedName("order_item_bottom_section")
    private OrderItemBottomSectionData orderItemBottomSectionData;

    @Expose
    @SerializedName("user_info_data")
    private CartUserInfoData cartUserInfoData;

    @Expose
    @SerializedName("promo_code_data")
    private PromoCodeData promoCodeData;

    /**
     * List of ZMenuItem from "suggested_items"; null when the key is absent.
     */
    @Expose
    @SerializedName("suggested_items")
    private List<ZMenuItem> suggestedItems;


    @Expose
    @SerializedName("delivery_location")
    private ZomatoLocation deliveryLocation;

    @Expose
    @SerializedName("expected_delivery_time")
    private String expectedDeliveryTime;

    @Expose
    @SerializedName("delivery_instruction")
    private CartDeliveryInstructionData deliveryInstruction;

    @Expose
    @SerializedName("res_info_data")
    private CartResInfoData cartResInfoData;

    /**
     * Holds the "priority_delivery" object; it shares the OnTimeOrFree type with onTimeOrFree,
     * which comes from the "otof" key, and each has its own getter and setter.
     */
    @Expose
    @SerializedName("priority_delivery")
    private OnTimeOrFree priorityDelivey;

    @Expose
    @SerializedName("otof")
    private OnTimeOrFree onTimeOrFree;

    @Expose
    @SerializedName("link_payment_method")
    private LinkPaymentMethod linkPaymentMethod;

    @Expose
    @SerializedName("special_instructions")
    public SpecialInstructions specialInstructions;

    @Expose
    @SerializedName("order_place_popup")
    private OrderPlacePopupData orderPlacePopupData;

    @Expose
    @SerializedName("zloyalty_ledger")
    private ZLoyaltyLedger zLoyaltyLedger;

    @Expose
    @SerializedName("interstitial_data")
    private InterstitialData interstitialData;

    @Expose
    @SerializedName("promo_code_details")
    public PromoCodeDetails promoCodeDetails;

    @Expose
    @SerializedName("success_action")
    public ActionItemData successAction;

    @Expose
    @SerializedName("recommendations")
    private CartRecommendation recommendations;

    @Expose
    @SerializedName("navigation_header_data")
    private NavigationHeaderData navigationHeaderData;

    @Expose
    @SerializedName("scroll_to_section_id")
    private String scrollToSectionId;

    @Expose
    @SerializedName("pro_benefits")
    private ProBenefitsData proBenefitsData;

    @Expose
    @SerializedName("gold_section")
    private CartGoldPlanSection goldPlanSection;

    @Expose
    @SerializedName("gold_data")
    private OrderGoldData goldData;

    @Expose
    @SerializedName("popup")
    private AlertData popup;

    @Expose
    @SerializedName("runnr_tip")
    private RunnrTip runnrTip;

    /**
     * Has no JSON annotations; starts as an empty string and is set by the caller through
     * setOrderJson.
     */
    private String orderJson = "";

    /**
     * Primitive boolean that starts true, so a response without "user_has_addresses" reads as
     * true; only an explicit false turns it off.
     */
    @Expose
    @SerializedName("user_has_addresses")
    private boolean userHasAddresses = true;

    /**
     * Not bound to JSON; stays 0 until a caller stores a value through setRequestTriggerTimestamp.
     */
    private long requestTriggerTimestamp = 0;

    /**
     * field to be set by the caller after receiving object
     */
    private CartMode cartMode = CartMode.FOREGROUND;

    /**
     * Not bound to JSON, like cartMode; starts as CART_INTERACTION until setCartPageLoadCallType
     * changes it.
     */
    private CartPageLoadCallType cartPageLoadCallType = CartPageLoadCallType.CART_INTERACTION;

    public OrderItem getBillSummaryItem() {
        return billSummaryItem;
    }

    public int getCancelOrderTime() {
        return cancelOrderTime;
    }

    public CartItemsHeaderData getCartItemsHeaderData() {
        return cartItemsHeaderData;
    }

    public List<CartLocationData> getCartLocationDataList() {
        return cartLocationDataList;
    }

    /**
     * Returns FOREGROUND unless setCartMode has been called, since nothing in the JSON binding
     * writes this field.
     */
    public CartMode getCartMode() {
        return cartMode;
    }

    public CartPageLoadCallType getCartPageLoadCallType() {
        return cartPageLoadCallType;
    }

    public CartResInfoData getCartResInfoData() {
        return cartResInfoData;
    }

    public List<String> getCartSections() {
        return cartSections;
    }

    public List<SnippetResponseData> getCartSnippetItems() {
        return cartSnippetItems;
    }

    public CartUserInfoData getCartUserInfoData() {
        return cartUserInfoData;
    }

    public String getCashDisabledBottomTextWithPlan() {
        return cashDisabledBottomTextWithPlan;
    }

    public CartButtonNetworkData getCheckoutButtonData() {
        return checkoutButtonData;
    }

    public int getCode() {
        return code;
    }

    public CartDeliveryInstructionData getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public ZomatoLocation getDeliveryLocation() {
        return deliveryLocation;
    }

    public String getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public List<CalculateCartExtra> getExtras() {
        return extras;
    }

    public TabFloatingViewData getFloatingView() {
        return floatingView;
    }

    public CartItemBottomSectionData getGiftingData() {
        return giftingData;
    }

    public OrderGoldData getGoldData() {
        return goldData;
    }

    public CartGoldPlanSection getGoldPlanSection() {
        return goldPlanSection;
    }

    public CartHeaderItemData.Container getHeaderData() {
        return headerData;
    }

    public List<InfoData> getInfoData() {
        return infoData;
    }

    public InterstitialData getInterstitialData() {
        return interstitialData;
    }

    public int getIsCashDisabledWithPlan() {
        return isCashDisabledWithPlan;
    }

    public List<CartItemBottomSectionData> getItemBottomSnippets() {
        return itemBottomSnippets;
    }

    public List<NonAvailableOrderItem.Container> getItemsNotAvailable() {
        return itemsNotAvailable;
    }

    public LinkPaymentMethod getLinkPaymentMethod() {
        return linkPaymentMethod;
    }

    public String getMessage() {
        return message;
    }

    public NavigationHeaderData getNavigationHeaderData() {
        return navigationHeaderData;
    }

    public CartItemBottomSectionData getNumberSharingPermissionData() {
        return numberSharingPermissionData;
    }

    public PromoCodeOfferData getOfferData() {
        return offerData;
    }

    public OnTimeOrFree getOnTimeOrFree() {
        return onTimeOrFree;
    }

    public Order getOrder() {
        return order;
    }

    public OrderItemBottomSectionData getOrderItemBottomSectionData() {
        return orderItemBottomSectionData;
    }

    public String getOrderJson() {
        return orderJson;
    }

    public OrderPlacePopupData getOrderPlacePopupData() {
        return orderPlacePopupData;
    }

    public String getPaymentInfoData() {
        return paymentInfoData;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public PaymentsData getPaymentsData() {
        return paymentsData;
    }

    public AlertData getPopup() {
        return popup;
    }

    public String getPostbackParams() {
        return postbackParams;
    }

    public OnTimeOrFree getPriorityDelivey() {
        return priorityDelivey;
    }

    public ProBenefitsData getProBenefitsData() {
        return proBenefitsData;
    }

    public PromoCodeData getPromoCodeData() {
        return promoCodeData;
    }

    public PromoCodeDetails getPromoCodeDetails() {
        return promoCodeDetails;
    }

    public List<PromoOrderItem> getPromoOrderItems() {
        return promoOrderItems;
    }

    public CartRecommendation getRecommendations() {
        return recommendations;
    }

    public long getRequestTriggerTimestamp() {
        return requestTriggerTimestamp;
    }

    public RiderDetails getRiderDetails() {
        return riderDetails;
    }

    public RunnrTip getRunnrTip() {
        return runnrTip;
    }

    public String getScrollToSectionId() {
        return scrollToSectionId;
    }

    public boolean getShouldShowPromo() {
        return shouldShowPromo == 1;
    }

    public int getShouldUseZCredits() {
        return shouldUseZCredits;
    }

    public SpecialInstructions getSpecialInstructions() {
        return specialInstructions;
    }

    public String getStatus() {
        return status;
    }

    public ActionItemData getSuccessAction() {
        return successAction;
    }

    public List<ZMenuItem> getSuggestedItems() {
        return suggestedItems;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public boolean getUserHasAddresses() {
        return userHasAddresses;
    }

    public ZVoucher getVoucher() {
        return voucher;
    }

    public V2ImageTextSnippetDataType15 getzCreditsData() {
        return zCreditsData;
    }

    public ZLoyaltyLedger getzLoyaltyLedger() {
        return zLoyaltyLedger;
    }

    public boolean isCashDisabledWithPlan() {
        return isCashDisabledWithPlan == 1;
    }

    public void setCartItemsHeaderData(CartItemsHeaderData cartItemsHeaderData) {
        this.cartItemsHeaderData = cartItemsHeaderData;
    }

    public void setCartLocationDataList(List<CartLocationData> cartLocationDataList) {
        this.cartLocationDataList = cartLocationDataList;
    }

    public void setCartMode(CartMode cartMode) {
        this.cartMode = cartMode;
    }

    public void setCartPageLoadCallType(CartPageLoadCallType cartPageLoadCallType) {
        this.cartPageLoadCallType = cartPageLoadCallType;
    }

    public void setCartSnippetItems(List<SnippetResponseData> cartSnippetItems) {
        this.cartSnippetItems = cartSnippetItems;
    }

    public void setCashDisabledBottomTextWithPlan(String cashDisabledBottomTextWithPlan) {
        this.cashDisabledBottomTextWithPlan = cashDisabledBottomTextWithPlan;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFloatingView(TabFloatingViewData floatingView) {
        this.floatingView = floatingView;
    }

    public void setHeaderData(CartHeaderItemData.Container headerData) {
        this.headerData = headerData;
    }

    /**
     * Writes 1 for true and 0 for false, so isCashDisabledWithPlan() afterwards returns the same
     * boolean that was passed in.
     */
    public void setIsCashDisabledWithPlan(boolean isCashDisabledWithPlan) {
        if (isCashDisabledWithPlan) {
            this.isCashDisabledWithPlan = 1;
        } else {
            this.isCashDisabledWithPlan = 0;
        }
    }

    public void setItemsNotAvailable(List<NonAvailableOrderItem.Container> itemsNotAvailable) {
        this.itemsNotAvailable = itemsNotAvailable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNavigationHeaderData(NavigationHeaderData navigationHeaderData) {
        this.navigationHeaderData = navigationHeaderData;
    }

    public void setOfferData(PromoCodeOfferData offerData) {
        this.offerData = offerData;
    }

    public void setOnTimeOrFree(OnTimeOrFree onTimeOrFree) {
        this.onTimeOrFree = onTimeOrFree;
    }

    /**
     * Replaces the order, including the default empty Order; passing null makes getOrder return
     * null.
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
    }

    public void setPaymentInfoData(String paymentInfoData) {
        this.paymentInfoData = paymentInfoData;
    }

    public void setPostbackParams(String postbackParams) {
        this.postbackParams = postbackParams;
    }

    public void setPriorityDelivey(OnTimeOrFree priorityDelivey) {
        this.priorityDelivey = priorityDelivey;
    }

    public void setPromoCodeDetails(PromoCodeDetails promoCodeDetails) {
        this.promoCodeDetails = promoCodeDetails;
    }

    public void setRequestTriggerTimestamp(long requestTriggerTimestamp) {
        this.requestTriggerTimestamp = requestTriggerTimestamp;
    }

    public void setRiderDetails(RiderDetails riderDetails) {
        this.riderDetails = riderDetails;
    }

    public void setSpecialInstructions(SpecialInstructions specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces the empty ZVoucher that the promo field starts with; passing null makes getVoucher
     * return null.
     */
    public void setVoucher(ZVoucher voucher) {
        this.voucher = voucher;
    }

    public boolean shouldProceedToPaymentAutomatically() {
        return shouldProceedToPaymentAutomatically;
    }

    public boolean shouldUseZCredits() {
        return shouldUseZCredits == 1;
    }

    /**
     * Wrapper for the outer JSON object: Gson parses that object into this class, and the cart
     * itself sits under its "response" key.
     */
    public static class Container implements Serializable {

        /**
         * Has no initializer, so getCart returns null when the outer object has no "response" key.
         */
        @Expose
        @SerializedName("response")
        private CalculateCart cart;

        public CalculateCart getCart() {
            return cart;
        }
    }
}
