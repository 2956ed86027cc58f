/*
 * Backs a data-bound restaurant photo and video carousel. setItem copies a HeaderData2 into public
 * fields and builds the CarouselPagerAdapter on its first call that has entities; later calls
 * refill that adapter. The layout reads the getters, which fall back to resource colours, strings
 * and a placeholder image when the header banner or URLs are absent. Page changes arrive through
 * the listener from getPageChangeListener, which records the shown index, logs a one-time
 * analytics impression per entity, updates the previous/next arrow flags and forwards the position
 * to the CarouselCallbacks. Each setter writes its field before notifying, so bindings read the
 * new value.
 */
package app.restaurant.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

import app.alert.ui.BaseItemViewModel;
import app.analytics.AnalyticsEvent;
import app.common.ui.snippets.carousel.CarouselCallbacks;
import app.common.ui.snippets.carousel.CarouselItemData;
import app.common.ui.snippets.carousel.CarouselItemModel;
import app.ui.carousel.HeaderData2;
import app.restaurant.gallery.PhotoClickListener;
import app.restaurant.photos.adapter.CarouselPagerAdapter;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import common.ui.android.utils.colors.ColorUtils;
import app.ui.utils.AppUiHelpers;
import app.ui.utils.AppUiHelpersKt;

/**
 * Once setItem has built the adapter, this model is registered as its carousel, video and
 * item-click listener.
 */
public class PhotoCarouselViewModel extends BaseItemViewModel<HeaderData2> implements CarouselItemModel, CarouselPagerAdapter.CarouselListener, CarouselPagerAdapter.VideoInteractionListener, CarouselPagerAdapter.ItemClickListener {
    public CarouselItemData carouselItemData;
    public CarouselCallbacks listener;
    /**
     * Copied from item.count in setItem; it drives the page counter text while photos are hidden.
     */
    public int totalPhotos;
    public boolean nextVisible = false;
    public boolean prevVisible = false;
    /**
     * When true, the view-all link becomes a page counter and the see-all callback is suppressed.
     */
    public boolean photosHidden = false;
    public boolean showHeader = false;
    public boolean expanded = true;
    public boolean loading = false;
    public boolean hasMedia = true;
    /**
     * Position taken from the item or set by the arrow clicks; the page the pager shows is tracked
     * separately in currentIndex.
     */
    public int currentPosition = 0;
    public int totalCount = 0;

    public String title;
    public String subtitle;
    public String imageUrl = "";
    public String label = "";
    /**
     * Boxed Float unboxed by getAlpha, so it must stay non-null; setItem sets it to 1.
     */
    public Float alpha = 0f;
    public CarouselPagerAdapter carouselAdapter;
    /**
     * Zero-based page last reported by the pager; it picks the fallback image and the counter
     * text.
     */
    public int currentIndex = 0;
    public String fallbackImage = "";
    public FakeReviewsHeaderBanner headerBanner;

    public PhotoCarouselViewModel(CarouselCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getImageUrl() {
        // A non-empty imageUrl is returned as is; only an empty or null one falls through to the
        // fallbacks.
        if (TextUtils.isEmpty(imageUrl)) {
            // On the first page the item's own image is preferred over the placeholder drawable
            if (currentIndex == 0 && !TextUtils.isEmpty(fallbackImage)) {
                return fallbackImage;
            }
            return new StringBuilder("vector://").append(R.drawable.ic_bg).toString();
        }
        return imageUrl;
    }

    @Override
    public int getSpanCount() {
        return 6;
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        return carouselAdapter;
    }

    @Override
    public String getViewAllText() {
        if (photosHidden) {
            // The counter is one-based: currentIndex 2 with totalPhotos 5 formats 3 and 5 into the
            // string, and with 0 or 1 photos the text is empty.
            int current = currentIndex + 1;
            return totalPhotos > 1 ? ResourceUtils.getFormattedVarargs(R.string.order_multiple_photo, current, totalPhotos) : "";
        } else {
            return ResourceUtils.getString(R.string.view_gallery);
        }
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(633);
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyPropertyChanged(394);
    }

    @Override
    public void onNextClicked() {
        // Loading is switched on first, then the fixed value 1 is published as the current
        // position; onPrevClicked does the same with -1.
        setLoading(true);
        setCurrentPosition(1);
    }

    @Override
    public void onPrevClicked() {
        setLoading(true);
        setCurrentPosition(-1);
    }

    @Override
    public int getItemPadding() {
        // Padding is zero when the item data carries a currency code, otherwise the mini spacing;
        // null item data counts as having no code.
        return ResourceUtils
            .getDimensionPixelOffset2(carouselItemData != null && !TextUtils.isEmpty(carouselItemData.currencyCode) ? R.dimen.dimen_0 : R.dimen.sushi_spacing_mini);
    }

    @Override
    public String getCurrencyCode() {
        // Returns an empty string before any item data is set; otherwise returns the code as
        // stored, which may itself be null.
        return carouselItemData != null ? carouselItemData.currencyCode : "";
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public int getCarouselHeight() {
        // Keeps a 3:2 width-to-height ratio: a 1080 px wide screen gives 720, and the cast drops
        // any fraction.
        return (int) (ViewUtils.getScreenWidth() / 1.5f);
    }

    @Override
    public String getBackgroundImageUrl() {
        if (headerBanner != null && headerBanner.getImage() != null) {
            return headerBanner.getImage();
        } else {
            return "";
        }
    }

    @Override
    public int getBackgroundColor() {
        // With a banner, the colour comes from parsing its background colour string; without one,
        // the red resource colour is used.
        if (headerBanner != null) {
            return ColorUtils.parseColor(headerBanner.getBackgroundColor());
        } else {
            return ResourceUtils.getColor2(R.color.sushi_color_red);
        }
    }

    @Override
    public int getScrimColor() {
        return ResourceUtils.getColorWithAlpha(R.color.sushi_black, .7f);
    }

    @Override
    public int getDefaultTextColor() {
        return ResourceUtils.getColor2(R.color.sushi_white);
    }

    @Override
    public int getTitleColor() {
        // Follows the same banner-first rule as getBackgroundColor, with white as the default;
        // getSubtitleColor works the same way.
        if (headerBanner != null) {
            return ColorUtils.parseColor(headerBanner.getTitleColor());
        } else {
            return ResourceUtils.getColor2(R.color.sushi_color_white);
        }
    }

    @Override
    public int getSubtitleColor() {
        if (headerBanner != null) {
            return ColorUtils.parseColor(headerBanner.getSubtitleColor());
        } else {
            return ResourceUtils.getColor2(R.color.sushi_color_white);
        }
    }

    @Override
    public String getHeaderTitle() {
        // A null banner or a null title both yield an empty string, so the binding never receives
        // null.
        if (headerBanner != null && headerBanner.getTitle() != null) {
            return headerBanner.getTitle();
        } else {
            return "";
        }
    }

    @Override
    public String getHeaderSubtitle() {
        if (headerBanner != null && headerBanner.getSubtitle() != null) {
            return headerBanner.getSubtitle();
        } else {
            return "";
        }
    }

    @Override
    public Integer getHeaderVisibility() {
        return showHeader ? View.VISIBLE : View.GONE;
    }

    public void setPrevVisible(boolean visible) {
        // Returns early when the value is unchanged, so no redundant binding notification is sent.
        if (prevVisible == visible) return;
        prevVisible = visible;
        notifyPropertyChanged(430);
    }

    public void setNextVisible(boolean visible) {
        if (nextVisible == visible) return;
        nextVisible = visible;
        notifyPropertyChanged(431);
    }

    /**
     * With 3 pages, index 0 hides prev and shows next, and index 2 shows prev and hides next. With
     * a single page at index 0, both arrows are hidden.
     */
    public final void updateNavigation(int index) {
        // Without an adapter there are no pages, so the arrow flags are left as they are.
        if (carouselAdapter != null) {
            if (index == 0 || carouselAdapter.getCount() == 1) {
                setPrevVisible(false);
            } else {
                setPrevVisible(true);
            }

            if (index == carouselAdapter.getCount() - 1) {
                setNextVisible(false);
            } else {
                setNextVisible(true);
            }
        }
    }

    @Override
    public int getTitleVisibility() {
        return TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getSeparatorVisibility() {
        // The separator shows when at least one of title or subtitle is visible, and is hidden
        // only when both are empty.
        return getTitleVisibility() != View.VISIBLE && getSubtitleVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getMediaBadgeVisibility() {
        return View.GONE;
    }

    public void setMediaAvailable(boolean available) {
        hasMedia = available;
        notifyPropertyChanged(630);
        // Losing media hides both arrows; gaining it leaves them for updateNavigation to set.
        if (!hasMedia) {
            setPrevVisible(false);
            setNextVisible(false);
        }
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onSeeAllPhotosClicked() {
        // No callback is made while photos are hidden, since the link then shows a page counter
        // instead.
        if (listener != null && !photosHidden) {
            listener.onSeeAllPhotos();
        }
    }

    @Override
    public boolean isPhotosVisible() {
        return !photosHidden;
    }

    @Override
    public ViewPager.OnPageChangeListener getPageChangeListener() {
        // A new listener object is returned on every call, and all of them share this model's
        // state.
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing to do here
            }

            @Override
            public void onPageSelected(int position) {
                // Order matters: log the impression, store the page index, then refresh the
                // arrows, notify the index binding and inform the callbacks.
                trackImpression(position);
                currentIndex = position;
                if (carouselAdapter == null) {
                    return;
                }

                updateNavigation(position);
                notifyPropertyChanged(138);
                if (listener != null) {
                    listener.onCurrentItemChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing to do here
            }
        };

    }

    @Override
    public boolean isMediaAvailable() {
        return hasMedia;
    }

    @Override
    public int getItemCountValue() {
        return carouselItemData != null ? carouselItemData.itemCount : 0;
    }

    @Override
    public void setItem(HeaderData2 item) {
        // A null item is ignored and leaves every field unchanged.
        if (item != null) {
            alpha = 1f;
            label = null;
            carouselItemData = item.carouselItemData;
            fallbackImage = item.fallbackImage;
            CarouselCallbacks listener = this.listener;
            CarouselPagerAdapter adapter = carouselAdapter;
            // The adapter is created only once, on the first item that has entities; later items
            // refill the existing adapter instead.
            if (adapter == null) {
                CarouselPagerAdapter newAdapter;
                if (!ListUtils.isNullOrEmpty(item.carouselEntities)) {
                    ArrayList<CarouselViewEntity> entities = new ArrayList<>(item.isSingle ? 1 : item.carouselEntities.size());
                    if (!item.isSingle) {
                        entities.add(item.carouselEntities.get(0));
                    } else {
                        entities.addAll(item.carouselEntities);
                    }
                    // The adapter count matches the list built above: all entities with item.count
                    // when isSingle, otherwise one entity with count 1.
                    int count = item.isSingle ? item.count : 1;
                    newAdapter = new CarouselPagerAdapter(entities, count, item.restaurantId, item.carouselType,
                        item.videoSettings, item.overlayData, item.trackingData);
                    newAdapter.displaySettings = item.displaySettings;
                    if (listener != null) {
                        newAdapter.itemClickListener = new PhotoClickListener(item, newAdapter, listener);
                    }
                } else {
                    // With no entities the adapter stays null, so the next setItem call tries to
                    // build it again.
                    newAdapter = null;
                }
                carouselAdapter = newAdapter;
                if (newAdapter != null) {
                    newAdapter.listener = this;
                    newAdapter.videoListener = this;
                    newAdapter.itemClickListener = this;
                    // Logs page 0 when the adapter is built, since impressions are otherwise
                    // logged only from onPageSelected.
                    trackImpression(0);
                }
                // Notifies bindings that the pager adapter may have changed, including to null.
                notifyPropertyChanged(97);
            } else {
                // Only the count, restaurant id and entity list are refreshed; the click listener,
                // display settings and other constructor values stay as set from the first item.
                adapter.count = item.count;
                adapter.restaurantId = item.restaurantId;
                List<CarouselViewEntity> newEntities = item.carouselEntities;
                // Entities are cleared first, so a null or empty new list leaves the adapter
                // empty.
                adapter.entities.clear();
                if (!ListUtils.isNullOrEmpty(newEntities)) {
                    adapter.entities.addAll(newEntities);
                }
                adapter.notifyDataSetChanged();
            }

            List<CarouselViewEntity> carouselEntities = item.carouselEntities;
            // Media availability follows the type of the first entity only; a null or empty list
            // keeps the previous value.
            if (carouselEntities != null && carouselEntities.size() > 0) {
                CarouselViewEntity firstEntity = carouselEntities.get(0);
                if (firstEntity != null && firstEntity.getType() != null && firstEntity.getType().equals("media")) {
                    setMediaAvailable(true);
                } else {
                    setMediaAvailable(false);
                }
            }
            notifyPropertyChanged(586);
            totalPhotos = item.count;
            expanded = item.isSingle;
            // currentPosition comes from the item and sets the arrows, while currentIndex keeps
            // the pager's last page.
            int position = currentPosition = item.currentPosition;
            totalCount = item.totalCount;
            photosHidden = item.photosHidden;
            showHeader = item.showHeader;
            headerBanner = item.headerBanner;
            updateNavigation(position);
            imageUrl = item.imageUrl;
            TextData titleData = item.titleData;
            title = titleData != null ? titleData.getText() : null;
            TextData subtitleData = item.subtitleData;
            subtitle = subtitleData != null ? subtitleData.getText() : null;
            // Refreshes every binding at once after all fields are set.
            notifyChange();
        }
    }

    /**
     * Each entity is reported at most once, guarded by its tracked flag. Only the clickable_photo
     * and media types send an event, labelled image or video.
     */
    public final void trackImpression(int position) {
        // Requires a non-null adapter and a position inside its entity list.
        CarouselViewEntity entity = carouselAdapter.entities.get(position);
        if (entity != null && !entity.isTracked()) {
            entity.setTracked(true);
            if (entity.getType() != null && entity.getType().equals("clickable_photo")) {
                ZPhotoDetails photoDetails = entity.getPhoto();
                if (photoDetails != null) {
                    String photoUrl = photoDetails.getUrl();
                    // A missing URL is sent as an empty string.
                    String url = photoUrl != null ? photoUrl : "";
                    sendImpressionEvent(carouselAdapter.restaurantId, "image", position, url);
                }
            } else if (entity.getType() != null && entity.getType().equals("media")) {
                NetworkVideoData videoData = entity.getVideo();
                if (videoData != null) {
                    String videoUrl = videoData.getUrl();
                    String url = videoUrl != null ? videoUrl : "";
                    sendImpressionEvent(carouselAdapter.restaurantId, "video", position, url);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Packs the tapped position and the adapter's full entity list into the bundle passed to
        // onPhotoClicked; listener and carouselAdapter must both be set.
        Bundle bundle = AppUiHelpersKt.bundleOfInt("Position", position);
        bundle.putSerializable("PhotosList", carouselAdapter.entities);
        listener.onPhotoClicked(bundle);
    }

    /**
     * Sends one ResOBPImpression event with all values as strings: var1 the restaurant id, var2
     * the media kind, var3 the page position and var4 the media URL.
     */
    public void sendImpressionEvent(int resId, String eventVar2, int eventVar3, String eventVar4) {
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "ResOBPImpression";
        builder.var1 = String.valueOf(resId);
        builder.var2 = eventVar2;
        builder.var3 = String.valueOf(eventVar3);
        builder.var4 = eventVar4;
        builder.send();
    }
}
