/*
 * Holds one customisation group of a cart line as Gson maps it to and from JSON: string fields
 * name the group, and a list of OrderItems holds the picks, so groups and items nest inside one
 * another. Cloning walks that nesting, so a copied group can be edited without touching the
 * original's items.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The chosen part of one customisation group inside a cart line: the group's identity and the
 * OrderItems picked in it. Sent to the server as part of the cart.
 */
public class OrderGroup implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("label")
    @Expose
    public String label;

    @SerializedName("group_metadata")
    @Expose
    public String group_metadata;

    @SerializedName("name_slug")
    @Expose
    private String nameSlug;

    @SerializedName("parent_obj_id")
    @Expose
    private String parent_obj_id;

    @SerializedName("obj_id")
    @Expose
    private String obj_id;

    /**
     * Starts as an empty list from the constructor. setItems can swap in another list or null, and
     * getItems hands out this same list, so adding to it changes the group.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<OrderItem> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGroup_metadata() {
        return group_metadata;
    }

    public void setGroup_metadata(String group_metadata) {
        this.group_metadata = group_metadata;
    }

    public String getNameSlug() {
        return nameSlug;
    }

    public void setNameSlug(String nameSlug) {
        this.nameSlug = nameSlug;
    }

    public String getParent_obj_id() {
        return parent_obj_id;
    }

    public void setParent_obj_id(String parent_obj_id) {
        this.parent_obj_id = parent_obj_id;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderItem> items) {
        this.items = items;
    }


    /**
     * Gson calls this no-argument constructor when it builds a group, so a group read without
     * "items" still has an empty list.
     */
    public OrderGroup() {
        items = new ArrayList<>();
    }

    /** Deep copy: the chosen items are cloned too. */
    @Override
    public Object clone() {
        OrderGroup copy;
        try {
            // Object.clone copies each field as it stands, so until the block below the copy
            // shares the original's items list.
            copy = (OrderGroup) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        if (items != null) {
            // Each item clones its own groups in turn, so the nesting must not loop back on
            // itself. Items [a, null, b] become a new list [a', null, b'].
            ArrayList<OrderItem> newItems = new ArrayList<>(items.size());
            for (OrderItem item : items) {
                newItems.add(item == null ? null : (OrderItem) item.clone());
            }
            copy.items = newItems;
        }
        return copy;
    }

}
