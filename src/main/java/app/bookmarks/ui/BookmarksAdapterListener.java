package app.bookmarks.ui;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

/** A tap on a bookmarked restaurant's row opens that restaurant. */
public class BookmarksAdapterListener {

    public final BookmarksViewModel viewModel;

    public BookmarksAdapterListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onRestaurantClicked(RestaurantCompact restaurant) {
        if (restaurant != null && viewModel.host != null) viewModel.openRestaurant(restaurant.getId());
    }
}
