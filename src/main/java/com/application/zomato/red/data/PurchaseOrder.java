/*
 * Holds the result of a purchase request as Gson maps it from JSON, each field bound to the
 * snake_case key named in its @SerializedName. The nested Container matches a body whose payload
 * sits under the "response" key, so a caller parses into Container and then calls getPurchaseOrder
 * to reach the order. Both classes implement Serializable, so a parsed order can be written with
 * Java serialization. Most fields are public and also have getters, and only some of them have
 * setters.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.thankyoupage.GoldThankYouModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentmethods.model.data.BankTransferDetails;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.io.Serializable;

public class PurchaseOrder implements Serializable {
    /**
     * Private and with no setter, so outside deserialization it keeps whatever the JSON gave and
     * is read only through getBankTransferDetails.
     */
    @Expose
    @SerializedName("bank_transfer_details")
    private BankTransferDetails bankTransferDetails;

    @Expose
    @SerializedName("checkout_url")
    public String checkoutURL;

    /**
     * A primitive int, so a response without "code" leaves it at 0 rather than null, and a caller
     * cannot tell a missing code from an explicit 0.
     */
    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("flow_type")
    private String flowType;

    @Expose
    @SerializedName("landing_page")
    public String landingPage;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("response_url")
    public String responseURL;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("subscription_id")
    public String subscriptionId;

    @Expose
    @SerializedName("success_action")
    private ActionItemData successAction;

    @Expose
    @SerializedName("thank_you_page")
    private GoldThankYouModel thankYouPage;

    @Expose
    @SerializedName("track_id")
    public String trackID;

    @Expose
    @SerializedName("transaction_id")
    public String transactionId;

    public BankTransferDetails getBankTransferDetails() {
        return this.bankTransferDetails;
    }

    public String getCheckoutURL() {
        return this.checkoutURL;
    }

    /**
     * Static nested wrapper for bodies shaped like {"response": {...}}. getPurchaseOrder returns
     * null when that key is absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        public PurchaseOrder purchaseOrder;

        public PurchaseOrder getPurchaseOrder() {
            return this.purchaseOrder;
        }
    }

    public int getCode() {
        return this.code;
    }

    public String getFlowType() {
        return this.flowType;
    }

    public String getLandingPage() {
        return this.landingPage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseURL() {
        return this.responseURL;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public ActionItemData getSuccessAction() {
        return this.successAction;
    }

    public GoldThankYouModel getThankYouPage() {
        return this.thankYouPage;
    }

    public String getTrackID() {
        return this.trackID;
    }

    /**
     * Returns the field mapped from "transaction_id". The getter spells it ID while the field
     * spells it Id, so search for both spellings when renaming.
     */
    public String getTransactionID() {
        return this.transactionId;
    }

    public void setCheckoutURL(String checkoutURL) {
        this.checkoutURL = checkoutURL;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseURL(String responseURL) {
        this.responseURL = responseURL;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }

    public void setTransactionID(String transactionId) {
        this.transactionId = transactionId;
    }
}
