/*
 * Opens a carousel video in fullscreen when its thumbnail or button is tapped. The click needs the
 * adapter's videoListener to be a PhotoCarouselViewModel whose listener supplies a
 * VideoPlaybackListener; if any link in that chain is null, the click does nothing. The video data
 * captured when the page was built is wrapped in VideoAllControlsType1Data and handed over
 * together with a new PlaybackInfo.
 */
package app.restaurant.photos.adapter;

import android.view.View;

import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data;
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo;

import app.restaurant.feed.PhotoCarouselViewModel;
import app.common.ui.snippets.carousel.CarouselCallbacks;
import video.player.controls.animation.VideoPlaybackListener;

public final class VideoClickListener implements View.OnClickListener {
    public final CarouselPagerAdapter adapter;
    public final CarouselViewEntity entity;
    public final NetworkVideoData videoData;

    public VideoClickListener(CarouselPagerAdapter carouselPagerAdapter, CarouselViewEntity carouselViewEntity, NetworkVideoData networkVideoData) {
        this.adapter = carouselPagerAdapter;
        this.entity = carouselViewEntity;
        this.videoData = networkVideoData;
    }

    @Override
    public final void onClick(View view) {
        CarouselPagerAdapter carouselPagerAdapter = this.adapter;
        CarouselViewEntity carouselViewEntity = this.entity;
        NetworkVideoData networkVideoData = this.videoData;
        if (carouselPagerAdapter.videoListener != null) {
            NetworkVideoData video = carouselViewEntity.getVideo();
            if (video != null) {
                video.getUrl();
            }
            CarouselPagerAdapter.VideoInteractionListener videoListener = carouselPagerAdapter.videoListener;
            // Built from the video captured at construction, not from the entity's current video.
            VideoAllControlsType1Data data = new VideoAllControlsType1Data(networkVideoData);
            CarouselCallbacks carouselCallbacks = ((PhotoCarouselViewModel) videoListener).listener;
            if (carouselCallbacks != null) {
                VideoPlaybackListener carouselVideoInteraction = carouselCallbacks.getCarouselVideoInteraction();
                if (carouselVideoInteraction != null) {
                    carouselVideoInteraction.onFullScreenClicked(data, new PlaybackInfo());
                }
            }
        }
    }
}
