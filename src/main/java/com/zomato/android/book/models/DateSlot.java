/*
 * Describes one bookable date: its date string, party-size bounds, deal flag, status, deal keys
 * and deal slots. Deal keys and deal slots come from JSON as lists of wrappers. Their getters
 * unwrap them into new lists stored in public fields, skipping null wrappers and empty ones, and
 * return null when there are no wrappers. Container wraps a whole DateSlot so a list of them can
 * be bound under "dateslot" keys.
 */
package com.zomato.android.book.models;

import com.zomato.zdatakit.restaurantModals.DealSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class DateSlot implements Serializable {
    /**
     * Wraps one deal key read from the JSON "key" field and serves as the element type of
     * dealKeysContainers.
     */
    public class DealKeysContainer implements Serializable{
        /**
         * Get the deal key
         */
        public String getDealKey() {
            return dealKey;
        }

        /**
         * Set the deal key
         */
        public void setDealKey(String val) {
            dealKey = val;
        }

        @Expose
        @SerializedName("key")
        private String dealKey;

    }

    /**
     * Static, so instances exist on their own; CheckAvailabilityResponse keeps a list of these and
     * unwraps each with getDateSlot.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("dateslot")
        private DateSlot dateSlot;

        public DateSlot getDateSlot() {
            return dateSlot;
        }

        public void setDateSlot(DateSlot dateSlot) {
            this.dateSlot = dateSlot;
        }
    }

    /**
     * Get the date
     */
    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Not bound from JSON and never set in this class; it stays null unless assigned from outside.
     */
    public Date dateValue; // internal Date Object

    /**
     * Get the date
     */
    public String getDate() {
        return date;
    }

    /**
     * Get the deal keys
     */

    @Expose
    @SerializedName("deal_keys")
    private ArrayList<DealKeysContainer> dealKeysContainers = new ArrayList<>();
    /**
     * Public, and overwritten by each getDealKeys call with a new list; writing to it doesn't
     * change dealKeysContainers.
     */
    public ArrayList<String> dealKeys;

    /**
     * Get the deal keys
     */

    public ArrayList<String> getDealKeys() {
        // Null, not an empty list, when there are no containers.
        if(dealKeysContainers==null||dealKeysContainers.isEmpty())return null;
        dealKeys = new ArrayList<String>(dealKeysContainers.size());
        for (int i=0;i<dealKeysContainers.size();i++){
            if(dealKeysContainers.get(i)!=null&&dealKeysContainers.get(i).getDealKey()!=null){
                dealKeys.add(dealKeysContainers.get(i).getDealKey());
            }
        }
        return dealKeys;
    }

    /**
     * Example: setDealKeys(["a", null, "b"]) stores three containers, and getDealKeys then returns
     * ["a", "b"] because the null key is skipped. Only null input clears the containers; an empty
     * list also makes getDealKeys return null.
     */
    public void setDealKeys(ArrayList<String> keys) {
        if(keys==null){
            dealKeysContainers=null;
            return;
        }
        ArrayList<DealKeysContainer> list = new ArrayList<>(keys.size());
        for (String key : keys){
            DealKeysContainer container = new DealKeysContainer();
            container.setDealKey(key);
            list.add(container);
        }
        dealKeysContainers = list;
    }

    /**
     * Get the Max Party Size
     */

    @Expose
    @SerializedName("max_ps")
    private int maxPartySize;

    /**
     * Get the max party size
     */

    public int getMaxPartySize() {
        return maxPartySize;
    }

    /**
     * Get the Min Party Size
     */

    @Expose
    @SerializedName("min_ps")
    private int minPartySize;

    /**
     * Get the minimum party size
     */

    public int getMinPartySize() {
        return minPartySize;
    }

    /**
     * Does this date slot have a deal
     */
    @Expose
    @SerializedName("has_deal")
    private Boolean hasDeal;

    /**
     * Bookability of the specific date
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Get the status
     */
    public Integer getStatus() {
        // Integer, so null when the JSON has no status key.
        return status;
    }

    /**
     * Get a list of the deal slots
     */

    @Expose
    @SerializedName("dealslots")
    private ArrayList<DealSlot.Container> dealSlotsContainers = new ArrayList<>();
    /**
     * Public, and rebuilt on each getDealSlots call like dealKeys.
     */
    public ArrayList<DealSlot> dealSlots;

    public ArrayList<DealSlot> getDealSlots() {
        if(dealSlotsContainers==null||dealSlotsContainers.isEmpty())return null;
        dealSlots = new ArrayList<DealSlot>(dealSlotsContainers.size());
        for (int i=0;i<dealSlotsContainers.size();i++){
            if(dealSlotsContainers.get(i)!=null&&dealSlotsContainers.get(i).getDealSlot()!=null){
                dealSlots.add(dealSlotsContainers.get(i).getDealSlot());
            }
        }
        return dealSlots;
    }

    /**
     * @param keys the deal slots
     */
    public void setDealSlots(ArrayList<DealSlot> keys) {
        // Has no null check, unlike setDealKeys: a null argument throws NullPointerException on
        // keys.size().
        ArrayList<DealSlot.Container> list = new ArrayList<>(keys.size());
        for (DealSlot key : keys){
            DealSlot.Container container = new DealSlot.Container();
            container.setDealSlot(key);
            list.add(container);

        }
        dealSlotsContainers = list;
    }

    /**
     * @param val the hasDeal
     */
    public void setHasDeal(Boolean val) {
        this.hasDeal = val;
    }

    /**
     * @param val on status
     */
    public void setStatus(Integer val) {
        this.status = val;
    }

    /**
     * @param val the date
     */
    public void setDate(String val) {
        this.date = val;
    }

}
