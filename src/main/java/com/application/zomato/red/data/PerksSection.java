/*
 * A Sections subclass for a perks block holding a heading, an image, a subheading and a list of
 * PerksSectionItem entries read from JSON.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerksSection extends Sections {

    @Expose
    @SerializedName("heading")
    private String heading;

    /**
     * Marked transient, so Gson and Java serialization both skip it; the "subheading" key is
     * therefore read only into subHeading below, and this field is never set here.
     */
    @Expose
    @SerializedName("subheading")
    private transient String subheading;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("subheading")
    public String subHeading;

    @Expose
    @SerializedName("items")
    private List<PerksSectionItem> items;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public List<PerksSectionItem> getItems() {
        return items;
    }

    public String getSubHeading() {
        return subHeading;
    }

    /**
     * Returns subHeading, the same value as getSubHeading, not the transient field above.
     */
    public String getSubheading() {
        return subHeading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<PerksSectionItem> items) {
        this.items = items;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }
}
