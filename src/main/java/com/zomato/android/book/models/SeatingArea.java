/*
 * Maps one seating area name to its time slots. The JSON carries the slots as TimeSlot.Container
 * wrappers. getTimeSlots unwraps them into a fresh list on each call, and setTimeSlots wraps a
 * plain list back.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatingArea implements Serializable {

    @SerializedName("seating_area")
    @Expose
    private String seatingArea;

    @SerializedName("timeslots")
    @Expose
    private ArrayList<TimeSlot.Container> timeslotsContainer = new ArrayList<>();
    /**
     * Has no JSON annotation and is rewritten by each getTimeSlots call.
     */
    private ArrayList<TimeSlot> listTimeSlots;

    public String getSeatingArea() {
        return seatingArea;
    }

    /**
     * Returns null for a null or empty container list. Otherwise it skips null containers and
     * containers with no slot, so three containers with one empty yield two slots.
     */
    public ArrayList<TimeSlot> getTimeSlots() {
        if (timeslotsContainer == null || timeslotsContainer.size() == 0)
            return null;

        listTimeSlots = new ArrayList<>(timeslotsContainer.size());
        for (int i = 0; i < timeslotsContainer.size(); i++) {
            if (timeslotsContainer.get(i) == null || timeslotsContainer.get(i).getTimeSlot() == null)
                continue;

            listTimeSlots.add(timeslotsContainer.get(i).getTimeSlot());
        }

        return listTimeSlots;
    }

    public void setSeatingArea(String seatingArea) {
        this.seatingArea = seatingArea;
    }

    /**
     * Null input clears the containers, so getTimeSlots then returns null. Null slots are wrapped
     * here and then dropped by the getter.
     */
    public void setTimeSlots(ArrayList<TimeSlot> timeSlots) {
        if (timeSlots == null) {
            this.timeslotsContainer = null;
            return;
        }

        ArrayList<TimeSlot.Container> containers = new ArrayList<>(timeSlots.size());
        for (TimeSlot slot : timeSlots) {
            TimeSlot.Container container = new TimeSlot.Container();
            container.setTimeSlot(slot);
            containers.add(container);
        }
        this.timeslotsContainer = containers;
    }

}
