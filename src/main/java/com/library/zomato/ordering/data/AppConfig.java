/*
 * Gson model of the app configuration reply, normally reached through OuterContainer, which maps
 * the "response" key. Most on/off options arrive as ints and are turned into booleans by comparing
 * with 1, and their setters write back 1 or 0. status is likewise kept as the string "success" or
 * "failed" behind boolean accessors. Field initializers act as defaults for keys missing from the
 * JSON, since Gson starts from the no-argument constructor. GenericDebounceData groups the
 * location search debounce values.
 */
package com.library.zomato.ordering.data;

import app.sdk.util.UrlValidator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppConfig implements Serializable {
    /**
     * Starts as "failed", so isStatus stays false unless the JSON carries exactly "success".
     */
    @Expose
    @SerializedName("status")
    private String status = "failed";
    /**
     * This and the other int flags hold the server's number as is. Any value other than 1, for
     * example 2, reads as false in the getter.
     */
    @Expose
    @SerializedName("referrals_enabled")
    private int referralsEnabled = 0;
    @Expose
    @SerializedName("loyalty_enabled")
    private int loyaltyEnabled = 0;
    @Expose
    @SerializedName("user_blocked")
    private int userBlocked = 0;
    @Expose
    @SerializedName("chat_header")
    private String chatHeaderText = "";
    @Expose
    @SerializedName("image_url_params")
    private String imageUrlParams;
    @Expose
    @SerializedName("can_apply_referral_promo")
    private int canApplyReferralPromo = 0;
    @Expose
    @SerializedName("is_rating_optional")
    private int isRatingOptional = 0;
    @Expose
    @SerializedName("track_user")
    private int isTrackUser = 0;
    @Expose
    @SerializedName("blocker_message")
    private String blockerMessage = "";
    @Expose
    @SerializedName("support_email")
    private String supportEmail = "";
    @Expose
    @SerializedName("total_orders_value_display")
    private String totalOrdersValueDisplay = "";
    @Expose
    @SerializedName("total_orders_count")
    private int totalOrdersCount = 0;
    @Expose
    @SerializedName("membership_url")
    private String treatsMembershipUrl = "";
    @Expose
    @SerializedName("membership_status")
    private String treatsMembershipStatus = "";
    @Expose
    @SerializedName("membership_status_color")
    private String treatsMembershipStatusColor = "";
    @Expose
    @SerializedName("menu_filter_config")
    private MenuFilterConfig menuFilterConfig = null;
    @Expose
    @SerializedName("address_template_flow")
    private boolean addressTemplateFlow;
    @Expose
    @SerializedName("is_subscribed")
    private boolean isTreatsSubscribed;

    /**
     * Defaults to the inverse of UrlValidator.enabled, read each time an AppConfig is constructed;
     * a "show_crystal_flow" key in the JSON overrides it.
     */
    @Expose
    @SerializedName("show_crystal_flow")
    private boolean showCrystalFlow = !UrlValidator.enabled;
    @Expose
    @SerializedName("show_expanded_cancellation")
    private boolean showExpandedCancellation;
    @Expose
    @SerializedName("is_priority")
    private int isPriority;
    /**
     * Public with no getter, so callers read the list directly; it is null when the key is absent.
     */
    @Expose
    @SerializedName("about_page_sections")
    public List<AboutUsSection> aboutUsSectionList;
    @Expose
    @SerializedName("location_search_debounce_data")
    private GenericDebounceData locationSearchDebounceData;
    /**
     * The field name keeps the underscore of the JSON key, and its getter and setter follow it.
     */
    @Expose
    @SerializedName("unread_notifications")
    private int unread_notifications;

    public int getUnread_notifications() {
        return unread_notifications;
    }

    public void setUnread_notifications(int unread_notifications) {
        this.unread_notifications = unread_notifications;
    }

    public GenericDebounceData getLocationSearchDebounceData() {
        return locationSearchDebounceData;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing AppConfig, and
     * serializing it also serializes that AppConfig. Only minCharacters and duration have setters;
     * the other three values come only from JSON. No units for the numbers are defined here.
     */
    public class GenericDebounceData implements Serializable {
        @Expose
        @SerializedName("min_characters")
        private int minCharacters;
        @Expose
        @SerializedName("duration")
        private int duration;
        /**
         * The getter spells Lenght as the field does.
         */
        @Expose
        @SerializedName("threshold_char_length")
        private int thresholdCharLenght;
        @Expose
        @SerializedName("delay_before_threshold")
        private int delayBeforeThreshold;
        @Expose
        @SerializedName("delay_after_threshold")
        private int delayAfterThreshold;

        public GenericDebounceData() {

        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getMinCharacters() {
            return minCharacters;
        }

        public void setMinCharacters(int minCharacters) {
            this.minCharacters = minCharacters;
        }

        public int getThresholdCharLenght() {

            return thresholdCharLenght;
        }

        public int getDelayBeforeThreshold() {
            return delayBeforeThreshold;
        }

        public int getDelayAfterThreshold() {
            return delayAfterThreshold;
        }
    }


    /**
     * Takes the raw int, so passing 2 stores 2, which getIsPriority still reads as false.
     */
    public void setIsPriority(int isPriority) {
        this.isPriority = isPriority;
    }

    public boolean getAddressTemplateFlow() {
        return addressTemplateFlow;
    }

    public void setAddressTemplateFlow(boolean addressTemplateFlow) {
        this.addressTemplateFlow = addressTemplateFlow;
    }

    public boolean isTreatsSubscribed() {
        return isTreatsSubscribed;
    }

    public void setTreatsSubscribed(boolean treatsSubscribed) {
        isTreatsSubscribed = treatsSubscribed;
    }

    /**
     * Returns true only when the stored value is exactly 1.
     */
    public boolean getIsPriority() {
        return isPriority == 1 ? true : false;
    }


    public boolean isShowExpandedCancellation() {
        return showExpandedCancellation;
    }

    public void setShowExpandedCancellation(boolean showExpandedCancellation) {
        this.showExpandedCancellation = showExpandedCancellation;
    }

    public boolean getIsRatingOptional() {
        return isRatingOptional == 1;
    }

    /**
     * Compares case-sensitively with "success", so "Success" reads as false.
     */
    public boolean isStatus() {
        return status.equals("success");
    }

    /**
     * Maps the boolean back to the only two strings that isStatus distinguishes.
     */
    public void setStatus(boolean status) {
        if (status) {
            this.status = "success";
        } else {
            this.status = "failed";
        }
    }

    /**
     * True only for exactly 1; setReferralsEnabled writes 1 or 0 so a round trip through the
     * setter stays consistent.
     */
    public boolean isReferralsEnabled() {
        return referralsEnabled == 1;
    }

    public void setReferralsEnabled(boolean referralsEnabled) {
        if (referralsEnabled) {
            this.referralsEnabled = 1;
        } else {
            this.referralsEnabled = 0;
        }
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled == 1;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        if (loyaltyEnabled) {
            this.loyaltyEnabled = 1;
        } else {
            this.loyaltyEnabled = 0;
        }
    }

    public boolean isUserBlocked() {
        return userBlocked == 1;
    }

    public void setUserBlocked(boolean userBlocked) {
        if (userBlocked) {
            this.userBlocked = 1;
        } else {
            this.userBlocked = 0;
        }
    }

    public String getChatHeaderText() {
        return chatHeaderText;
    }

    public void setChatHeaderText(String chatHeaderText) {
        this.chatHeaderText = chatHeaderText;
    }

    public String getImageUrlParams() {
        return imageUrlParams;
    }

    public boolean isCanApplyReferralPromo() {
        return canApplyReferralPromo == 1;
    }

    public boolean getIsTrackUser() {
        return isTrackUser == 1;
    }

    public void setIsTrackUser(boolean isTrackUser) {
        if (isTrackUser) {
            this.isTrackUser = 1;
        } else {
            this.isTrackUser = 0;
        }
    }

    public void setCanApplyReferralPromo(boolean canApplyReferralPromo) {
        if (canApplyReferralPromo) {
            this.canApplyReferralPromo = 1;
        } else {
            this.canApplyReferralPromo = 0;
        }
    }

    public String getBlockerMessage() {
        return blockerMessage;
    }

    public void setBlockerMessage(String blockerMessage) {
        this.blockerMessage = blockerMessage;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public int getTotalOrdersCount() {
        return totalOrdersCount;
    }

    public boolean getIsShowCrystalFlow() {
        return showCrystalFlow;
    }

    public void setIsShowCrystalFlow(boolean showCrystalFlow) {
        this.showCrystalFlow = showCrystalFlow;
    }

    public String getTotalOrdersValueDisplay() {
        return totalOrdersValueDisplay;
    }

    public String getTreatsMembershipUrl() {
        return treatsMembershipUrl;
    }

    public void setTreatsMembershipUrl(String treatsMembershipUrl) {
        this.treatsMembershipUrl = treatsMembershipUrl;
    }

    public String getTreatsMembershipStatus() {
        return treatsMembershipStatus;
    }

    public void setTreatsMembershipStatus(String treatsMembershipStatus) {
        this.treatsMembershipStatus = treatsMembershipStatus;
    }

    public String getTreatsMembershipStatusColor() {
        return treatsMembershipStatusColor;
    }

    public void setTreatsMembershipStatusColor(String treatsMembershipStatusColor) {
        this.treatsMembershipStatusColor = treatsMembershipStatusColor;
    }

    public MenuFilterConfig getMenuFilterConfig() {
        return menuFilterConfig;
    }

    /**
     * Wrapper matching a JSON object whose "response" key holds the config. config starts as a new
     * AppConfig, so when the key is missing the caller gets one with all defaults, including
     * status "failed", rather than null.
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public AppConfig config = new AppConfig();

        public AppConfig getAppConfigObject() {
            return config;
        }
    }
}
