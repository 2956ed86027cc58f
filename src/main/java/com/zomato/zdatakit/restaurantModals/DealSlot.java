/*
 * Describes one bookable time slot as Gson reads it: its time and display texts, a deal flag, a
 * status code and a slot status string. Deal keys arrive as a list of wrapper objects under
 * "deal_keys". getDealKeys unwraps them into plain strings, and setDealKeys wraps strings back.
 * The isSlot checks each compare slotStatus, ignoring case, against one fixed status word, and
 * Container wraps a single slot under the "dealslot" key.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DealSlot implements Serializable {

    @Expose
    @SerializedName("has_deal")
    private Boolean hasDeal;
    @Expose
    @SerializedName("req_params")
    private ReqParams reqParams;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("status_text")
    private String statusText;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("display_time")
    private String displayTime;
    @Expose
    @SerializedName("display_sub_text")
    private String displaySubText;
    @Expose
    @SerializedName("slot_status")
    private String slotStatus;

    @Expose
    @SerializedName("deal_keys")
    private ArrayList<DealKeysContainer> dealKeysContainer = new ArrayList<>();
    private ArrayList<String> listDealKeys;


    public ArrayList<String> getDealKeys() {
        // Both a null and an empty container list give null, not an empty list, so callers have to
        // check for null.
        if (dealKeysContainer == null || dealKeysContainer.size() == 0) {
            return null;
        }
        // A fresh list replaces the previous one on each call, so a list returned earlier is not
        // changed by later calls. Null containers and null keys are skipped, so [{"key":"a"},
        // null, {"key":null}] yields ["a"].
        listDealKeys = new ArrayList<>(dealKeysContainer.size());
        for(int i = 0; i < dealKeysContainer.size() ; i++){
            if(dealKeysContainer.get(i) != null && dealKeysContainer.get(i).getDealKey() != null){
                listDealKeys.add(dealKeysContainer.get(i).getDealKey());
            }
        }
        return listDealKeys;
    }

    public String getDisplaySubText() {
        return displaySubText;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public Boolean getHasDeal() {
        return hasDeal;
    }

    public ReqParams getReqParams() {
        return reqParams;
    }

    public String getSlotStatus() {
        return slotStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTime() {
        return time;
    }

    public boolean isSlotAvailable() {
        // equalsIgnoreCase returns false for a null slotStatus, so all five checks are false until
        // a status is set. "AVAILABLE" matches here as well.
        return SLOT_STATUS_AVAILABLE.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotClosingTime() {
        return SLOT_STATUS_CLOSING_TIME.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotFull() {
        return SLOT_STATUS_FULL.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotOpeningTime() {
        return SLOT_STATUS_OPENING_TIME.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotUnavailable() {
        return SLOT_STATUS_NOT_AVAILABLE.equalsIgnoreCase(slotStatus);
    }

    public void setDealKeys(ArrayList<String> dealKeys) {

        // Null sets the container list to null, after which getDealKeys returns null. Null strings
        // in a non-null list are wrapped as they are and later skipped by getDealKeys.
        if (dealKeys == null) {
            dealKeysContainer = null;
            return;
        }
        ArrayList<DealKeysContainer> temp = new ArrayList<>(dealKeys.size());

        for (String dealKey : dealKeys) {
            DealKeysContainer dealKeyContainer = new DealKeysContainer();
            dealKeyContainer.setDealKey(dealKey);
            temp.add(dealKeyContainer);
        }

        dealKeysContainer = temp;
    }

    public void setDisplaySubText(String displaySubText) {
        this.displaySubText = displaySubText;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public void setReqParams(ReqParams reqParams) {
        this.reqParams = reqParams;
    }

    public void setSlotStatus(String slotStatus) {
        this.slotStatus = slotStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Status words that the isSlot checks compare against, ignoring case.
     */
    private final String SLOT_STATUS_AVAILABLE = "available";
    private final String SLOT_STATUS_NOT_AVAILABLE = "not_available";
    private final String SLOT_STATUS_OPENING_TIME = "opening_time";
    private final String SLOT_STATUS_CLOSING_TIME = "closing_time";
    private final String SLOT_STATUS_FULL = "full";

    /**
     * Non-static inner class holding one deal key under "key"; setDealKeys creates these from
     * inside a DealSlot.
     */
    public class DealKeysContainer implements Serializable {

        @Expose
        @SerializedName("key")
        private String dealKey;

        public String getDealKey() {
            return dealKey;
        }

        public void setDealKey(String dealKey) {
            this.dealKey = dealKey;
        }
    }

    /**
     * Request parameters read from "req_params". The "RestaurantLocationId" key is mixed case,
     * unlike the other keys here.
     */
    public class ReqParams implements Serializable {

        @Expose
        @SerializedName("RestaurantLocationId")
        private Integer restaurantLocationId;
        @Expose
        @SerializedName("correlation_data")
        private String correlationData;

    }

    /**
     * Wrapper that holds a single slot under the JSON key "dealslot".
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("dealslot")
        private DealSlot dealSlot;

        public DealSlot getDealSlot() {
            return dealSlot;
        }

        public void setDealSlot(DealSlot dealSlot) {
            this.dealSlot = dealSlot;
        }
    }

}
