/*
 * Carries an availability reply for a booking: conditions, seating areas, party-size limits, a
 * note, date slots, deals, party slots, a snippet popup and restaurant info. Conditions, date
 * slots, deals and party slots arrive from JSON as lists of wrapper objects. Each of their getters
 * unwraps them into a fresh list of plain items, dropping null wrappers and wrappers holding
 * nothing, and the setters for conditions and party slots wrap items back one container each.
 * Empty input differs by getter: getConditions gives an empty list, while getDateSlots, getDeals
 * and getPartyslots give null.
 */
package com.zomato.android.book.models;

import com.zomato.ui.lib.snippets.SnippetResponseData;

import booking.model.BaseBookingResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckAvailabilityResponse extends BaseBookingResponse implements Serializable {
    /**
     * Restaurant details bound from "res_info"; countryId is an Integer, so it is null when its
     * key is missing.
     */
    public class ResInfo implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("country_id")
        private Integer countryId;
        @Expose
        @SerializedName("is24_hour")
        private Boolean is24Hour;
        @Expose
        @SerializedName("page_size")
        private Integer pageSize;
        @Expose
        @SerializedName("slot_size")
        private Integer slotSize;

        /**
         * @return The id
         */
        public String getId() {
            return id;
        }

        public Integer getCountryId() {
            return countryId;
        }

        /**
         * @param id The id
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }
    }

    /**
     * Wraps the snippet list sent under "snippet_popup"; the list is null until set or bound.
     */
    public class PopupData implements Serializable {
        @Expose
        @SerializedName("snippets")
        public List<SnippetResponseData> snippets;
    }

    /**
     * Starts as an empty list, but setConditions can set it to null, which getConditions treats
     * the same as empty.
     */
    @Expose
    @SerializedName("conditions")
    private ArrayList<Conditions.Container> conditionsContainer = new ArrayList<>();
    /**
     * Rebuilt by each getConditions call; it holds the last result and nothing else here reads it.
     */
    private ArrayList<Conditions> listConditions;

    public ArrayList<Conditions> getConditions() {
        // Returns a new empty list, not null, and leaves listConditions unchanged.
        if(conditionsContainer==null||conditionsContainer.isEmpty()){
            return new ArrayList<>();
        }
        // A new list each call, so changes to the returned list never reach conditionsContainer.
        // Example: containers [A, null, a wrapper holding null] give a one-item list with A's
        // conditions.
        listConditions = new ArrayList<Conditions>(conditionsContainer.size());

        for (Conditions.Container container : conditionsContainer){
            if(container!=null&&container.getConditions()!=null)listConditions.add(container.getConditions());
        }
        return listConditions;
    }

    public void setConditions(ArrayList<Conditions> val) {
        // Null and empty input are both stored as null rather than as an empty list.
        if(val==null||val.isEmpty()){
            conditionsContainer=null;
            return;
        }
        ArrayList<Conditions.Container> list = new ArrayList<>(val.size());

        for (Conditions conditions : val){
            Conditions.Container container = new Conditions.Container();
            container.setConditions(conditions);
            list.add(container);
        }
        conditionsContainer = list;
    }

    /**
     * Get the seating areas for the rest if any
     */
    @Expose
    @SerializedName("seating_areas")
    private ArrayList<SeatingArea> seatingAreas = new ArrayList<>();

    /**
     * Get max party size for the rest if any
     */
    @Expose
    @SerializedName("default_max_party_size")
    public int maxPartySize;

    /**
     * Get max party size for the rest if any
     */

    public int getMaxPartySize() {
        return maxPartySize;
    }

    /**
     * Get min party size for the rest if any
     */
    @Expose
    @SerializedName("default_min_party_size")
    public int minPartySize;

    /**
     * Get min party size for the rest if any
     */

    public int getMinPartySize() {
        return minPartySize;
    }

    /**
     *  Get the note to the user.
     */
    @Expose
    @SerializedName("note")
    private String note;

    /**
     * Get the note to the user.
     */
    public String getNote() {
        return note;
    }

    /**
     * Get a list of all the date slots
     */

    @Expose
    @SerializedName("dateslots")
    private List<DateSlot.Container> dateslotsContainer = new ArrayList<>();
    private ArrayList<DateSlot> listDateSlots;

    /**
     * Get a list of all the date slots
     */

    public ArrayList<DateSlot> getDateSlots() {
        // Null, not an empty list, when there are no containers, so callers must check. Two
        // containers where one holds no date slot give a one-item list.
        if(dateslotsContainer==null||dateslotsContainer.size()==0)return null;
        listDateSlots = new ArrayList<DateSlot>(dateslotsContainer.size());

        for (int i=0;i<dateslotsContainer.size();i++){
            if(dateslotsContainer.get(i)!=null&&dateslotsContainer.get(i).getDateSlot()!=null){
                listDateSlots.add(dateslotsContainer.get(i).getDateSlot());
            }
        }
        return listDateSlots;
    }

    /**
     * Get a list of all the deals
     */

    @Expose
    @SerializedName("deals")
    private ArrayList<Deal.Container> dealsContainer = new ArrayList<>();
    private ArrayList<Deal> listDeals;

    /**
     * Get a list of all the deals
     */

    public ArrayList<Deal> getDeals() {
        // Same unwrapping as getDateSlots: null when there are no containers, with null wrappers
        // and empty wrappers skipped.
        if(dealsContainer==null||dealsContainer.size()==0)return null;
        listDeals = new ArrayList<Deal>(dealsContainer.size());

        for (int i=0;i<dealsContainer.size();i++){
            if(dealsContainer.get(i)!=null&&dealsContainer.get(i).getDeal()!=null){
                listDeals.add(dealsContainer.get(i).getDeal());
            }
        }
        return listDeals;
    }

    /**
     * Starts as a non-null empty PopupData, so getPopupData returns null only after it is replaced
     * by null.
     */
    @Expose
    @SerializedName("snippet_popup")
    private PopupData popupData = new PopupData();

    public PopupData getPopupData() {
        return popupData;
    }

    public void setPopupData(PopupData popupData) {
        this.popupData = popupData;
    }

    @Expose
    @SerializedName("res_info")
    private ResInfo resInfo;

    @Expose
    @SerializedName("req_params")
    private Object reqParams;

    /**
     * Get a list of all the partyslots
     */

    @Expose
    @SerializedName("partyslots")
    private ArrayList<PartySlot.Container> partyslotsContainer=new ArrayList<>();
    private ArrayList<PartySlot> listPartySlots;

    /**
     * Get a list of all the partyslots
     */

    public ArrayList<PartySlot> getPartyslots() {
        // Null when there are no containers, like getDateSlots.
        if(partyslotsContainer==null||partyslotsContainer.size()==0)return null;
        listPartySlots = new ArrayList<PartySlot>(partyslotsContainer.size());

        for (int i=0;i<partyslotsContainer.size();i++){
            if(partyslotsContainer.get(i)!=null&&partyslotsContainer.get(i).getPartySlot()!=null){
                listPartySlots.add(partyslotsContainer.get(i).getPartySlot());
            }
        }
        return listPartySlots;
    }

    public void setPartyslots(ArrayList<PartySlot> partyslots) {
        // Only null clears the containers; an empty list gives an empty container list, which
        // getPartyslots still reports as null. Each slot, null ones included, gets its own new
        // container.
        if(partyslots==null){
            partyslotsContainer = null;
            return;
        }
        partyslotsContainer = new ArrayList<>(partyslots.size());
        for(PartySlot partySlot : partyslots){
            PartySlot.Container container = new PartySlot.Container();
            container.setPartySlot(partySlot);
            partyslotsContainer.add(container);

        }
    }
}
