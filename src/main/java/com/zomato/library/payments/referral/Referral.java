/*
 * Holds a user's referral data as Gson decodes it: status, code, several message texts, a
 * max-limit int and a nested can_apply_promo object with its own flag and message. Every field
 * starts with a default (an empty string, 0 or a fresh canApplyPromo), so keys absent from the
 * JSON leave those values in place of null. Other code reaches the nested object's flag and
 * message only through the outer getters and setters, which forward to it.
 */
package com.zomato.library.payments.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Referral implements Serializable {

    @Expose
    @SerializedName("status")
    private String status = "";

    @Expose
    @SerializedName("referral_code")
    private String referralCode = "";

    @Expose
    @SerializedName("referral_message")
    private String referralMessage = "";

    @Expose
    @SerializedName("referral_message_subtext")
    private String referralMessageSubtext = "";

    @Expose
    @SerializedName("referral_detail_message")
    private String referralDetailMessage = "";

    @Expose
    @SerializedName("referral_share_message")
    private String referralShareMessage = "";

    /**
     * Kept as a raw int; getMaxLimitExhausted returns it unchanged, and it is 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("max_limit_exhausted")
    private int maxLimitExhausted = 0;

    @Expose
    @SerializedName("referral_title")
    private String referralTitle = "";

    /**
     * Created eagerly so that getCanApplyPromoFlag and the other forwarding methods have an object
     * to call before any JSON is read, or when can_apply_promo is missing from the JSON.
     */
    @Expose
    @SerializedName("can_apply_promo")
    private canApplyPromo canApplyPromoObj = new canApplyPromo();

    public String getReferralTitle() {
        return this.referralTitle;
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public String getReferralMessage() {
        return this.referralMessage;
    }

    public String getReferralMessageSubtext() {
        return this.referralMessageSubtext;
    }

    public String getReferralDetailMessage() {
        return this.referralDetailMessage;
    }

    public String getReferralShareMessage() {
        return this.referralShareMessage;
    }

    public String getStatus() {
        return this.status;
    }

    public int getMaxLimitExhausted() {
        return this.maxLimitExhausted;
    }

    /**
     * Reads through to the nested object rather than a field of this class, so a value set by
     * setCanApplyPromoFlag and one decoded from can_apply_promo.flag are the same value.
     */
    public int getCanApplyPromoFlag() {
        return this.canApplyPromoObj.getCanApplyPromoFlag();
    }

    public String getCanApplyPromoMessage() {
        return this.canApplyPromoObj.getCanApplyPromoMessage();
    }

    public void setReferralTitle(String referralTitle) {
        this.referralTitle = referralTitle;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralMessage(String referralMessage) {
        this.referralMessage = referralMessage;
    }

    public void setReferralMessageSubtext(String referralMessageSubtext) {
        this.referralMessageSubtext = referralMessageSubtext;
    }

    public void setReferralDetailMessage(String referralDetailMessage) {
        this.referralDetailMessage = referralDetailMessage;
    }

    public void setReferralShareMessage(String referralShareMessage) {
        this.referralShareMessage = referralShareMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMaxLimitExhausted(int maxLimitExhausted) {
        this.maxLimitExhausted = maxLimitExhausted;
    }

    public void setCanApplyPromoFlag(int flag) {
        this.canApplyPromoObj.setCanApplyPromoFlag(flag);
    }

    public void setCanApplyPromoMessage(String message) {
        this.canApplyPromoObj.setCanApplyPromoMessage(message);
    }

    /**
     * Maps the JSON object under can_apply_promo, with the keys flag and message; the defaults 0
     * and an empty string apply when either key is absent.
     */
    public static class canApplyPromo implements Serializable {

        @Expose
        @SerializedName("flag")
        private int canApplyPromoFlag = 0;

        @Expose
        @SerializedName("message")
        private String canApplyPromoMessage = "";

        public int getCanApplyPromoFlag() {
            return this.canApplyPromoFlag;
        }

        public String getCanApplyPromoMessage() {
            return this.canApplyPromoMessage;
        }

        public void setCanApplyPromoFlag(int canApplyPromoFlag) {
            this.canApplyPromoFlag = canApplyPromoFlag;
        }

        public void setCanApplyPromoMessage(String canApplyPromoMessage) {
            this.canApplyPromoMessage = canApplyPromoMessage;
        }
    }
}
