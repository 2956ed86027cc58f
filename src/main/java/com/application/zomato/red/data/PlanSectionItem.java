/*
 * Describes one purchasable plan option: its display texts, a numeric amount alongside two
 * preformatted amount strings, a plan id, a default flag and the action button's title, subtitle
 * and icon. Gson fills each field from the JSON key on its SerializedName, and every field has a
 * matching getter and setter, so callers may also build or adjust an item by hand. Being
 * Serializable, an item can pass through Java serialization as a whole.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanSectionItem implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("subtext")
    private String subtext;

    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    /**
     * Stored as a double, with no rounding or currency handling here; display text comes
     * separately through the formatted fields below.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    /**
     * The show and buy strings are independent of amount and of each other; nothing here derives
     * one from another, so each must come from the payload or a setter.
     */
    @Expose
    @SerializedName("formatted_show_amount")
    private String formattedShowAmount;

    @Expose
    @SerializedName("formatted_buy_amount")
    private String formattedBuyAmount;

    /**
     * Raw int kept as sent; unlike the cart flags, no method here turns it into a boolean, and it
     * is 0 when the key is absent.
     */
    @Expose
    @SerializedName("default_flag")
    private int defaultFlag;

    /**
     * Primitive, so a missing "plan_id" yields 0 rather than null.
     */
    @Expose
    @SerializedName("plan_id")
    private int planId;

    @Expose
    @SerializedName("action_button_title")
    private String actionButtonTitle;

    @Expose
    @SerializedName("action_button_subtitle")
    private String actionButtonSubtitle;

    @Expose
    @SerializedName("cta_icon")
    private String ctaIcon;

    public String getActionButtonSubtitle() {
        return actionButtonSubtitle;
    }

    public String getActionButtonTitle() {
        return actionButtonTitle;
    }

    public double getAmount() {
        return amount;
    }

    public String getCtaIcon() {
        return ctaIcon;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getFormattedBuyAmount() {
        return formattedBuyAmount;
    }

    public String getFormattedShowAmount() {
        return formattedShowAmount;
    }

    public int getPlanId() {
        return planId;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionButtonSubtitle(String actionButtonSubtitle) {
        this.actionButtonSubtitle = actionButtonSubtitle;
    }

    public void setActionButtonTitle(String actionButtonTitle) {
        this.actionButtonTitle = actionButtonTitle;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setFormattedBuyAmount(String formattedBuyAmount) {
        this.formattedBuyAmount = formattedBuyAmount;
    }

    public void setFormattedShowAmount(String formattedShowAmount) {
        this.formattedShowAmount = formattedShowAmount;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
