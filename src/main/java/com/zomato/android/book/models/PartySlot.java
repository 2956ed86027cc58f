/*
 * Maps a party-size entry from JSON, where deal keys and deal slots arrive as lists of wrapper
 * objects (a "key" object and a DealSlot.Container). The getters unwrap these into plain
 * ArrayLists, and the setters wrap plain lists back. Callers therefore work with strings and
 * DealSlot objects, while the annotated fields keep the JSON shape. Each getter call rebuilds its
 * public result field from the containers.
 */
package com.zomato.android.book.models;

import com.zomato.zdatakit.restaurantModals.DealSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Party-size entry with its deal keys and deal slots. Like the other models here, it is
 * Serializable.
 */
public class PartySlot implements Serializable {

    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("has_deal")
    @Expose
    private Boolean hasDeal;

    @SerializedName("deal_keys")
    @Expose
    private ArrayList<DealKeysContainer> dealKeyContainers = new ArrayList<>();
    /**
     * Written only by getDealKeys, which replaces it on every call. It has no JSON annotation.
     */
    public ArrayList<String> dealKeys;

    @SerializedName("dealslots")
    @Expose
    private ArrayList<DealSlot.Container> dealSlotContainers = new ArrayList<>();
    public ArrayList<DealSlot> dealSlots;

    /**
     * Returns null, not an empty list, when there are no containers. Otherwise it builds a new
     * list and skips null containers and null keys: containers holding "a", a null key and "b"
     * give ["a", "b"], in a list created with capacity 3 that holds 2.
     */
    public ArrayList<String> getDealKeys() {
        if (dealKeyContainers == null || dealKeyContainers.size() == 0)
            return null;

        dealKeys = new ArrayList<>(dealKeyContainers.size());
        for (int i = 0; i < dealKeyContainers.size(); i++) {
            if (dealKeyContainers.get(i) == null || dealKeyContainers.get(i).getDealKey() == null)
                continue;

            dealKeys.add(dealKeyContainers.get(i).getDealKey());
        }

        return dealKeys;
    }

    /**
     * Unwraps DealSlot.Container entries the same way getDealKeys does. It rebuilds dealSlots on
     * every call and returns null for a null or empty container list.
     */
    public ArrayList<DealSlot> getDealSlots() {
        if (dealSlotContainers == null || dealSlotContainers.size() == 0)
            return null;

        dealSlots = new ArrayList<>(dealSlotContainers.size());
        for (int i = 0; i < dealSlotContainers.size(); i++) {
            if (dealSlotContainers.get(i) == null || dealSlotContainers.get(i).getDealSlot() == null)
                continue;

            dealSlots.add(dealSlotContainers.get(i).getDealSlot());
        }

        return dealSlots;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * A null argument sets the containers to null, so getDealKeys then returns null. Null keys are
     * wrapped as they are and later dropped by getDealKeys, so setDealKeys of ["a", null] reads
     * back as ["a"].
     */
    public void setDealKeys(ArrayList<String> dealKeys) {
        if (dealKeys == null) {
            this.dealKeyContainers = null;
            return;
        }

        ArrayList<DealKeysContainer> containers = new ArrayList<>(dealKeys.size());
        for (String key : dealKeys) {
            DealKeysContainer container = new DealKeysContainer();
            container.setDealKey(key);
            containers.add(container);
        }
        this.dealKeyContainers = containers;
    }

    /**
     * Wraps each slot in a new DealSlot.Container. Null input clears the containers, and null
     * slots are kept here but skipped by getDealSlots.
     */
    public void setDealSlots(ArrayList<DealSlot> dealSlots) {
        if (dealSlots == null) {
            this.dealSlotContainers = null;
            return;
        }

        ArrayList<DealSlot.Container> containers = new ArrayList<>(dealSlots.size());
        for (DealSlot slot : dealSlots) {
            DealSlot.Container container = new DealSlot.Container();
            container.setDealSlot(slot);
            containers.add(container);
        }
        this.dealSlotContainers = containers;
    }

    public void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * This is a non-static inner class, so the instances that setDealKeys creates belong to this
     * PartySlot.
     */
    public class DealKeysContainer implements Serializable {
        @SerializedName("key")
        @Expose
        private String dealKey;

        public String getDealKey() {
            return dealKey;
        }

        public void setDealKey(String dealKey) {
            this.dealKey = dealKey;
        }
    }

    /**
     * JSON wrapper whose single "partyslot" key holds one PartySlot. It follows the same pattern
     * as the deal slot and time slot containers.
     */
    public static class Container implements Serializable {

        @SerializedName("partyslot")
        @Expose
        private PartySlot partySlot;

        public PartySlot getPartySlot() {
            return partySlot;
        }

        public void setPartySlot(PartySlot partySlot) {
            this.partySlot = partySlot;
        }
    }
}
