/*
 * Gson-mapped payment category holding a title, a raw type string, the user's previously used
 * payments, the available Subtype entries, and display texts with their colors and an image URL.
 * getPaymentCategoryType turns the raw type string into a PaymentCategoryType through
 * PaymentCategoryType.getType, and the deprecated getType returns the raw string. The list fields
 * have no default, so they are null when their keys are missing.
 */
package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.models.PaymentCategoryType;

import java.io.Serializable;
import java.util.List;

public class PaymentCategory implements Serializable {

    @SerializedName("title")
    @Expose
    private String mTitle;

    @SerializedName("type")
    @Expose
    private String mType;

    @SerializedName("user_used_payments")
    @Expose
    private List<UserUsedPayment> mUserUsedPayments;

    @SerializedName("subtypes")
    @Expose
    private List<Subtype> mSubtypes;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image_url")
    @Expose
    private String mImageUrl;

    @SerializedName("description_color")
    @Expose
    private String mDescriptionColor;

    @SerializedName("subtitle")
    @Expose
    private String mSubtitle;

    @SerializedName("subtitle_color")
    @Expose
    private String mSubtitleColor;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * The string is converted each time this is called, so a later setType changes the result of
     * the next call.
     */
    public PaymentCategoryType getPaymentCategoryType() {
        return PaymentCategoryType.getType(mType);
    }

    /**
     * getSubtitle and getmSubtitle both read mSubtitle, and setSubtitle and setmSubtitle both
     * write it, so each pair is interchangeable.
     */
    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public List<Subtype> getSubtypes() {
        return mSubtypes;
    }

    public String getTitle() {
        return mTitle;
    }

    @Deprecated
    public String getType() {
        return mType;
    }

    public List<UserUsedPayment> getUserUsedPayments() {
        return mUserUsedPayments;
    }

    /**
     * Only accessor for mDescriptionColor; unlike the subtitle fields, it has no unprefixed getter
     * or setter.
     */
    public String getmDescriptionColor() {
        return mDescriptionColor;
    }

    public String getmSubtitle() {
        return mSubtitle;
    }

    public String getmSubtitleColor() {
        return mSubtitleColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.mSubtitleColor = subtitleColor;
    }

    public void setSubtypes(List<Subtype> subtypes) {
        this.mSubtypes = subtypes;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setUserUsedPayments(List<UserUsedPayment> userUsedPayments) {
        this.mUserUsedPayments = userUsedPayments;
    }

    public void setmDescriptionColor(String descriptionColor) {
        this.mDescriptionColor = descriptionColor;
    }

    public void setmSubtitle(String sub_title) {
        this.mSubtitle = sub_title;
    }

    public void setmSubtitleColor(String subtitleColor) {
        this.mSubtitleColor = subtitleColor;
    }
}
