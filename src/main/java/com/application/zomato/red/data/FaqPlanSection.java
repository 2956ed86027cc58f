/*
 * Adds the list of FAQ items, read from the "items" JSON array, on top of what BaseFaqPlanSection
 * holds; the list stays null if the key is absent.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqPlanSection extends BaseFaqPlanSection {

    @Expose
    @SerializedName("items")
    private List<FaqPlanSectionItem> items;

    public List<FaqPlanSectionItem> getItems() {
        return items;
    }

    public void setItems(List<FaqPlanSectionItem> items) {
        this.items = items;
    }
}
