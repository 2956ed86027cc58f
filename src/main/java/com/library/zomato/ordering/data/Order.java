package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/** The lines of a placed order. */
public class Order implements Serializable {

    @SerializedName("all_items")
    @Expose
    private ArrayList<OrderItem.Container> allItems;

    public ArrayList<OrderItem.Container> getAllItems() {
        return allItems;
    }

    public void setAllItems(ArrayList<OrderItem.Container> allItems) {
        this.allItems = allItems;
    }

    /** Extra lines such as tip or donation, each carrying its type. */
    @SerializedName("misc")
    @Expose
    private ArrayList<OrderItem> misc = new ArrayList<>();

    public ArrayList<OrderItem> getMisc() {
        return misc;
    }

    public void setMisc(ArrayList<OrderItem> misc) {
        this.misc = misc;
    }

    /** The dishes of the order, one line per item with its quantity. */
    @SerializedName("dishes")
    @Expose
    private ArrayList<OrderItem> dishes;

    public ArrayList<OrderItem> getDishes() {
        return dishes;
    }

    public void setDishes(ArrayList<OrderItem> dishes) {
        this.dishes = dishes;
    }

    /** The bill breakdown the info icon of a bill line opens. */
    @SerializedName("popup_items")
    @Expose
    private ArrayList<OrderItem> popUpItems;

    public ArrayList<OrderItem> getPopUpItems() {
        return popUpItems;
    }

    /** The cancellation charges breakdown. */
    @SerializedName("cancellation_popup_items")
    @Expose
    private ArrayList<OrderItem> cancellationPopUpItems;

    public ArrayList<OrderItem> getCancellationPopUpItems() {
        return cancellationPopUpItems;
    }

    /**
     * Makes an item's customisation groups (and those of the items picked in them) ready to read:
     * a missing group list becomes an empty one.
     */
    public void setGroupsFromGroupContainersInOrderItem(OrderItem item) {
        if (item == null) return;
        if (item.getGroups() == null) {
            item.setGroups(new ArrayList<>());
            return;
        }
        for (OrderGroup group : item.getGroups()) {
            if (group == null || group.getItems() == null) continue;
            for (OrderItem child : group.getItems()) {
                setGroupsFromGroupContainersInOrderItem(child);
            }
        }
    }
}
