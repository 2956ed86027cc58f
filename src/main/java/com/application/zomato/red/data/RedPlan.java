/*
 * Describes one purchasable plan as parsed from JSON. Prices and amounts are kept as
 * server-formatted strings, and only the duration is held as a number. Getters expose every field,
 * while setters cover only the duration and the plan's id, type, text and description.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPlan implements Serializable {
    @Expose
    @SerializedName("currency")
    public String currency;

    /**
     * The field and getter keep the spelling currenyAffix. The JSON key "currency_affix" is what
     * binds it, so renaming the field leaves parsing unchanged, while changing the key breaks it.
     */
    @Expose
    @SerializedName("currency_affix")
    public String currenyAffix;

    /**
     * A primitive int, so a missing "duration" key leaves 0.
     */
    @Expose
    @SerializedName("duration")
    public int duration;

    @Expose
    @SerializedName("earned_amount")
    public String earnedAmount;

    @Expose
    @SerializedName("plan_desc")
    public String planDescription;

    @Expose
    @SerializedName("plan_id")
    public String planId;

    @Expose
    @SerializedName("plan_text")
    public String planText;

    @Expose
    @SerializedName("plan_type")
    public String planType;

    /**
     * price is a String, not a number, so any arithmetic needs the caller to parse it.
     * priceDisplayText is the separate form meant for display.
     */
    @Expose
    @SerializedName("price")
    public String price;

    @Expose
    @SerializedName("price_display_text")
    public String priceDisplayText;

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrenyAffix() {
        return this.currenyAffix;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getEarnedAmount() {
        return this.earnedAmount;
    }

    public String getPlanDescription() {
        return this.planDescription;
    }

    public String getPlanId() {
        return this.planId;
    }

    public String getPlanText() {
        return this.planText;
    }

    public String getPlanType() {
        return this.planType;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPriceDisplayText() {
        return this.priceDisplayText;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }
}
