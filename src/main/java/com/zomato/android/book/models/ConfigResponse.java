/*
 * Holds the booking configuration bound from JSON: book-button texts, phone country data,
 * party-size limits, reservation timing, the restaurant, the user, sources, slot sessions, request
 * parameters and several integer flags. Sources and slot sessions arrive as lists of wrapper
 * objects. Their getters build a fresh unwrapped list on each call, skipping null wrappers and
 * wrappers with no item, and their setters wrap items back one container per item. Empty input
 * differs between the two: getSourcesList yields an empty list, while getSlotSessions yields null.
 * Only the additional-request flag has a boolean view; the other int flags are returned raw.
 */
package com.zomato.android.book.models;

import com.library.zomato.ordering.data.Restaurant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigResponse implements Serializable {
    /**
     * Public string constants; nothing in this class compares slotType against them.
     */
    public static final String SESSION = "session";
    public static final String TIMESLOT = "timeslot";
    @Expose
    @SerializedName("book_button_heading")
    private String bookButtonHeading;
    @Expose
    @SerializedName("book_button_subheading")
    private String bookButtonSubheading;
    @Expose
    @SerializedName("country_flag")
    private String countryFlagUrl;
    /**
     * Integer rather than int, so a missing key leaves null and callers that unbox it must check
     * first.
     */
    @Expose
    @SerializedName("default_max_party_size")
    private Integer defaultMaxPartySize;
    @Expose
    @SerializedName("default_min_party_size")
    private Integer defaultMinPartySize;
    /**
     * Kept as an Integer with no boolean helper, so callers compare the value themselves and must
     * allow for null.
     */
    @Expose
    @SerializedName("is_phone_verification_required")
    private Integer isPhoneVerificationRequired;
    @Expose
    @SerializedName("max_advance_reservation")
    private String maxAdvanceReservation;
    @Expose
    @SerializedName("phone_country_code")
    private String phoneCountryCode;
    @Expose
    @SerializedName("phone_country_id")
    private Integer phoneCountryId;
    @Expose
    @SerializedName("phone_iso_code")
    private String phoneIsoCode;
    @Expose
    @SerializedName("reservation_lead_time")
    private String reservationLeadTime;
    @Expose
    @SerializedName("reservation_slot_span")
    private Integer reservationSlotSpan;
    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;
    @Expose
    @SerializedName("restaurant_notice")
    private String restaurantNotice;
    @Expose
    @SerializedName("slot_type")
    private String slotType;
    @Expose
    @SerializedName("user")
    private User user;
    /**
     * Plain ints default to 0 when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("userdetails_modifiable")
    private int userDetailsModifiable;
    @Expose
    @SerializedName("is_additional_request_required")
    private int additionalRequestRequired;
    @Expose
    @SerializedName("requires_slotlock")
    private int requiresSlotlock;
    /**
     * Public and initialised to an empty list; setSourcesList can replace it with null, which
     * getSourcesList handles.
     */
    @Expose
    @SerializedName("sources")
    public ArrayList<Sources.Container> sourcesContainers = new ArrayList<>();
    /**
     * Overwritten by every getSourcesList call; it holds the last returned list and nothing else
     * here reads it.
     */
    private ArrayList<Sources> listSources;

    /**
     * One named request parameter with a label and a list of label/value options, bound from each
     * entry of "req_params".
     */
    public class RequestParam implements Serializable {
        @Expose
        @SerializedName("options")
        private List<Option> options = new ArrayList<>();
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("label")
        private String label;

        public List<Option> getOptions() {
            return options;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        /**
         * A label/value pair of strings; either is null when its key is missing.
         */
        public class Option implements Serializable {
            @Expose
            @SerializedName("label")
            private String label;
            @Expose
            @SerializedName("value")
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
    /**
     * Starts empty; setSlotSessions(null) sets it to null, which getSlotSessions treats as empty.
     */
    @Expose
    @SerializedName("slot_sessions")
    private List<SlotSession.Container> slotSessionsContainer = new ArrayList<>();
    private ArrayList<SlotSession> listSlotSessions;
    /**
     * Defaults to an empty list, but setReqParams stores whatever it receives, null included.
     */
    @Expose
    @SerializedName("req_params")
    private List<RequestParam> reqParams = new ArrayList<>();

    /**
     * @return the slot type
     */

    public String getSlotType() {
        return slotType;
    }

    /**
     * @return the sources list
     */

    public ArrayList<Sources> getSourcesList() {

        // With no containers, this returns a new empty list.
        if(sourcesContainers==null||sourcesContainers.isEmpty()){
            listSources = new ArrayList<Sources>();
            return listSources;
        }
        // Sized to the container count, so it holds at most that many items. Example: three
        // containers with one null give two Sources.
        listSources = new ArrayList<Sources>(sourcesContainers.size());

        for (Sources.Container container : sourcesContainers){
            if(container!=null&&container.getSources()!=null)listSources.add(container.getSources());
        }
        return listSources;
    }

    /**
     * A null or empty argument sets the containers to null, after which getSourcesList returns an
     * empty list.
     */
    public void setSourcesList(ArrayList<Sources> val) {
        if(val==null||val.isEmpty()){
            sourcesContainers=null;
            return;
        }
        // Each element, null included, gets its own new container, and the old container list is
        // replaced rather than added to.
        ArrayList<Sources.Container> list = new ArrayList<>(val.size());

        for (Sources sources : val){
            Sources.Container container = new Sources.Container();
            container.setSources(sources);
            list.add(container);
        }
        sourcesContainers = list;
    }

    /**
     * @return the requires slotlock
     */
    public int getRequiresSlotlock() {
        // Returned raw; no method here turns it into a boolean.
        return requiresSlotlock;
    }

    /**
     * @param requiresSlotlock the slotlock
     */
    public void setRequiresSlotlock(int requiresSlotlock) {
        this.requiresSlotlock = requiresSlotlock;
    }

    /**
     * @param slotType the slot type
     */

    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

    public List<SlotSession> getSlotSessions() {
        // Returns null rather than an empty list when there are no containers, unlike
        // getSourcesList, so callers must check for null.
        if(slotSessionsContainer==null||slotSessionsContainer.size()==0)return null;
        listSlotSessions = new ArrayList<SlotSession>(slotSessionsContainer.size());
        // Walks by index and skips null wrappers and wrappers holding no session. The result is a
        // new list, so edits to it don't change slotSessionsContainer.
        for (int i=0;i<slotSessionsContainer.size();i++){
            if(slotSessionsContainer.get(i)!=null&&slotSessionsContainer.get(i).getSlotSession()!=null){
                listSlotSessions.add(slotSessionsContainer.get(i).getSlotSession());
            }
        }
        return listSlotSessions;
    }

    public void setSlotSessions(ArrayList<SlotSession> slotsessions) {
        // Only null clears the containers; an empty list leaves an empty container list, which
        // getSlotSessions still reports as null.
        if(slotsessions==null){
            slotSessionsContainer=null;
            return;
        }
        slotSessionsContainer = new ArrayList<>(slotsessions.size());
        for(SlotSession session : slotsessions){
            SlotSession.Container container = new SlotSession.Container();
            container.setSlotSession(session);
            slotSessionsContainer.add(container);
        }
    }

    public List<RequestParam> getReqParams() {
        return reqParams;
    }

    public void setReqParams(List<RequestParam> reqParams) {
        this.reqParams = reqParams;
    }

    /**
     * @return The bookButtonHeading
     */
    public String getBookButtonHeading() {
        return bookButtonHeading;
    }

    /**
     * @param bookButtonText The book_button_heading
     */
    public void setBookButtonHeading(String bookButtonText) {
        this.bookButtonHeading = bookButtonText;
    }

    /**
     * @return The bookButtonSubheading
     */
    public String getBookButtonSubheading() {
        return bookButtonSubheading;
    }

    /**
     * @param bookButtonSubheading The book_button_subheading
     */
    public void setBookButtonSubheading(String bookButtonSubheading) {
        this.bookButtonSubheading = bookButtonSubheading;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }

    /**
     * @return The defaultMaxPartySize
     */
    public Integer getDefaultMaxPartySize() {
        // Null when the JSON had no default_max_party_size; no fallback value is applied here.
        return defaultMaxPartySize;
    }

    /**
     * @param defaultMaxPartySize The default_max_party_size
     */
    public void setDefaultMaxPartySize(Integer defaultMaxPartySize) {
        this.defaultMaxPartySize = defaultMaxPartySize;
    }

    /**
     * @return The defaultMinPartySize
     */
    public Integer getDefaultMinPartySize() {
        // Null when the JSON had no default_min_party_size; no fallback value is applied here.
        return defaultMinPartySize;
    }

    /**
     * @param defaultMinPartySize The default_min_party_size
     */
    public void setDefaultMinPartySize(Integer defaultMinPartySize) {
        this.defaultMinPartySize = defaultMinPartySize;
    }

    /**
     * @return The isPhoneVerificationRequired
     */
    public Integer getIsPhoneVerificationRequired() {
        return isPhoneVerificationRequired;
    }

    /**
     * @param isPhoneVerificationRequired The is_phone_verification_required
     */
    public void setIsPhoneVerificationRequired(Integer isPhoneVerificationRequired) {
        this.isPhoneVerificationRequired = isPhoneVerificationRequired;
    }

    /**
     * @return The maxAdvanceReservation
     */
    public String getMaxAdvanceReservation() {
        // The raw string from JSON; it is not parsed into a number or time here.
        return maxAdvanceReservation;
    }

    /**
     * @param maxAdvanceReservation The max_advance_reservation
     */
    public void setMaxAdvanceReservation(String maxAdvanceReservation) {
        this.maxAdvanceReservation = maxAdvanceReservation;
    }

    /**
     * @return The phoneCountryCode
     */
    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    /**
     * @param phoneCountryCode The phone_country_code
     */
    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    /**
     * @return The phoneCountryId
     */
    public Integer getPhoneCountryId() {
        return phoneCountryId;
    }

    /**
     * @param phoneCountryId The phone_country_id
     */
    public void setPhoneCountryId(Integer phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    /**
     * @return The phoneIsoCode
     */
    public String getPhoneIsoCode() {
        return phoneIsoCode;
    }

    /**
     * @param phoneIsoCode The phone_iso_code
     */
    public void setPhoneIsoCode(String phoneIsoCode) {
        this.phoneIsoCode = phoneIsoCode;
    }

    /**
     * @return The reservationLeadTime
     */
    public String getReservationLeadTime() {
        // The raw string from JSON; it is not parsed into a number or time here.
        return reservationLeadTime;
    }

    /**
     * @param reservationLeadTime The reservation_lead_time
     */
    public void setReservationLeadTime(String reservationLeadTime) {
        this.reservationLeadTime = reservationLeadTime;
    }

    /**
     * @return The reservationSlotSpan
     */
    public Integer getReservationSlotSpan() {
        // Integer, so null when its key is missing.
        return reservationSlotSpan;
    }

    /**
     * @param reservationSlotSpan The reservation_slot_span
     */
    public void setReservationSlotSpan(Integer reservationSlotSpan) {
        this.reservationSlotSpan = reservationSlotSpan;
    }

    /**
     * @return The restaurant
     */
    public Restaurant getRestaurant() {
        return restaurant;
    }

    /**
     * @param restaurant The restaurant
     */
    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * @return The restaurantNotice
     */
    public String getRestaurantNotice() {
        return restaurantNotice;
    }

    /**
     * @param restaurantNotice The restaurant_notice
     */
    public void setRestaurantNotice(String restaurantNotice) {
        this.restaurantNotice = restaurantNotice;
    }

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return userDetailsModifiable
     */
    public int getUserDetailsModifiable() {
        // Returned as the raw int; no method here turns it into a boolean.
        return userDetailsModifiable;
    }

    /**
     * @param userDetailsModifiable The userdetails_modifiable
     */
    public void setUserDetailsModifiable(int userDetailsModifiable) {
        this.userDetailsModifiable = userDetailsModifiable;
    }

    /**
     * @return additionalRequestRequired
     */
    public int getAdditionalRequestRequired() {
        return additionalRequestRequired;
    }

    /**
     * @return true if additionalRequestRequired is 1
     */
    public boolean isAdditionalRequestRequired() {
        // True only when the stored value is exactly 1; the default 0 and any other number give
        // false. It reads through getAdditionalRequestRequired, so the two always agree.
        return getAdditionalRequestRequired() == 1;
    }

    /**
     * Stores any int; only 1 later counts as required.
     */
    public void setAdditionalRequestRequired(int additionalRequestRequired) {
        this.additionalRequestRequired = additionalRequestRequired;
    }
}
