/*
 * Receives the outcome of PhotoCustomizer's load for one photo page. On success it hides the
 * progress bar, keeps the customized drawable as a placeholder while Glide loads the url into the
 * same image view with a 700 ms cross-fade, and marks media available for the first page. On
 * failure it hides the progress bar, marks media available for the first page and logs the error.
 * If either path throws, including when the carousel's listener is not a PhotoCarouselViewModel,
 * it falls back to CarouselPagerAdapter.refreshPhoto with the same url.
 */
package app.restaurant.photos.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zomato.commons.logging.ZCrashLogger;

import app.restaurant.feed.PhotoCarouselViewModel;
import app.restaurant.photos.customization.ImageLoadCallback;

public class PhotoLoadCallback implements ImageLoadCallback {
    public final CarouselPagerAdapter carousel;
    public final CarouselPagerAdapter.PhotoViewHolder holder;
    public final int position;
    public final String url;

    public PhotoLoadCallback(CarouselPagerAdapter carouselPagerAdapter, CarouselPagerAdapter.PhotoViewHolder photoViewHolder, int i, String str) {
        this.carousel = carouselPagerAdapter;
        this.holder = photoViewHolder;
        this.position = i;
        this.url = str;
    }

    @Override
    public void onResourceReady(Drawable drawable, ImageView imageView) {
        try {
            this.holder.progressBar.setVisibility(View.GONE);
            com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder crossFadeBuilder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
            crossFadeBuilder.setCrossFadeEnabled(true);
            com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = crossFadeBuilder.build();
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.holder.imageView.getContext()).load(this.url).placeholder(drawable);
            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            transitionOptions.crossFade(crossFadeFactory);
            transitionOptions.crossFade(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(700).build());
            request.transition(transitionOptions).into(this.holder.imageView);
            CarouselPagerAdapter.CarouselListener carouselListener = this.carousel.listener;
            int i = this.position;
            PhotoCarouselViewModel photoCarouselViewModel = (PhotoCarouselViewModel) carouselListener;
            if (i == 0) {
                photoCarouselViewModel.setMediaAvailable(true);
            }
        } catch (Exception e) {
            // The fallback loads without padding, and the progress bar follows showVideoButton.
            CarouselPagerAdapter.refreshPhoto(this.carousel, this.holder, this.url, this.position, this.carousel.showVideoButton);
            ZCrashLogger.log("Customisation carousel throws exception from custom onResourceReady");
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onLoadFailed(Exception exc) {
        try {
            this.holder.progressBar.setVisibility(View.GONE);
            CarouselPagerAdapter.CarouselListener carouselListener = this.carousel.listener;
            int i = this.position;
            PhotoCarouselViewModel photoCarouselViewModel = (PhotoCarouselViewModel) carouselListener;
            if (i == 0) {
                photoCarouselViewModel.setMediaAvailable(true);
            }
            // The original load exception is logged after the view has been updated.
            ZCrashLogger.logException(exc);
        } catch (Exception e) {
            CarouselPagerAdapter.refreshPhoto(this.carousel, this.holder, this.url, this.position, this.carousel.showVideoButton);
            ZCrashLogger.log("Customisation carousel throws exception from custom onLoadFailed");
            ZCrashLogger.logException(e);
        }
    }
}
