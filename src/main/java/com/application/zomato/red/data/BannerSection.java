/*
 * A Sections subclass whose only added content is an ordered list of banner items read from the
 * "items" JSON array.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerSection extends Sections {

    /**
     * Null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("items")
    private List<BannerSectionItem> items;

    public List<BannerSectionItem> getItems() {
        return items;
    }

    public void setItems(List<BannerSectionItem> items) {
        this.items = items;
    }
}
