/*
 * Describes one voucher as Gson decodes it from a promo response: discount amount and percentage,
 * expiry fields, code, display texts and an optional nested VoucherPopUp under
 * disable_promo_field. Two JSON flags arrive as ints and are read back as booleans, and only the
 * value 1 counts as true. The message and lineCode fields are not mapped to JSON and are filled
 * only through their setters.
 */
package com.zomato.library.payments.promos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZVoucher implements Serializable {

    @Expose
    @SerializedName("bottom_text")
    public String bottomText;

    @Expose
    @SerializedName("bottom_text_color")
    public String bottomTextColor;

    @Expose
    @SerializedName("disable_promo_field")
    public VoucherPopUp disablePromoField;

    /**
     * Stored as an int to match the JSON; isSelectedForTab compares it with 1, so 0, 2 or -1 all
     * read as false.
     */
    @Expose
    @SerializedName("selected_for_tab")
    public int selectedForTab;

    @Expose
    @SerializedName("discount_amount")
    public double disountAmount;

    @Expose
    @SerializedName("discount_percentage")
    public float discountPercentage;

    /**
     * Follows the same int-to-boolean rule as selectedForTab: isValid is true only for 1, and
     * setValid writes back 1 or 0.
     */
    @Expose
    @SerializedName("valid")
    public int isValid;

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("hint")
    public String hint;

    @Expose
    @SerializedName("voucher_display_text")
    public String voucherDisplayText;

    /**
     * The empty-string defaults on this field and the string fields below it are kept when a key
     * is absent from the JSON, because Gson runs the no-arg constructor and its field initializers
     * before it fills fields.
     */
    @Expose
    @SerializedName("expiry_type")
    public String expiryType = "";

    @Expose
    @SerializedName("expiry_date")
    public String expiryDate = "";

    @Expose
    @SerializedName("expiry_count")
    public String expiryCount = "";

    @Expose
    @SerializedName("discount_type")
    public String discountType = "";

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("description")
    public String description = "";

    @Expose
    @SerializedName("code")
    public String code = "";

    private String message;
    private int lineCode;

    public ZVoucher() {
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCode() {
        return this.code;
    }

    public String getExpiryType() {
        return this.expiryType;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getExpiryCount() {
        return this.expiryCount;
    }

    public double getDiscountAmount() {
        return this.disountAmount;
    }

    public String getDiscountType() {
        return this.discountType;
    }

    public String getVoucherDisplayText() {
        return this.voucherDisplayText;
    }

    public String getHint() {
        return this.hint;
    }

    public float getDiscountPercentage() {
        return this.discountPercentage;
    }

    public String getBottomText() {
        return this.bottomText;
    }

    public boolean isSelectedForTab() {
        return this.selectedForTab == 1;
    }

    public String getBottomTextColor() {
        return this.bottomTextColor;
    }

    public boolean isValid() {
        return this.isValid == 1;
    }

    public VoucherPopUp getDisablePromoField() {
        return this.disablePromoField;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLineCode(int lineCode) {
        this.lineCode = lineCode;
    }

    public int getLineCode() {
        return this.lineCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiryType(String expiryType) {
        this.expiryType = expiryType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryCount(String expiryCount) {
        this.expiryCount = expiryCount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountAmount(double disountAmount) {
        this.disountAmount = disountAmount;
    }

    /**
     * Maps the boolean back to the 1/0 form so that isSelectedForTab returns the value just set;
     * for example, setSelectedForTab(true) stores 1 and isSelectedForTab() then returns true.
     */
    public void setSelectedForTab(boolean selected) {
        if (selected) {
            this.selectedForTab = 1;
        } else {
            this.selectedForTab = 0;
        }
    }

    public void setValid(boolean valid) {
        if (valid) {
            this.isValid = 1;
        } else {
            this.isValid = 0;
        }
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }
}
