/*
 * Gson-mapped description of one payment option, carrying display text, colors, an image URL, a
 * category, a method id and type, a status, a checkout text and a nested DefaultPaymentObject.
 * Gson fills every field from its JSON key. Only description, its color, status, subtitle and
 * subtitle color have setters, so the other values can change only through deserialization.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPreferredPayment implements Serializable {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("description_color")
    @Expose
    private String descriptionColor;

    @SerializedName("display_text")
    @Expose
    private String displayText;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("payment_category")
    @Expose
    private String paymentCategory;

    /**
     * Primitive int, so a missing payment_method_id reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("payment_method_id")
    @Expose
    private int paymentMethodId;

    @SerializedName("payment_method_type")
    @Expose
    private String paymentMethodType;

    /**
     * Starts at 1, so a response that has no status key still yields 1 here rather than the int
     * default of 0.
     */
    @SerializedName("status")
    @Expose
    private int status = 1;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("subtitle_color")
    @Expose
    private String subtitleColor;

    /**
     * Nested object with no default; it stays null when default_payment_object is absent, so
     * callers of getDefaultPaymentObject must handle null.
     */
    @SerializedName("default_payment_object")
    @Expose
    private DefaultPaymentObject defaultPaymentObject;

    public DefaultPaymentObject getDefaultPaymentObject() {
        return defaultPaymentObject;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    /**
     * Declared after the accessors, but Gson still binds it by its key. It has a getter and no
     * setter, so it is read-only outside deserialization and stays null when cart_checkout_text is
     * absent.
     */
    @SerializedName("cart_checkout_text")
    @Expose
    private String cartCheckoutText;

    public String getCartCheckoutText() {
        return cartCheckoutText;
    }
}
