/*
 * Handles the photo-details response that loadPhotoAt requests when a photo has no url. A body
 * with a non-empty id and url is loaded into the same holder through refreshPhoto; any other body,
 * or a failed call, leaves the holder unchanged.
 */
package app.restaurant.photos.adapter;

import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoResponseCallback implements Callback<ZPhotoDetails> {
    public final CarouselPagerAdapter carousel;
    public final CarouselPagerAdapter.PhotoViewHolder holder;

    public PhotoResponseCallback(CarouselPagerAdapter carouselPagerAdapter, CarouselPagerAdapter.PhotoViewHolder photoViewHolder) {
        this.carousel = carouselPagerAdapter;
        this.holder = photoViewHolder;
    }

    @Override
    public void onResponse(Call<ZPhotoDetails> call, Response<ZPhotoDetails> response) {
        ZPhotoDetails zPhotoDetails = response.body();
        if (zPhotoDetails != null && !Strings.isEmpty(zPhotoDetails.getId()) && !Strings.isEmpty(zPhotoDetails.getUrl())) {
            // Position 0 is passed, so this load uses the first page's size argument and, when a
            // listener is set, marks media available.
            CarouselPagerAdapter.refreshPhoto(this.carousel, this.holder, zPhotoDetails.getUrl(), 0, this.carousel.showVideoButton);
        }
    }

    @Override
    public void onFailure(Call<ZPhotoDetails> call, Throwable th) {
    }
}
