/*
 * Turns a tap on a restaurant carousel item into a Bundle for photo viewing. It collects the ids
 * of photo entries, maps the tapped carousel position to a position among those photos, and sends
 * both with restaurant details to CarouselCallbacks.onPhotoClicked.
 */
package app.restaurant.gallery;

import android.os.Bundle;

import app.restaurant.photos.adapter.CarouselPagerAdapter;

import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;

import app.common.ui.snippets.carousel.CarouselCallbacks;
import app.ui.carousel.HeaderData2;

import java.util.ArrayList;
import java.util.List;

public final class PhotoClickListener implements CarouselPagerAdapter.ItemClickListener {

    public final HeaderData2 restaurant;
    public final CarouselPagerAdapter carousel;
    public final CarouselCallbacks listener;

    public PhotoClickListener(HeaderData2 restaurant, CarouselPagerAdapter carousel, CarouselCallbacks listener) {
        this.restaurant = restaurant;
        this.carousel = carousel;
        this.listener = listener;
    }

    @Override public final void onItemClick(int position) {
        // When the restaurant header disables photo clicks, nothing is sent.
        if (restaurant.disablePhotoClick)
            return;

        ArrayList<String> listOfPhotoIds = new ArrayList<>();
        List<CarouselViewEntity> carouselData = carousel.entities;
        if (carouselData != null) {
            // Media entries before the clicked item shift its index among the photos
            int adjustedPosition = position;
            // Example: entities [media, photo A, photo B] tapped at 2; the media at index 0 lowers
            // the position to 1 and the ids become [A, B], so index 1 points at B.
            for (int j = 0; j < carouselData.size(); j++) {
                CarouselViewEntity element = carouselData.get(j);
                if (element == null || element.getType() == null) {
                    // Stops at the first null entry or null type; entries after it add no ids and
                    // shift no position.
                    break;
                }
                if (element.getType().equals("media")) {
                    if (j < position) {
                        adjustedPosition--;
                    }
                    continue;
                }
                if (element.getPhoto() != null)
                    listOfPhotoIds.add(element.getPhoto().getId());
            }
            position = adjustedPosition;
        }

        // Clamps a negative position to the first photo.
        if (position < 0)
            position = 0;

        Bundle bundle = new Bundle();
        bundle.putString("source", restaurant.source);
        bundle.putBoolean("fromShowPhotos", true);
        bundle.putInt("restaurant_id", restaurant.restaurantId);
        bundle.putString("restaurant_name", restaurant.restaurantName);
        // The ArrayList is Serializable, so the whole id list goes in as one value.
        bundle.putSerializable("photo_id_array", listOfPhotoIds);
        bundle.putInt("position", position);
        bundle.putInt("total_photo_count", restaurant.totalCount);
        // The same restaurant id is written under both the restaurant_id and res_id keys.
        bundle.putInt("res_id", restaurant.restaurantId);
        listener.onPhotoClicked(bundle);
    }
}
