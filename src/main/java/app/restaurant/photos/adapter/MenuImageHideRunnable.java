/*
 * Turns off the call button of one ZMenuImageView when run; MenuImagePagerAdapter posts it so the
 * button hides a while after the page shows it.
 */
package app.restaurant.photos.adapter;

import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;

public final class MenuImageHideRunnable implements Runnable {
    public final ZMenuImageView menuImageView;

    public MenuImageHideRunnable(ZMenuImageView zMenuImageView) {
        this.menuImageView = zMenuImageView;
    }

    @Override
    public final void run() {
        this.menuImageView.setCallButtonShown(false);
    }
}
