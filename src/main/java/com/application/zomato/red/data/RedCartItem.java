/*
 * Describes one cart line parsed from JSON: a numeric cost, its preformatted display string, a
 * name and a type.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedCartItem implements Serializable {
    /**
     * Fields start at 0.0 and empty strings, so an instance built with new reads as empty rather
     * than null. cost and displayCost are stored separately, and nothing here keeps them in step.
     */
    @Expose
    @SerializedName("cost")
    public double cost = 0.0d;
    @Expose
    @SerializedName("display_cost")
    public String displayCost = "";
    @Expose
    @SerializedName("item_name")
    public String itemName = "";
    @Expose
    @SerializedName("type")
    public String type = "";

    public double getCost() {
        return this.cost;
    }

    public String getDisplayCost() {
        return this.displayCost;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getType() {
        return this.type;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDisplayCost(String displayCost) {
        this.displayCost = displayCost;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
