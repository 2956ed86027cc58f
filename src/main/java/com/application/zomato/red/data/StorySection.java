/*
 * A plan-page section with a heading, subheading, image and a list of items, extending Sections
 * and filled from JSON.
 */
package com.application.zomato.red.data;

import com.application.zomato.bookmarks.adapter.BookmarksAdapterListener;
import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorySection extends Sections {
    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Items are typed as BookmarksAdapterListener, so whatever builds this list must supply
     * objects of that type. The getter and setter pass the list reference through unchanged.
     */
    @Expose
    @SerializedName("items")
    private List<BookmarksAdapterListener> items;

    /**
     * subHeading is public while heading and image are private, so it can be set directly as well
     * as through setSubHeading.
     */
    @Expose
    @SerializedName("subheading")
    public String subHeading;

    public String getHeading() {
        return this.heading;
    }

    public String getImage() {
        return this.image;
    }

    public List<BookmarksAdapterListener> getItems() {
        return this.items;
    }

    public String getSubHeading() {
        return this.subHeading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<BookmarksAdapterListener> items) {
        this.items = items;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }
}
