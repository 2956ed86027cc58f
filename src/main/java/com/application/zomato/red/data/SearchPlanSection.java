/*
 * A plan-page section parsed from JSON on top of Sections. It holds a heading, subheading, image
 * and a two-level grid of SearchPlanSectionItem entries.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPlanSection extends Sections {
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Nested lists, where each inner list is one group of items, so the JSON must be an array of
     * arrays. For example, [[a, b], [c]] gives two groups of sizes 2 and 1.
     */
    @Expose
    @SerializedName("items")
    private List<List<SearchPlanSectionItem>> items;
    @Expose
    @SerializedName("subheading")
    private String subheading;

    public String getHeading() {
        return this.heading;
    }

    public String getImage() {
        return this.image;
    }

    public List<List<SearchPlanSectionItem>> getItems() {
        return this.items;
    }

    public String getSubheading() {
        return this.subheading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<List<SearchPlanSectionItem>> items) {
        this.items = items;
    }
}
