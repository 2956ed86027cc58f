/*
 * Holds the cart response for buying a plan: plan, cart items, promo voucher, payment options and
 * their parameters, country and VAT details, the user, credit flags and terms data. Gson fills
 * each field from its JSON key, and CartResponse2 wraps the whole object under a "response" key,
 * so a payload shaped as {"response": {...}} can be read through it. Several flags arrive as ints
 * and are turned into booleans by the should and is methods, which count only the value 1 as true.
 * Some fields start with non-null defaults that stay when their key is absent.
 */
package com.application.zomato.red.data;

import app.gold.data.VatNumberModel;

import com.application.zomato.data.User;
import com.library.zomato.ordering.menucart.gold.data.GoldPurchaseTncData;
import com.zomato.library.payments.paymentdetails.PaymentMethodsCollection;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.ui.atomiclib.data.text.TextData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NitroRedCartData implements Serializable {
    /**
     * Initialised so that it is not null when the key is missing from the payload.
     */
    @Expose
    @SerializedName("message")
    public String message = "";

    @Expose
    @SerializedName("red_tag_image")
    public String redTagImage;

    /**
     * Int flag; shouldHidePromo reports true only for 1, so 0, 2 or -1 all count as not hidden.
     */
    @Expose
    @SerializedName("hide_promo")
    public int hidePromo = 0;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("code")
    public int code = 0;

    @Expose
    @SerializedName("plan")
    public RedPlan plan;

    /**
     * Voucher, cart list and payment collection are created up front, so a payload lacking these
     * keys still leaves non-null objects here.
     */
    @Expose
    @SerializedName("promo")
    public ZVoucher voucher = new ZVoucher();

    @SerializedName("cart_items")
    @Expose
    public ArrayList<RedCartItem> cartItemList = new ArrayList<>();

    @Expose
    @SerializedName("payment_methods")
    public PaymentMethodsCollection paymentMethodsCollection = new PaymentMethodsCollection();

    @Expose
    @SerializedName("should_show_promo_field")
    public int shouldShowPromoField = 0;

    /**
     * Payment details and the four payment strings below are private and read through getters; of
     * these only the details object has a setter.
     */
    @SerializedName("payment_methods_details")
    @Expose
    private PaymentMethodsDetails paymentMethodsDetails;

    @Expose
    @SerializedName("payment_criteria")
    private String paymentCriteria;

    @Expose
    @SerializedName("payment_promo")
    private String paymentPromo;

    @Expose
    @SerializedName("payment_params")
    private String paymentParams;

    @Expose
    @SerializedName("online_payment_flag")
    private String onlinePaymentFlag;

    @Expose
    @SerializedName("country_isd_code")
    public String countryISDCode;

    @Expose
    @SerializedName("country_id")
    public int countryId;

    /**
     * Read by shouldShowVatNumber, which returns true only when the value is exactly 1.
     */
    @Expose
    @SerializedName("show_vat_number")
    public int showVatNumber;

    @Expose
    @SerializedName("vat_field_options")
    public VatNumberModel vatNumberModel;

    /**
     * Private int exposed only as the boolean isEnablePromoForPaymentMethod, true just for 1.
     */
    @Expose
    @SerializedName("enable_promo_for_payment_methods")
    private int enablePromoForPaymentMethod;

    @Expose
    @SerializedName("heading")
    public String heading;

    @Expose
    @SerializedName("navigation_header")
    public NavigationHeader navigationHeader;

    @Expose
    @SerializedName("user")
    public User user;

    /**
     * Unlike the int flags, these two arrive as JSON booleans and their methods return them
     * unchanged.
     */
    @Expose
    @SerializedName("use_zcredits")
    public boolean shouldShowZCreditsSection;

    @Expose
    @SerializedName("auto_apply_zcredits")
    public boolean shouldAutoApplyZCredits;


    /**
     * Example: a payload with "show_vat_number": 1 gives true, while 0 or a missing key, which
     * leaves the int at 0, gives false.
     */
    public boolean shouldShowVatNumber() {
        return showVatNumber == 1;
    }

    public boolean shouldShowPromoField() {
        return shouldShowPromoField == 1;
    }

    public boolean shouldAutoApplyZCredits() {
        return shouldAutoApplyZCredits;
    }

    public boolean shouldShowZCreditsSection() {
        return shouldShowZCreditsSection;
    }

    public boolean shouldHidePromo() {
        return hidePromo == 1;
    }

    /**
     * Terms-acceptance data, readable only through getTncData.
     */
    @Expose
    @SerializedName("tnc_acceptance")
    private GoldPurchaseTncData tncData;

    public GoldPurchaseTncData getTncData() {
        return tncData;
    }


    /**
     * Envelope for a payload whose cart object sits under "response"; unlike the class it wraps,
     * it is not Serializable.
     */
    public static class CartResponse2 {

        @Expose
        @SerializedName("response")
        public NitroRedCartData response;

    }

    /**
     * Holds the header title as TextData and is Serializable, like the enclosing cart data that
     * keeps it in a field.
     */
    public static class NavigationHeader implements Serializable {
        @Expose
        @SerializedName("title")
        public TextData title;
    }

    public String getCountryISDCode() {
        return countryISDCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getHeading() {
        return heading;
    }

    public User getUser() {
        return user;
    }

    public ArrayList<RedCartItem> getCartItemList() {
        return cartItemList;
    }

    public boolean isEnablePromoForPaymentMethod() {
        return enablePromoForPaymentMethod == 1;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public String getPaymentCriteria() {
        return paymentCriteria;
    }

    public String getPaymentPromo() {
        return paymentPromo;
    }

    public String getPaymentParams() {
        return paymentParams;
    }

    public String getOnlinePaymentFlag() {
        return onlinePaymentFlag;
    }

    public VatNumberModel getVatNumberModel() {
        return vatNumberModel;
    }

    public RedPlan getPlan() {
        return plan;
    }

    public String getRedTagImage() {
        return redTagImage;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCode() {
        return code;
    }

    public PaymentMethodsCollection getPaymentMethodsCollection() {
        return paymentMethodsCollection;
    }

    public void setPaymentMethodsDetails(PaymentMethodsDetails paymentMethodsDetails) {
        this.paymentMethodsDetails = paymentMethodsDetails;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setCountryISDCode(String countryISDCode) { this.countryISDCode = countryISDCode; }

    public void setPaymentMethodsCollection(PaymentMethodsCollection paymentMethodsCollection) {
        this.paymentMethodsCollection = paymentMethodsCollection;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCartItemList(ArrayList<RedCartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public ZVoucher getVoucher() {
        return voucher;
    }

    public String getMessage() {
        return message;
    }

    public void setVoucher(ZVoucher voucher) {
        this.voucher = voucher;
    }
}
