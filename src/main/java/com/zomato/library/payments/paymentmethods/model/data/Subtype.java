/*
 * Gson-mapped payment subtype carrying display texts and colors, an id, a linked EvlaVik wallet, a
 * category string, visibility and recharge flags, offer text, and optional PopupData. The popup
 * getters read popupData and use a fallback whenever it is null or the field they need is empty:
 * "" for the title and the message, and the ok and cancel resource strings for the button
 * captions. getMethodType always returns GENERIC, and getPaymentCategoryType maps the raw category
 * string through PaymentCategoryType.getType.
 */
package com.zomato.library.payments.paymentmethods.model.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.R;
import com.zomato.library.payments.models.PaymentCategoryType;
import com.zomato.library.payments.wallets.EvlaVik;

import app.disbursement.model.ResponseMarker;
import app.resources3.ResourceUtils;

import java.io.Serializable;

public class Subtype implements Serializable, ResponseMarker {

    @SerializedName("display_text")
    @Expose
    private String mDisplayText;

    @SerializedName("type")
    @Expose
    private String mType;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image_url")
    @Expose
    private String mImageUrl;

    @SerializedName("status")
    @Expose
    private int mStatus;

    /**
     * Boxed Long, so a missing id is null; unboxing it as a long without a check would throw.
     */
    @SerializedName("id")
    @Expose
    private Long mId;

    @SerializedName("linked_wallet")
    @Expose
    private EvlaVik mLinkedWallet;

    @SerializedName("payment_category")
    @Expose
    private String mPaymentCategory;

    @SerializedName("description_color")
    @Expose
    private String mDescriptionColor;

    /**
     * Also a boxed Long, so getVisible returns null when the visible key is absent.
     */
    @SerializedName("visible")
    @Expose
    private Long mVisible;

    @SerializedName("subtext")
    @Expose
    private String mSubtext;

    @SerializedName("subtext_color")
    @Expose
    private String mSubtextColor;

    @SerializedName("offer_text")
    @Expose
    private String mOfferText;

    @SerializedName("offer_text_color")
    @Expose
    private String mOfferTextColor;

    /**
     * Primitive int, so a missing recharge_available reads as 0.
     */
    @SerializedName("recharge_available")
    @Expose
    private int mRechargeAvailable;

    @SerializedName("subtitle")
    @Expose
    private String mSubtitle;

    @SerializedName("subtitle_color")
    @Expose
    private String mSubtitleColor;

    /**
     * Optional popup content; there is no setter for it, so it is set only by deserialization.
     */
    @SerializedName("popup_data")
    @Expose
    private PopupData popupData;

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public String getDialogText() {
        // A non-empty message gets a trailing newline, so "Confirm payment?" becomes "Confirm
        // payment?\n"; a null popup or an empty message gives "".
        return popupData != null && !TextUtils.isEmpty(popupData.getMessage()) ? popupData.getMessage() + "\n" : "";
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public Long getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public EvlaVik getLinkedWallet() {
        return mLinkedWallet;
    }

    public PaymentMethodType getMethodType() {
        // Ignores mType and every other field, so every Subtype reports GENERIC.
        return PaymentMethodType.GENERIC;
    }

    public String getNegativePopupText() {
        // Uses close_title when present, and the localized cancel string when popupData is null or
        // close_title is null or empty.
        return popupData != null && !TextUtils.isEmpty(popupData.getCloseTitle()) ? popupData.getCloseTitle() : ResourceUtils.getString(R.string.cancel);
    }

    public String getOfferText() {
        return mOfferText;
    }

    public String getOfferTextColor() {
        return mOfferTextColor;
    }

    @Deprecated
    public String getPaymentCategory() {
        return mPaymentCategory;
    }

    public PaymentCategoryType getPaymentCategoryType() {
        // Same mapping as PaymentCategory.getPaymentCategoryType, but applied to the
        // payment_category key instead of type.
        return PaymentCategoryType.getType(mPaymentCategory);
    }

    public String getPopUpTitle() {
        // Unlike the button captions, a missing title falls back to "" rather than to a resource
        // string.
        return popupData != null && !TextUtils.isEmpty(popupData.getTitle()) ? popupData.getTitle() : "";
    }

    public PopupData getPopupData() {
        return popupData;
    }

    public String getPositivePopupText() {
        // Uses continue_title when present, and otherwise the localized ok string.
        return popupData != null && !TextUtils.isEmpty(popupData.getContinueTitle()) ? popupData.getContinueTitle() : ResourceUtils.getString(R.string.ok);
    }

    public int getRechargeAvailable() {
        return mRechargeAvailable;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getSubtext() {
        return mSubtext;
    }

    public String getSubtextColor() {
        return mSubtextColor;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public String getType() {
        return mType;
    }

    public Long getVisible() {
        return mVisible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayText(String displayText) {
        this.mDisplayText = displayText;
    }

    public void setId(Long id) {
        this.mId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setLinkedWallet(EvlaVik linkedWallet) {
        this.mLinkedWallet = linkedWallet;
    }

    public void setOfferText(String offerText) {
        this.mOfferText = offerText;
    }

    public void setOfferTextColor(String offerTextColor) {
        this.mOfferTextColor = offerTextColor;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.mPaymentCategory = paymentCategory;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setSubtext(String subtext) {
        this.mSubtext = subtext;
    }

    public void setSubtextColor(String subtextColor) {
        this.mSubtextColor = subtextColor;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setVisible(Long visible) {
        this.mVisible = visible;
    }

    public void setmDescriptionColor(String descriptionColor) {
        this.mDescriptionColor = descriptionColor;
    }

    /**
     * Only setter for mSubtitleColor; the m-prefixed name pairs with the unprefixed
     * getSubtitleColor.
     */
    public void setmSubtitleColor(String subtitleColor) {
        this.mSubtitleColor = subtitleColor;
    }
}
