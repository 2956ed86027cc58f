/*
 * A restaurant list row of view type 112. It is equal to another row only when both hold the same
 * restaurant with the same wishlist state. It logs one impression for rows of the
 * similar-restaurants type, tagged with the page's own restaurant id and the row's sub-section
 * position.
 */
package com.application.zomato.newRestaurant.models;

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantItemType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import core.app.main.restaurant.tracking.MenuAnalyticsHolder;
import core.kit.ui.snippets.interactions.common.tracking.Trackable;

public class RestaurantItemData extends RestaurantItemRVData implements CustomRestaurantData, Trackable {
    /**
     * Java keeps these fields apart from the parent's private fields of the same names. Only this
     * class's trackImpression reads them.
     */
    private int currentResId;
    private boolean isTracked;

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            RestaurantItemData restaurantItemData = (RestaurantItemData) obj;
            // A restaurant whose wishlist flag has flipped counts as a different row. Two rows
            // that both lack a restaurant count as unequal.
            if (restaurantItemData == null || restaurantItemData.getRestaurant() == null || getRestaurant() == null || restaurantItemData.getRestaurant().getId() != getRestaurant().getId() || restaurantItemData.getRestaurant().isUserWishlist() != getRestaurant().isUserWishlist()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int getType() {
        // The type 112 sets these rows apart from the parent's rows, whose type is 1.
        return 112;
    }

    @Override
    public boolean shouldTrack() {
        return !this.isTracked;
    }

    @Override
    public void trackImpression(int i) {
        // Only TYPE_SIMILAR rows that hold a restaurant log an impression. Any other row leaves
        // isTracked false, so shouldTrack keeps returning true. The argument i is ignored in
        // favour of the stored sub-section position.
        if (this.restaurantItemType.equals(RestaurantItemType.TYPE_SIMILAR) && getRestaurant() != null) {
            MenuAnalyticsHolder.MenuAnalytics.track("shopfront", this.currentResId, getRestaurant().getId(), getSubSectionPosition());
            this.isTracked = true;
        }
    }

    public RestaurantItemData(int i, int currentResId, RestaurantCompact restaurantCompact, boolean z, RestaurantItemType restaurantItemType) {
        super(restaurantCompact, restaurantItemType, z);
        this.isTracked = false;
        this.currentResId = -1;
        this.currentResId = currentResId;
        // i is stored as the sub-section position, which trackImpression sends with the event.
        setSubSectionPosition(i);
    }
}
