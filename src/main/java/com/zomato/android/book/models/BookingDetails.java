/*
 * Gson and Serializable model of one booking as the server describes it: diner, restaurant,
 * provider, deal, cancellation, status and polling data, each field bound to a JSON key by
 * @SerializedName. Most fields are private with plain getters and setters, and a few are public
 * and read directly. Integer flags are returned raw, except is_booking_confirmed, which
 * isBookingConfirmed turns into a boolean. Three one-field containers unwrap the booking from a
 * body keyed "booking", "response" or "upcoming_booking".
 */
package com.zomato.android.book.models;

import com.zomato.ui.lib.snippets.SnippetResponseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every non-null object held in these fields, including the nested models and snippet data, must
 * itself be Serializable, or writing this object through an ObjectOutputStream throws
 * NotSerializableException.
 */
public class BookingDetails implements Serializable {

    /**
     * Gson matches the annotation string, not the field name, so a field can be renamed freely,
     * but changing the string stops that value from being read. This key is "_u_r_l", and it is
     * separate from bookingURL, imageURL and mapURL.
     */
    @Expose
    @SerializedName("_u_r_l")
    private String URL;

    /**
     * The amount and its info are kept as the server's strings and nothing here parses them, so
     * their formatting is whatever the response sent.
     */
    @Expose
    @SerializedName("booking_amount")
    private String bookingAmount;

    @Expose
    @SerializedName("booking_amount_info")
    private String bookingAmountInfo;

    @Expose
    @SerializedName("booking_preferences")
    private String bookingPreferences;

    @Expose
    @SerializedName("booking_provider_confirmation_id")
    private String bookingProviderConfirmationId;

    /**
     * A primitive int that Gson leaves at 0 when the key is missing, so 0 cannot be told apart
     * from an absent value. The same holds for every primitive field below.
     */
    @Expose
    @SerializedName("booking_provider_id")
    private int bookingProviderId;

    @Expose
    @SerializedName("booking_provider_image")
    private String bookingProviderImage;

    @Expose
    @SerializedName("booking_provider_name")
    private String bookingProviderName;

    @Expose
    @SerializedName("booking_provider_res_id")
    private String bookingProviderResId;

    /**
     * The reservation id and the confirmation id are two separate provider strings, each with its
     * own getter and setter.
     */
    @Expose
    @SerializedName("booking_provider_reservation_id")
    private String bookingProviderReservationId;

    /**
     * Stored and returned as a raw int; callers decide which values mean show-on-left, since no
     * boolean view is offered here.
     */
    @Expose
    @SerializedName("booking_provider_show_image_on_left")
    private int bookingProviderShowImageOnLeft;

    @Expose
    @SerializedName("booking_provider_status")
    private String bookingProviderStatus;

    /**
     * Public, and also handed out by getBookingReasons without copying, so both paths reach the
     * same list. Selection flags set on its elements through setSelection are seen by every holder
     * of this object.
     */
    @Expose
    @SerializedName("reasons")
    public ArrayList<BookRatingReasons> ratingReasonsArrayList;

    /**
     * A nested status object that is null when the key is absent or JSON null, so a caller of
     * getBookingRequestStatus has to check before use.
     */
    @Expose
    @SerializedName("booking_request_status_data")
    private BookingRequestStatus bookingRequestStatus;

    /**
     * Public, with a getter but no setter; apart from parsing, it is set only by the
     * three-argument constructor or by writing the field directly.
     */
    @Expose
    @SerializedName("booking_from")
    public String bookingSource;

    /**
     * A nested BookingTime object that is null when absent; setBookingTime replaces the reference.
     */
    @Expose
    @SerializedName("booking_time")
    private BookingTime bookingTime;

    @Expose
    @SerializedName("booking_title")
    private String bookingTitle;

    @Expose
    @SerializedName("booking_type")
    private String bookingType;

    @Expose
    @SerializedName("booking_u_r_l")
    private String bookingURL;

    @Expose
    @SerializedName("cancel_pop_up_text")
    private String cancelPopupText;

    /**
     * A raw int flag read through getCancellable. The cancellation texts and reasons are separate
     * fields, and nothing in this class ties them to this value.
     */
    @Expose
    @SerializedName("cancellable")
    private int cancellable;

    @Expose
    @SerializedName("cancellable_text")
    private String cancellableText;

    /**
     * The key "cancel_reasons" maps to a field named cancellationReasons, so searching for the key
     * by field name will not find it.
     */
    @Expose
    @SerializedName("cancel_reasons")
    private CancelReasons cancellationReasons;

    @Expose
    @SerializedName("cancelled_text")
    private String cancelledText;

    @Expose
    @SerializedName("created_time")
    private String createdTime;

    @Expose
    @SerializedName("deal_description")
    private String dealDescription;

    @Expose
    @SerializedName("deal_id")
    private String dealId;

    @Expose
    @SerializedName("deal_title")
    private String dealTitle;

    /**
     * The country code is a String while the country id is an int, so the two need different
     * handling when compared or shown.
     */
    @Expose
    @SerializedName("diner_country_code_numeric")
    private String dinerCountryCodeNumeric;

    @Expose
    @SerializedName("diner_country_id_numeric")
    private int dinerCountryIdNumeric;

    @Expose
    @SerializedName("diner_email")
    private String dinerEmail;

    @Expose
    @SerializedName("diner_first_name")
    private String dinerFirstName;

    @Expose
    @SerializedName("diner_last_name")
    private String dinerLastName;

    @Expose
    @SerializedName("diner_phone")
    private String dinerPhone;

    @Expose
    @SerializedName("image_u_r_l")
    private String imageURL;

    /**
     * The birthday, anniversary and first-time markers are ints that their getters return
     * unchanged, not booleans.
     */
    @Expose
    @SerializedName("is_anniversary")
    private int isAnniversary;

    /**
     * A public int that is read raw here and turned into a boolean only by isBookingConfirmed.
     */
    @Expose
    @SerializedName("is_booking_confirmed")
    public int isBookingConfirmed;

    @Expose
    @SerializedName("is_birthday")
    private int isBirthday;

    @Expose
    @SerializedName("is_firsttime")
    private int isFirsttime;

    @Expose
    @SerializedName("map_u_r_l")
    private String mapURL;

    @Expose
    @SerializedName("mapping")
    private Mapping mapping;

    @Expose
    @SerializedName("message_from_restaurant")
    private String messageFromRestaurant;

    /**
     * modifiable is a raw int flag while modified_flag below is a String; both getters return the
     * values unchanged.
     */
    @Expose
    @SerializedName("modifiable")
    private int modifiable;

    @Expose
    @SerializedName("modified_flag")
    private String modifiedFlag;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * The order id is a String, yet previous_order_id below is an int, so the two cannot be
     * compared without a conversion.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("party_size")
    private int partySize;

    @Expose
    @SerializedName("past_booking_flag")
    private int pastBookingFlag;

    @Expose
    @SerializedName("previous_order_id")
    private int previousOrderId;

    @Expose
    @SerializedName("res_id")
    private int resId;

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    @Expose
    @SerializedName("session_id")
    private String sessionId;

    /**
     * The status, its colour and its description are three independent strings, and nothing here
     * checks that they agree.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("status_color")
    private String statusColor;

    @Expose
    @SerializedName("status_description")
    private String statusDescription;

    @Expose
    @SerializedName("time_finished")
    private String timeFinished;

    @Expose
    @SerializedName("time_seated")
    private String timeSeated;

    /**
     * Read as a boolean, and isTimezone returns it unchanged.
     */
    @Expose
    @SerializedName("timezone")
    private boolean timezone;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("waitlist_number")
    private int waitlistNumber;

    /**
     * The polling settings are public and also behind getters and setters. This frequency is a
     * long here, while the booking-history model reads the same key into an int.
     */
    @Expose
    @SerializedName("polling_frequency")
    public long pollingFrequency;

    @Expose
    @SerializedName("continue_polling")
    public int continuePolling;

    /**
     * Filled from the key "snippets" and reached through getBookingSnippetsList and
     * setBookingSnippetsList; it is null when the key is absent.
     */
    @Expose
    @SerializedName("snippets")
    private List<SnippetResponseData> snippetsList;

    @Expose
    @SerializedName("time_diff")
    private int timeDiff;

    /**
     * Another raw int polling flag, stored apart from continuePolling; nothing in this class
     * relates the two.
     */
    @Expose
    @SerializedName("stop_polling")
    private int stopPolling;

    public int getStopPolling() {
        return stopPolling;
    }

    public void setStopPolling(int stopPolling) {
        this.stopPolling = stopPolling;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    /**
     * Declared after the methods, but Gson binds fields by annotation rather than position, so it
     * is parsed like the fields above.
     */
    @Expose
    @SerializedName("share_details_data")
    private ShareDetailsData shareDetailsData;

    @Expose
    @SerializedName("inbound_phone")
    public String inboundPhone;

    /**
     * The field and its accessors use the spelling zomatoTimimgs while the JSON key is
     * "zomato_timings", so code must call getZomatoTimimgs as spelled.
     */
    @Expose
    @SerializedName("zomato_timings")
    public String zomatoTimimgs;

    /**
     * The only constructor: it sets three fields and leaves the rest at null, 0 or false. With no
     * no-argument constructor, Gson builds parsed instances without running it.
     */
    public BookingDetails(String orderId, String bookingProviderName, String bookingSource) {
        this.orderId = orderId;
        this.bookingProviderName = bookingProviderName;
        this.bookingSource = bookingSource;
    }

    public String getBookingProviderResId() {
        return bookingProviderResId;
    }

    public int getBookingProviderId() {
        return bookingProviderId;
    }

    public String getBookingProviderImage() {
        return bookingProviderImage;
    }

    public String getBookingProviderStatus() {
        return bookingProviderStatus;
    }

    public int getBookingProviderShowImageOnLeft() {
        return bookingProviderShowImageOnLeft;
    }

    public String getBookingProviderName() {
        return bookingProviderName;
    }

    public String getBookingProviderReservationId() {
        return bookingProviderReservationId;
    }

    public String getBookingProviderConfirmationId() {
        return bookingProviderConfirmationId;
    }

    public BookingRequestStatus getBookingRequestStatus() {
        return bookingRequestStatus;
    }

    /**
     * Returns the stored list itself, so changes made to it alter this object.
     */
    public List<SnippetResponseData> getBookingSnippetsList() {
        return snippetsList;
    }

    public Mapping getMapping() {
        return mapping;
    }

    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    /**
     * The same list instance as the public ratingReasonsArrayList field; it is null when the
     * response had no "reasons" key.
     */
    public ArrayList<BookRatingReasons> getBookingReasons() {
        return ratingReasonsArrayList;
    }

    public ShareDetailsData getShareDetailsData() {
        return shareDetailsData;
    }

    public void setShareDetailsData(ShareDetailsData shareDetailsData) {
        this.shareDetailsData = shareDetailsData;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public String getInboundPhone() {
        return inboundPhone;
    }

    public void setBookingSnippetsList(List<SnippetResponseData> snippetsList) {
        this.snippetsList = snippetsList;
    }

    public int getContinuePolling() {
        return continuePolling;
    }

    public void setContinuePolling(int continuePolling) {
        this.continuePolling = continuePolling;
    }

    public long getPollingFrequency() {
        return pollingFrequency;
    }

    public void setPollingFrequency(long pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }

    public void setBookingRequestStatus(BookingRequestStatus bookingRequestStatus) {
        this.bookingRequestStatus = bookingRequestStatus;
    }

    public void setBookingProviderShowImageOnLeft(int bookingProviderShowImageOnLeft) {
        this.bookingProviderShowImageOnLeft = bookingProviderShowImageOnLeft;
    }

    public void setBookingProviderReservationId(String bookingProviderReservationId) {
        this.bookingProviderReservationId = bookingProviderReservationId;
    }

    public void setBookingProviderName(String bookingProviderName) {
        this.bookingProviderName = bookingProviderName;
    }

    public void setBookingProviderConfirmationId(String bookingProviderConfirmationId) {
        this.bookingProviderConfirmationId = bookingProviderConfirmationId;
    }

    public void setBookingProviderStatus(String bookingProviderStatus) {
        this.bookingProviderStatus = bookingProviderStatus;
    }

    public void setBookingProviderImage(String bookingProviderImage) {
        this.bookingProviderImage = bookingProviderImage;
    }

    public void setBookingProviderId(int bookingProviderId) {
        this.bookingProviderId = bookingProviderId;
    }

    public void setBookingProviderResId(String bookingProviderResId) {
        this.bookingProviderResId = bookingProviderResId;
    }

    public boolean isTimezone() {
        return timezone;
    }

    public void setTimezone(boolean timezone) {
        this.timezone = timezone;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBookingAmount() {
        return bookingAmount;
    }

    public String getBookingAmountInfo() {
        return bookingAmountInfo;
    }

    public String getBookingPreferences() {
        return bookingPreferences;
    }

    public void setBookingPreferences(String bookingPreferences) {
        this.bookingPreferences = bookingPreferences;
    }

    public String getBookingTitle() {
        return bookingTitle;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public int getCancellable() {
        return cancellable;
    }

    public void setCancellable(int cancellable) {
        this.cancellable = cancellable;
    }

    public String getCancellableText() {
        return cancellableText;
    }

    public CancelReasons getCancellationReasons() {
        return cancellationReasons;
    }

    public void setCancellationReasons(CancelReasons cancellationReasons) {
        this.cancellationReasons = cancellationReasons;
    }

    public String getCancelledText() {
        return cancelledText;
    }

    public String getCancelPopupText() {
        return cancelPopupText;
    }

    public String getBookingURL() {
        return bookingURL;
    }

    /**
     * Writes bookingURL, not the "_u_r_l" field, which has its own setURL.
     */
    public void setBookingURL(String uRL) {
        bookingURL = uRL;
    }

    public int getModifiable() {
        return modifiable;
    }

    public void setModifiable(int modifiable) {
        this.modifiable = modifiable;
    }

    public String getModifiedFlag() {
        return modifiedFlag;
    }

    public void setModifiedFlag(String modifiedFlag) {
        this.modifiedFlag = modifiedFlag;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMapURL() {
        return mapURL;
    }

    public void setMapURL(String mapURL) {
        this.mapURL = mapURL;
    }

    public int getWaitlistNumber() {
        return waitlistNumber;
    }

    public void setWaitlistNumber(int waitlistNumber) {
        this.waitlistNumber = waitlistNumber;
    }

    public BookingTime getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(BookingTime bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getTimeSeated() {
        return timeSeated;
    }

    public void setTimeSeated(String timeSeated) {
        this.timeSeated = timeSeated;
    }

    public String getTimeFinished() {
        return timeFinished;
    }

    public void setTimeFinished(String timeFinished) {
        this.timeFinished = timeFinished;
    }

    public String getDinerCountryCodeNumeric() {
        return dinerCountryCodeNumeric;
    }

    public void setDinerCountryCodeNumeric(String dinerCountryCodeNumeric) {
        this.dinerCountryCodeNumeric = dinerCountryCodeNumeric;
    }

    public String getDinerPhone() {
        return dinerPhone;
    }

    public void setDinerPhone(String dinerPhone) {
        this.dinerPhone = dinerPhone;
    }

    public int getDinerCountryIdNumeric() {
        return dinerCountryIdNumeric;
    }

    public void setDinerCountryIdNumeric(int dinerCountryIdNumeric) {
        this.dinerCountryIdNumeric = dinerCountryIdNumeric;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getMessageFromRestaurant() {
        return messageFromRestaurant;
    }

    public void setMessageFromRestaurant(String messageFromRestaurant) {
        this.messageFromRestaurant = messageFromRestaurant;
    }

    public int getPartySize() {
        return partySize;
    }

    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getDinerFirstName() {
        return dinerFirstName;
    }

    public void setDinerFirstName(String dinerFirstName) {
        this.dinerFirstName = dinerFirstName;
    }

    public String getDinerLastName() {
        return dinerLastName;
    }

    public void setDinerLastName(String dinerLastName) {
        this.dinerLastName = dinerLastName;
    }

    public String getDinerEmail() {
        return dinerEmail;
    }

    public void setDinerEmail(String dinerEmail) {
        this.dinerEmail = dinerEmail;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPreviousOrderId() {
        return previousOrderId;
    }

    public void setPreviousOrderId(int previousOrderId) {
        this.previousOrderId = previousOrderId;
    }

    public int getIsBirthday() {
        return isBirthday;
    }

    public void setIsBirthday(int isBirthday) {
        this.isBirthday = isBirthday;
    }

    public int getIsAnniversary() {
        return isAnniversary;
    }

    public void setIsAnniversary(int isAnniversary) {
        this.isAnniversary = isAnniversary;
    }

    public int getIsFirsttime() {
        return isFirsttime;
    }

    public void setIsFirsttime(int isFirsttime) {
        this.isFirsttime = isFirsttime;
    }

    /**
     * Example: a stored 1 gives true, while 0 (also what a missing key leaves) or 2 gives false.
     */
    public boolean isBookingConfirmed() {
        return isBookingConfirmed == 1;
    }

    public String getURL() {
        return URL;
    }

    /**
     * Sets the field bound to "_u_r_l", which is distinct from the bookingURL that setBookingURL
     * writes.
     */
    public void setURL(String uRL) {
        URL = uRL;
    }

    public int getPastBookingFlag() {
        return pastBookingFlag;
    }

    public void setPastBookingFlag(int pastBookingFlag) {
        this.pastBookingFlag = pastBookingFlag;
    }

    public String getZomatoTimimgs() {
        return zomatoTimimgs;
    }

    public void setZomatoTimimgs(String zomatoTimimgs) {
        this.zomatoTimimgs = zomatoTimimgs;
    }

    /**
     * Wraps one booking under "booking". The booking-history model parses its "bookings" array as
     * a list of these and unwraps each one.
     */
    public static class BookingContainer implements Serializable {

        @Expose
        @SerializedName("booking")
        public BookingDetails booking;


        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * Same shape as BookingContainer, but for a body whose booking sits under "response".
     */
    public static class ResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        public BookingDetails booking;


        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * Unwraps a booking found under "upcoming_booking"; booking is null when that key is absent.
     */
    public static class UpcomingBookingContainer implements Serializable {

        @Expose
        @SerializedName("upcoming_booking")
        public BookingDetails booking;


        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }

}
