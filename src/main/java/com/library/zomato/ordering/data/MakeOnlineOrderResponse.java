/*
 * Holds the server's answer to an order placement as Gson fills it from the keys named in each
 * @SerializedName, with callers reading it through plain getters and setters that neither check
 * nor change values. The payment fields (flow_type, intent, checkout_url, response_url, the
 * native_otp keys, payment_config, polling_data) describe the step that follows placement, while
 * code, message, status, tab and order_success_data describe the order itself. Two fields never
 * come from a JSON key: bundleParams is transient, and wasPaymentSuccessful is recorded by callers
 * after the payment step. Primitive fields fall back to 0 or false when the answer leaves their
 * key out.
 */
package com.library.zomato.ordering.data;

import android.os.Bundle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The server's answer to placing an order: status and message, the order's tab, and for a
 * payment still to be done the flow to run (upi, native_otp, direct_polling or a web checkout).
 */
public class MakeOnlineOrderResponse implements Serializable {

    /**
     * An int, so an answer without "code" leaves 0 here, which reads the same as a server that
     * sent 0.
     */
    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The field name orderID differs from the key order_id; parsing depends only on the
     * annotation, so the field can be renamed as long as the annotation keeps "order_id".
     */
    @SerializedName("order_id")
    @Expose
    private String orderID;

    @SerializedName("tab")
    @Expose
    private ZTab tab;

    /** The dialog a refused order shows (its title, message and buttons), when the answer sends one. */
    @SerializedName("popup")
    @Expose
    private com.zomato.ui.lib.data.action.AlertActionData popup;

    public com.zomato.ui.lib.data.action.AlertActionData getPopup() {
        return popup;
    }

    @SerializedName("order_success_data")
    @Expose
    private OrderSuccessData orderSuccessData;

    /**
     * Transient, so Java serialization of this response and Gson both skip it; a copy rebuilt from
     * either comes back with null here and callers must set it again.
     */
    private transient Bundle bundleParams;

    @SerializedName("flow_type")
    @Expose
    private String flowType;

    @SerializedName("intent")
    @Expose
    private String intent;

    @SerializedName("track_id")
    @Expose
    private String trackId;

    @SerializedName("checkout_url")
    @Expose
    private String checkoutUrl;

    @SerializedName("response_url")
    @Expose
    private String responseUrl;

    /**
     * The three cyleLor fields take the keys native_otp_message, native_otp_bank_logo and
     * native_otp_footer; the JSON must use those key names, not the field names.
     */
    @SerializedName("native_otp_message")
    @Expose
    private String cyleLorMessage;

    @SerializedName("native_otp_bank_logo")
    @Expose
    private String cyleLorBankLogo;

    @SerializedName("native_otp_footer")
    @Expose
    private String cyleLorScreenFooter;

    /**
     * Primitive boolean: an answer without "auth_type_otp" leaves false.
     */
    @SerializedName("auth_type_otp")
    @Expose
    private boolean isAuthTypeOtp;

    @SerializedName("otp_message")
    @Expose
    private String otpMessage;

    private boolean wasPaymentSuccessful;

    /**
     * Primitive like auth_type_otp, so a missing "is_o2_sale" reads as false.
     */
    @SerializedName("is_o2_sale")
    @Expose
    private boolean isO2Sale;

    @SerializedName("payment_config")
    @Expose
    private MakeOrderPaymentConfigData makeOrderPaymentConfig;

    @SerializedName("payments_hash")
    @Expose
    private String paymentsHash;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public ZTab getTab() {
        return tab;
    }

    public void setTab(ZTab tab) {
        this.tab = tab;
    }

    public OrderSuccessData getOrderSuccessData() {
        return orderSuccessData;
    }

    public void setOrderSuccessData(OrderSuccessData orderSuccessData) {
        this.orderSuccessData = orderSuccessData;
    }

    /**
     * Null on a freshly parsed or deserialized response until setBundleParams runs, because the
     * field is transient.
     */
    public Bundle getBundleParams() {
        return bundleParams;
    }

    public void setBundleParams(Bundle bundleParams) {
        this.bundleParams = bundleParams;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public String getCyleLorMessage() {
        return cyleLorMessage;
    }

    public void setCyleLorMessage(String cyleLorMessage) {
        this.cyleLorMessage = cyleLorMessage;
    }

    public String getCyleLorBankLogo() {
        return cyleLorBankLogo;
    }

    public void setCyleLorBankLogo(String cyleLorBankLogo) {
        this.cyleLorBankLogo = cyleLorBankLogo;
    }

    public String getCyleLorScreenFooter() {
        return cyleLorScreenFooter;
    }

    public void setCyleLorScreenFooter(String cyleLorScreenFooter) {
        this.cyleLorScreenFooter = cyleLorScreenFooter;
    }

    public boolean isAuthTypeOtp() {
        return isAuthTypeOtp;
    }

    /**
     * The setter drops the "is" of the field name while the getter keeps it as isAuthTypeOtp().
     */
    public void setAuthTypeOtp(boolean isAuthTypeOtp) {
        this.isAuthTypeOtp = isAuthTypeOtp;
    }

    public String getOtpMessage() {
        return otpMessage;
    }

    public void setOtpMessage(String otpMessage) {
        this.otpMessage = otpMessage;
    }

    /**
     * Pairs with wasPaymentSuccessful(), the only reader of this field here.
     */
    public void setWasPaymentSuccessful(boolean wasPaymentSuccessful) {
        this.wasPaymentSuccessful = wasPaymentSuccessful;
    }

    public boolean isO2Sale() {
        return isO2Sale;
    }

    public void setO2Sale(boolean isO2Sale) {
        this.isO2Sale = isO2Sale;
    }

    public MakeOrderPaymentConfigData getMakeOrderPaymentConfig() {
        return makeOrderPaymentConfig;
    }

    public void setMakeOrderPaymentConfig(MakeOrderPaymentConfigData makeOrderPaymentConfig) {
        this.makeOrderPaymentConfig = makeOrderPaymentConfig;
    }

    public String getPaymentsHash() {
        return paymentsHash;
    }

    public void setPaymentsHash(String paymentsHash) {
        this.paymentsHash = paymentsHash;
    }


    /**
     * Named without a get or is prefix; returns what setWasPaymentSuccessful stored, and false on
     * a new object before that setter runs.
     */
    public boolean wasPaymentSuccessful() {
        return wasPaymentSuccessful;
    }


    /** How a "direct_polling" payment is waited for. */
    @SerializedName("polling_data")
    @Expose
    private com.zomato.library.payments.upicollect.DTO.Model.PollingData pollingData;

    public com.zomato.library.payments.upicollect.DTO.Model.PollingData getPollingData() {
        return pollingData;
    }
}
