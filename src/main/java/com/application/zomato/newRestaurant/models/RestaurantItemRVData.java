/*
 * A restaurant list row of view type 1 with three constructors. The first copies a wishlist item
 * into a new Restaurant, the second takes a compact restaurant with a caller-given row type and
 * separator flag, and the third takes a compact restaurant with the wishlist type and the id of
 * the restaurant whose page shows the row. An impression is logged only when that page id is
 * known, and isTracked then makes shouldTrack report false.
 */
package com.application.zomato.newRestaurant.models;

import com.application.zomato.data.Restaurant;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.bookmarks.WishListItemV2;
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantItemType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import core.app.main.restaurant.tracking.MenuAnalyticsHolder;
import core.kit.ui.snippets.interactions.common.tracking.Trackable;

public class RestaurantItemRVData extends BaseRestaurantItemRVData implements CustomUserBeenThereData, Trackable {
    /**
     * -1 means no page restaurant id is known. Only the (RestaurantCompact, int) constructor sets
     * it.
     */
    private int currentResId = -1;
    private boolean isTracked = false;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean shouldTrack() {
        return !this.isTracked;
    }

    @Override
    public void trackImpression(int i) {
        // Rows still holding -1 are never tracked and keep asking to be tracked. For a row with
        // page id 50 and restaurant 7 at position 3, the event sends 50, 7 and 3 under
        // "similar_restaurant_page".
        if (this.currentResId != -1) {
            MenuAnalyticsHolder.MenuAnalytics.track("similar_restaurant_page", this.currentResId, this.restaurant.getId(), i);
            this.isTracked = true;
        }
    }

    public RestaurantItemRVData(WishListItemV2 wishListItemV2) {
        // Each field comes from the wishlist item, and the row type is set to TYPE_WISHLIST.
        // currentResId stays -1, so these rows never log an impression, and showSeparator is left
        // unset.
        Restaurant newRestaurant = new Restaurant();
        this.restaurant = newRestaurant;
        newRestaurant.setName(wishListItemV2.getName());
        this.restaurant.setCuisines(wishListItemV2.get_cuisines());
        this.restaurant.setId(wishListItemV2.get_id());
        this.restaurant.setLocation(wishListItemV2.getLocation());
        this.restaurant.setUserRating(wishListItemV2.getUserRating());
        this.restaurant.setThumbimage(wishListItemV2.getThumb());
        this.restaurant.setUserNote(wishListItemV2.getUserNote());
        this.restaurant.setRightIconData(wishListItemV2.getRightIconData());
        this.restaurant.setTagsList(wishListItemV2.getTagList());
        this.restaurant.setActions(wishListItemV2.getActions());
        this.ratingSnippetItemDataList = wishListItemV2.getRatingSnippetItemData();
        this.restaurantItemType = RestaurantItemType.TYPE_WISHLIST;
    }

    public RestaurantItemRVData(RestaurantCompact restaurantCompact, RestaurantItemType restaurantItemType, boolean z) {
        this.restaurant = restaurantCompact;
        this.restaurantItemType = restaurantItemType;
        // z decides whether the row draws a separator.
        this.showSeparator = z;
    }

    public RestaurantItemRVData(RestaurantCompact restaurantCompact, int i) {
        this.restaurant = restaurantCompact;
        this.restaurantItemType = RestaurantItemType.TYPE_WISHLIST;
        // i becomes the page restaurant id, which is the only thing that turns on impression
        // tracking in this class.
        this.currentResId = i;
    }
}
