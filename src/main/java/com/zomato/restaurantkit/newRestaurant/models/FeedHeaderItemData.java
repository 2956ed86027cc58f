/*
 * Holds what feed rows with a header snippet share: the snippet's data, assigned in code, and
 * three values read from JSON. The event, promo and special menu rows extend it with their post.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;

import app.restaurant.models.RvItemData;

/** A restaurant feed row with a header: the header's data, its share button and the separator below the row. */
public abstract class FeedHeaderItemData implements RvItemData, UniversalRvData, Serializable {

    public FeedHeaderSnippet.SnippetData feedHeaderSnippetData;

    /**
     * Missing JSON keys leave these flags false.
     */
    @Expose
    @SerializedName("show_share_button")
    private boolean showShareButton;

    @Expose
    @SerializedName("show_bottom_separator")
    private boolean showBottomSeparator;

    /**
     * Read as a plain int; a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("bottom_separator_type")
    private int bottomSeperatorType;

    public boolean showShareButton() {
        return showShareButton;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public int getBottomSeperatorType() {
        return bottomSeperatorType;
    }
}
