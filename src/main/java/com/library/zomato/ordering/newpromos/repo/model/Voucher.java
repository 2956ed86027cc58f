/*
 * Gson model for one promo voucher, extending BaseTrackingData. It holds display texts, images,
 * terms, an apply button, an applicability verdict with its error message, and payment flow data,
 * each field filled from the JSON key in its SerializedName. The nested BottomContainer,
 * Applicability and PromoKnowMoreData classes group related keys and are Serializable like the
 * voucher. Two boolean flags, shouldFetchAdditionalInfo and isAdditionalInfoFetched, can be read
 * from JSON and also changed through setters after parsing.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.snippets.ZIconWithTextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Voucher extends BaseTrackingData implements Serializable {

    @SerializedName("apply_text")
    @Expose
    private String applyText;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("know_more_text")
    @Expose
    private String knowMoreText;
    /**
     * Stays 0 when the key is missing, so a zero id cannot be told apart from an absent one.
     */
    @SerializedName("offer_id")
    @Expose
    private int offerId;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("sub_title2") @Expose private TextData subTitle2;
    @SerializedName("sub_title3") @Expose private TextData subTitle3;
    @SerializedName("top_tag")
    @Expose
    private TagData tag;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("voucher_code")
    @Expose
    private String voucherCode;
    @SerializedName("payment_flow_data")
    @Expose
    private PromoPaymentInfoContainer promoPaymentMethodInfo;
    /**
     * Null, not an empty list, when the server omits terms.
     */
    @SerializedName("terms")
    @Expose
    private List<String> terms = null;
    @SerializedName("bottom_container")
    @Expose
    private BottomContainer bottomContainer;
    @SerializedName("know_more_data")
    @Expose
    private PromoKnowMoreData promoKnowMoreData;
    /**
     * Starts as an empty list rather than null and has no setter.
     */
    @SerializedName("images")
    @Expose
    private final List<ImageData> photos = new ArrayList<>();
    /**
     * Boxed so an absent key stays null, which isEnabled reads as enabled.
     */
    @SerializedName("is_enabled")
    @Expose
    private Boolean isEnabled;
    @SerializedName("apply_button")
    @Expose
    private ButtonData applyButton;
    @SerializedName("applicability")
    @Expose
    private Applicability applicability;
    /**
     * Both flags default to false when their keys are absent.
     */
    @SerializedName("should_fetch_additional_info")
    @Expose
    private boolean shouldFetchAdditionalInfo;
    @SerializedName("is_additional_info_fetched")
    @Expose
    private boolean isAdditionalInfoFetched;
    /**
     * Null when the key is absent.
     */
    @SerializedName("subtitles_list")
    @Expose
    private List<ZIconWithTextData> verticalSubTitles;

    /**
     * Inner, non-static class that wraps only the right_button key.
     */
    public class PromoKnowMoreData implements Serializable {

        @SerializedName("right_button")
        @Expose
        private ButtonData rightButton;

        public ButtonData getRightButton() {
            return rightButton;
        }
    }

    public Applicability getApplicability() {
        return applicability;
    }

    public ButtonData getApplyButton() {
        return applyButton;
    }

    public String getApplyText() {
        return applyText;
    }

    public BottomContainer getBottomContainer() {
        return bottomContainer;
    }

    public String getImage() {
        return image;
    }

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public int getOfferId() {
        return offerId;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller show up in this voucher.
     */
    public List<ImageData> getPhotos() {
        return photos;
    }

    public PromoKnowMoreData getPromoKnowMoreData() {
        return promoKnowMoreData;
    }

    public PromoPaymentInfoContainer getPromoPaymentMethodInfo() {
        return promoPaymentMethodInfo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public TextData getSubTitle2() {
        return subTitle2;
    }

    public TextData getSubTitle3() {
        return subTitle3;
    }

    public TagData getTag() {
        return tag;
    }

    /**
     * May return null; see the terms field.
     */
    public List<String> getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public List<ZIconWithTextData> getVerticalSubTitles() {
        return verticalSubTitles;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * False by default; set from JSON or through setAdditionalInfoFetched.
     */
    public boolean isAdditionalInfoFetched() {
        return isAdditionalInfoFetched;
    }

    // Enabled unless the server says otherwise
    public boolean isEnabled() {
        // Worked cases: null gives true, false gives false, true gives true; the null check runs
        // first, so unboxing never meets null.
        return isEnabled == null || isEnabled;
    }

    public void setAdditionalInfoFetched(boolean isAdditionalInfoFetched) {
        this.isAdditionalInfoFetched = isAdditionalInfoFetched;
    }

    public void setApplicability(Applicability applicability) {
        this.applicability = applicability;
    }

    public void setApplyText(String applyText) {
        this.applyText = applyText;
    }

    public void setBottomContainer(BottomContainer bottomContainer) {
        this.bottomContainer = bottomContainer;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKnowMoreText(String knowMoreText) {
        this.knowMoreText = knowMoreText;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setShouldFetchAdditionalInfo(boolean shouldFetchAdditionalInfo) {
        this.shouldFetchAdditionalInfo = shouldFetchAdditionalInfo;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Returns the flag set from JSON or through setShouldFetchAdditionalInfo; false by default.
     */
    public boolean shouldFetchAdditionalInfo() {
        return shouldFetchAdditionalInfo;
    }

    /**
     * Groups two colours and two texts under bottom_container; it has no setters, so only parsing
     * fills it.
     */
    public class BottomContainer implements Serializable {

        @SerializedName("bg_color")
        @Expose
        private ColorData bgColor;
        @SerializedName("border_color")
        @Expose
        private ColorData borderColor;
        @SerializedName("subtitle")
        @Expose
        private TextData subtitle;
        @SerializedName("title")
        @Expose
        private TextData title;

        public ColorData getBgColor() {
            return bgColor;
        }

        public ColorData getBorderColor() {
            return borderColor;
        }

        public TextData getSubtitle() {
            return subtitle;
        }

        public TextData getTitle() {
            return title;
        }

    }

    /**
     * Pairs the is_applicable_promo flag with an error_message text; the flag defaults to false
     * and the message to null when their keys are absent.
     */
    public class Applicability implements Serializable {
        @SerializedName("is_applicable_promo")
        @Expose
        private boolean isApplicablePromo;
        @SerializedName("error_message")
        @Expose
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        public boolean isIsApplicablePromo() {
            return isApplicablePromo;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setIsApplicablePromo(boolean isApplicablePromo) {
            this.isApplicablePromo = isApplicablePromo;
        }
    }

}
