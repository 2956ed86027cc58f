/*
 * Backs a ViewPager carousel whose pages come from a list of carousel entities, while getCount can
 * report more pages than there are entities, so later pages begin as placeholders. instantiateItem
 * picks a layout by entity type. Photo pages go through loadPhotoAt, which does one of three
 * things: it loads the url directly, draws it through PhotoCustomizer, or fetches the photo
 * details first. Placeholder pages call loadMorePhotos, which requests up to four photos, writes
 * them into entities, calls notifyDataSetChanged and then runs loadPhotoAt for the placeholder's
 * holder. Clicks and load results leave through the listener fields, which the helper classes cast
 * to PhotoCarouselViewModel.
 */
package app.restaurant.photos.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.image.ScaleType;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import app.core.kit.KitCommunicator;
import app.restaurant.feed.PhotoCarouselViewModel;
import app.restaurant.photos.config.RestaurantKitConfig;
import app.restaurant.photos.customization.PhotoCustomizer;
import app.restaurant.photos.network.PhotoListLoader;
import app.restaurant.photos.network.PhotoService;
import app.resources3.ListUtils;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import ui.pager.indicator.shape.SizeResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class CarouselPagerAdapter extends PagerAdapter implements SizeResolver {
    /**
     * When true, each photo page's image view takes the photo's own height and width; otherwise
     * the image view fills the page.
     */
    public boolean adjustSizeToPhoto;
    /**
     * Page count reported to the pager. The constructor sets it apart from the list size, so any
     * page at or past entities.size() is a placeholder until photos are loaded for it.
     */
    public int count;
    /**
     * Entities indexed by page position; loadMorePhotos replaces or appends entries as photos
     * arrive, so the list grows toward count.
     */
    public ArrayList<CarouselViewEntity> entities;
    /**
     * With customScaling on, a photo whose scaleType is null is drawn through PhotoCustomizer
     * instead of the plain image loader.
     */
    public boolean customScaling;
    /** How the pages are laid out (the carousel item's display settings); null keeps the defaults. */
    public Object displaySettings;
    /**
     * Cast to PhotoCarouselViewModel by loadImage and PhotoLoadCallback so they can mark media
     * available once the first page has loaded.
     */
    public CarouselListener listener;
    /**
     * Receives the page position for taps on photo pages and on placeholder pages.
     */
    public ItemClickListener itemClickListener;
    /**
     * VideoClickListener casts this to PhotoCarouselViewModel to reach its fullscreen callback;
     * while it is null, video taps do nothing.
     */
    public VideoInteractionListener videoListener;
    /**
     * Read by loadImage when it chooses the loader's size argument for pages after the first.
     */
    public boolean scaleThumbnails = true;
    /**
     * Also passed as the showProgress flag whenever a photo is loaded, so it decides whether the
     * progress bar is left visible.
     */
    public boolean showVideoButton = true;
    /**
     * resType and restaurantId are passed unchanged to PhotoListLoader when more photos are
     * requested.
     */
    public String resType;
    public int restaurantId;

    /**
     * Declares no methods; the code that uses the listener field casts it to
     * PhotoCarouselViewModel instead.
     */
    public interface CarouselListener {
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Also declares no methods; VideoClickListener casts the videoListener value to
     * PhotoCarouselViewModel.
     */
    public interface VideoInteractionListener {
    }

    /**
     * Finds the image view, progress bar and video button once, so the load methods and callbacks
     * can reach them after inflation; photo pages and placeholder pages both use it.
     */
    public class PhotoViewHolder {
        public View itemView;
        public ImageView imageView;
        public ProgressBar progressBar;
        public ZIconFontTextView videoButton;

        public PhotoViewHolder(View view) {
            this.itemView = view;
            this.imageView = (ImageView) view.findViewById(R.id.item_restaurant_page_image_view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_restaurant_header_pager_item);
            this.videoButton = (ZIconFontTextView) view.findViewById(R.id.item_restaurant_page_video_view_button);
        }
    }

    /**
     * Copies the given list into a new ArrayList sized for count, so adding or replacing entries
     * later leaves the caller's list as it was.
     */
    public CarouselPagerAdapter(List<CarouselViewEntity> list, int count, int restaurantId, String resType, boolean customScaling, boolean adjustSizeToPhoto, boolean showVideoButton) {
        this.entities = new ArrayList<>(count);
        this.entities.addAll(list);
        this.count = count;
        this.restaurantId = restaurantId;
        this.resType = resType;
        this.customScaling = customScaling;
        this.adjustSizeToPhoto = adjustSizeToPhoto;
        this.showVideoButton = showVideoButton;
    }

    /**
     * Gives the page indicator the entity's custom indicator type for positions that have an
     * entity, and 0 for placeholder positions past the end of entities.
     */
    @Override
    public Integer getViewSizeForIndicatorState(int i) {
        if (i < this.entities.size()) {
            return this.entities.get(i).getCustomIndicatorType();
        }
        return Integer.valueOf(0);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * Pages are keyed by the view itself, because instantiateItem returns the same view it adds to
     * the container.
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View view;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Positions at or beyond entities.size() become placeholder pages in the final else
        // branch.
        if (i < this.entities.size()) {
            CarouselViewEntity carouselViewEntity = this.entities.get(i);
            // "clickable_photo" and "FAKE_REVIEW_BANNER" entries both use the photo layout and the
            // same loading path.
            if (carouselViewEntity != null && carouselViewEntity.getType() != null && (carouselViewEntity.getType().equals("clickable_photo") || carouselViewEntity.getType().equals("FAKE_REVIEW_BANNER"))) {
                View photoView = from.inflate(R.layout.item_restaurant_photos_pager, null);
                PhotoViewHolder photoViewHolder = new PhotoViewHolder(photoView);
                ZPhotoDetails photo = carouselViewEntity.getPhoto();
                ViewGroup.LayoutParams layoutParams = photoViewHolder.imageView.getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so without adjustSizeToPhoto the
                // image fills the page in both directions.
                if (this.adjustSizeToPhoto) {
                    layoutParams.height = photo.getPhotoHeight();
                    layoutParams.width = photo.getPhotoWidth();
                } else {
                    layoutParams.height = -1;
                    layoutParams.width = -1;
                }
                photoViewHolder.imageView.setLayoutParams(layoutParams);
                // CENTER_INSIDE photos sit inside the view on a white background; any other or
                // null scale type is center-cropped on black.
                if (photo.scaleType == ScaleType.CENTER_INSIDE) {
                    photoViewHolder.imageView.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white));
                    photoViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    photoViewHolder.imageView.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_black));
                    photoViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                photoViewHolder.imageView.setOnClickListener(new PhotoClickListener(this, photo, i));
                loadPhotoAt(i, photoViewHolder);
                view = photoView;
            } else if (carouselViewEntity != null && carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("media")) {
                View videoItemView = from.inflate(R.layout.item_restaurant_photos_pager_video_item, null);
                ViewUtilsKt.setStrokedBackground(videoItemView.findViewById(R.id.item_restaurant_page_video_view_button), videoItemView.getContext().getResources().getColor(R.color.color_black_alpha_fifty), videoItemView.getContext().getResources().getColor(R.color.sushi_white), videoItemView.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_stoke_width_small));
                ImageView imageView = (ImageView) videoItemView.findViewById(R.id.item_restaurant_page_image_view);
                ProgressBar progressBar = (ProgressBar) videoItemView.findViewById(R.id.progress_bar_restaurant_header_pager_item);
                ZIconFontTextView zIconFontTextView = (ZIconFontTextView) videoItemView.findViewById(R.id.item_restaurant_page_video_view_button);
                NetworkVideoData video = this.entities.get(i).getVideo();
                // Without a video the page keeps the bare layout, with no click handling and no
                // thumbnail.
                if (video != null) {
                    VideoClickListener videoClickListener = new VideoClickListener(this, carouselViewEntity, video);
                    imageView.setOnClickListener(videoClickListener);
                    zIconFontTextView.setOnClickListener(videoClickListener);
                    ImageData thumbnail = video.getThumbnail();
                    if (thumbnail != null) {
                        ZImageLoader.loadImage(imageView, thumbnail.getUrl());
                    }
                }
                view = videoItemView;
            } else if (carouselViewEntity != null && carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("media_type_2")) {
                NetworkVideoData video = this.entities.get(i).getVideo();
                MediaSnippetType1VideoData mediaSnippetType1VideoData = new MediaSnippetType1VideoData();
                mediaSnippetType1VideoData.setFrom(video);
                MediaSnippetType1VideoView videoView = new MediaSnippetType1VideoView(viewGroup.getContext());
                videoView.resetPaddingAndRadius();
                MediaSnippetType1VideoVM mediaSnippetType1VideoVM = new MediaSnippetType1VideoVM(videoView.getPlayerView(), mediaSnippetType1VideoData, videoView.getBinding(), null);
                mediaSnippetType1VideoVM.setItem(mediaSnippetType1VideoData);
                videoView.getBinding().setViewModel(mediaSnippetType1VideoVM);
                videoView.setVideoVM(mediaSnippetType1VideoVM);
                view = videoView;
            } else {
                view = new View(viewGroup.getContext());
            }
        } else {
            // Placeholder page: a tap reports the position, and loadMorePhotos fetches photos from
            // this position on and then loads the first of them into this holder.
            View placeholderView = from.inflate(R.layout.item_restaurant_photos_pager, null);
            PhotoViewHolder photoViewHolder = new PhotoViewHolder(placeholderView);
            photoViewHolder.imageView.setOnClickListener(new PositionClickListener(this, i));
            loadMorePhotos(i, photoViewHolder);
            view = placeholderView;
        }
        // Both dimensions are MATCH_PARENT. The same view is returned, and destroyItem later
        // removes it by that reference.
        viewGroup.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    /**
     * Fills a photo holder. Entries that are null or not of a photo type fall back to
     * loadMorePhotos. A photo with an id, or any banner entry, loads its url when it has one;
     * otherwise the details are fetched and PhotoResponseCallback loads the url that comes back. A
     * null photo, or one without an id that is not a banner, leaves the holder unchanged.
     */
    public final void loadPhotoAt(int i, PhotoViewHolder photoViewHolder) {
        if (this.entities.get(i) == null || this.entities.get(i).getType() == null || (!"clickable_photo".equals(this.entities.get(i).getType()) && !"FAKE_REVIEW_BANNER".equals(this.entities.get(i).getType()))) {
            loadMorePhotos(i, photoViewHolder);
            return;
        }
        ZPhotoDetails photo = this.entities.get(i).getPhoto();
        if (photo != null && (!TextUtils.isEmpty(photo.getId()) || "FAKE_REVIEW_BANNER".equals(this.entities.get(i).getType()))) {
            if (!TextUtils.isEmpty(photo.getUrl())) {
                String url = photo.getUrl();
                // The plain loader is used unless customScaling is on and the photo has no
                // scaleType of its own.
                if (!this.customScaling || photo.scaleType != null) {
                    loadImage(photoViewHolder, url, i, this.showVideoButton, true);
                } else {
                    String customUrl = photo.getUrl();
                    // The progress bar is hidden up front because PhotoLoadCallback, not the image
                    // loader, reports the outcome of this load.
                    photoViewHolder.progressBar.setVisibility(View.GONE);
                    photoViewHolder.imageView.setVisibility(View.VISIBLE);
                    try {
                        PhotoCustomizer.loadCustomizedPhoto(photoViewHolder.imageView, photo, R.color.sushi_grey_300, new PhotoLoadCallback(this, photoViewHolder, i, customUrl), photoViewHolder.itemView.getContext());
                    } catch (Exception e) {
                        loadImage(photoViewHolder, customUrl, i, this.showVideoButton, false);
                        ZCrashLogger.log("Customisation carousel throws exception");
                        ZCrashLogger.logException(e);
                    }
                    // Marked on both the customized path and its fallback.
                    photo.setThumbLoaded(true);
                }
            } else {
                // Requests details for photo.getId() with the user id and the kit's photo params;
                // the response callback refreshes this same holder.
                RetrofitHelper.createZomatoService(PhotoService.class).getPhotoDetails(photo.getId(), PrefsHelper.getUid(), "both", ((KitCommunicator) RestaurantKitConfig.communicator).config.photoParams).enqueue(new PhotoResponseCallback(this, photoViewHolder));
            }
        }
    }

    /**
     * Every loaded index below i is read; i may exceed entities.size(). Only "media" entries
     * shift the photo offset, not "media_type_2".
     */
    public final void loadMorePhotos(int i, PhotoViewHolder photoViewHolder) {
        // Worked example: with entities [photo, media, photo], count 10 and i = 3, the loop finds
        // one media entry. The request then starts at photo index 2 and asks for min(10 - 3, 4) =
        // 4 photos.
        try {
            int index = 0;
            int mediaCount = 0;
            while (true) {
                // Stops at position i or at the end of the loaded entities, whichever comes first.
                if (index >= i || (this.entities != null && index >= this.entities.size())) {
                    break;
                }
                if (!(this.entities == null || this.entities.get(index) == null || this.entities.get(index).getType() == null)) {
                    if ("media".equals(this.entities.get(index).getType())) {
                        mediaCount++;
                    }
                }
                index++;
            }
            // Subtracting the media entries turns a page position into an index counted among
            // photos only; a negative result is clamped to 0.
            int photoIndex = i - mediaCount;
            int start = photoIndex < 0 ? 0 : photoIndex;
            // The pages left after i cap the batch, which is at most 4 per request. The pager only
            // asks for positions below count, so remaining is at least 1 on the instantiateItem
            // path.
            int remaining = this.count - i;
            // Loaded photos go after the media entries that precede this position
            final int mediaOffset = mediaCount;
            PhotoListLoader photoListLoader = new PhotoListLoader(this.restaurantId, start, remaining < 4 ? remaining : 4, this.resType) {
                @Override
                public void onPhotosLoaded(ArrayList<ZPhotoDetails> arrayList, int offset, int total) {
                    int position = offset + mediaOffset;
                    if (!ListUtils.isNullOrEmpty(arrayList)) {
                        if (CarouselPagerAdapter.this.entities != null) {
                            for (int j = 0; j < arrayList.size(); j++) {
                                int target = position + j;
                                // An existing entry at the target is replaced; past the end of the
                                // list, photos are appended in arrival order.
                                if (target < CarouselPagerAdapter.this.entities.size()) {
                                    CarouselPagerAdapter.this.entities.set(target, new CarouselViewEntity("clickable_photo", null, arrayList.get(j)));
                                } else {
                                    CarouselPagerAdapter.this.entities.add(new CarouselViewEntity("clickable_photo", null, arrayList.get(j)));
                                }
                            }
                            // Refreshes the pager first, then loads the first returned photo into
                            // the placeholder's holder. That entry is now "clickable_photo", so
                            // loadPhotoAt takes its photo branch rather than requesting more.
                            CarouselPagerAdapter.this.notifyDataSetChanged();
                            CarouselPagerAdapter.this.loadPhotoAt(position, photoViewHolder);
                        }
                    }
                    CarouselPagerAdapter.this.entities.size();
                }
            };
            photoListLoader.load();
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Entry point used by PhotoLoadCallback and PhotoResponseCallback; it loads without padding.
     */
    public static void refreshPhoto(CarouselPagerAdapter carouselPagerAdapter, PhotoViewHolder photoViewHolder, String url, int position, boolean showProgress) {
        carouselPagerAdapter.loadImage(photoViewHolder, url, position, showProgress, false);
    }

    /**
     * Does nothing when the holder or its image view is null; otherwise it starts the load with a
     * listener that reports back to the carousel.
     */
    public final void loadImage(PhotoViewHolder photoViewHolder, String url, int position, boolean showProgress, boolean withPadding) {
        if (photoViewHolder != null) {
            ImageView imageView = photoViewHolder.imageView;
            if (imageView != null) {
                ZImageLoader.ImageLoadListener loadListener = new ZImageLoader.ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(View view) {
                    }

                    @Override
                    public void onLoadingComplete(View view, Bitmap bitmap) {
                        // Completion effects run only while a listener is set: the first page
                        // marks media available, and padding is either set from the base spacing
                        // or passed as all nulls, depending on withPadding.
                        if (CarouselPagerAdapter.this.listener != null) {
                            if (position == 0) {
                                ((PhotoCarouselViewModel) CarouselPagerAdapter.this.listener).setMediaAvailable(true);
                            }
                            if (withPadding) {
                                ViewUtilsKt.setPaddingFromResources(photoViewHolder.imageView, null, Integer.valueOf(R.dimen.sushi_spacing_base), null, Integer.valueOf(R.dimen.sushi_spacing_base));
                            } else {
                                ViewUtilsKt.setPaddingFromResources(photoViewHolder.imageView, null, null, null, null);
                            }
                        }
                    }

                    @Override
                    public void onLoadingFailed(View view, Exception exc, List<Throwable> list) {
                        // A failed first page still marks media available.
                        if (CarouselPagerAdapter.this.listener != null && position == 0) {
                            ((PhotoCarouselViewModel) CarouselPagerAdapter.this.listener).setMediaAvailable(true);
                        }
                    }
                };
                // The first page passes 6 as the size argument; other pages pass 2 when
                // scaleThumbnails is on and 6 when it is off.
                ZImageLoader.loadImage(imageView, photoViewHolder.progressBar, url, this.scaleThumbnails && position != 0 ? 2 : 6, loadListener);
                // The progress bar's visibility follows showProgress once the load has started.
                if (showProgress) {
                    photoViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    photoViewHolder.progressBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
