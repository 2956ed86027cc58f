/*
 * Handles taps on a photo page by forwarding the page position fixed at construction to the
 * adapter's itemClickListener, if one is set.
 */
package app.restaurant.photos.adapter;

import android.view.View;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public final class PhotoClickListener implements View.OnClickListener {
    public final CarouselPagerAdapter adapter;
    public final ZPhotoDetails photo;
    public final int position;

    public PhotoClickListener(CarouselPagerAdapter carouselPagerAdapter, ZPhotoDetails zPhotoDetails, int i) {
        this.adapter = carouselPagerAdapter;
        this.photo = zPhotoDetails;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CarouselPagerAdapter carouselPagerAdapter = this.adapter;
        ZPhotoDetails zPhotoDetails = this.photo;
        int i = this.position;
        if (!(carouselPagerAdapter.videoListener == null || zPhotoDetails == null)) {
            zPhotoDetails.getUrl();
        }
        // The listener is read at click time, so one attached after the page was built still
        // receives the tap.
        if (carouselPagerAdapter.itemClickListener != null) {
            carouselPagerAdapter.itemClickListener.onItemClick(i);
        }
    }
}
