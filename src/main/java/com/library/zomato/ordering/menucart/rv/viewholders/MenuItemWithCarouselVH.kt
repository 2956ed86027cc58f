/*
 * Shows a menu item's media as a swipeable carousel instead of a single image. bind stores the
 * carousel-typed data, and applyImageLayout sizes the image view, builds carousel data from the
 * item's media and hands it to a lazily created CarouselItemModel bound into the layout. A
 * page-change listener records the selected page on carouselData and preloads the following
 * images, and photo taps go either to the item's detail or to image toggling depending on
 * opensDetailPage. carouselData is the shared state read by the tap callback, the position logic
 * and the listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.cart.messages.CartMessageHelper
import app.menu.filter.MenuItemImageViewHolder
import app.menucart.offers.snackbar.MenuItemHolder
import app.actions.api.OrderUtils
import app.common.ui.snippets.carousel.CarouselCallbacks
import app.common.ui.snippets.carousel.CarouselItemModel
import app.navigation.ActionHandlers
import video.player.controls.animation.VideoPlaybackListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.databinding.ItemImagesBinding
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.zimageloader.ZImageLoader

class MenuItemWithCarouselVH(
    val binding: ItemImagesBinding,
    viewModel: MenuItemHolder,
    listener: MenuItemImageViewHolder.MenuItemImageListener
) : MenuItemImageViewHolder(binding.root, viewModel, listener) {

    /**
     * Null when the bound data is not a MenuItemDataWithCarousel; position writes are then skipped
     * and detail-mode taps do nothing.
     */
    var carouselData: MenuItemDataWithCarousel? = null

    /**
     * Built on the first getCarouselItemModel call, and that first access needs activityNavigator
     * to return an adapter, since the result is asserted non-null.
     */
    val carouselModel: Lazy<CarouselItemModel> = lazy {
        ActionHandlers.activityNavigator
            ?.createAdapter(object : CarouselCallbacks {
                override fun onSeeAllPhotos() = Unit
                override fun getCarouselVideoInteraction() =
                    object : VideoPlaybackListener {
                        override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = Unit
                        override fun videoPlaybackEnded() = true
                    }

                override fun onCurrentItemChanged(position: Int) = Unit

                // Detail mode passes the carousel data to onMenuItemClicked; otherwise the item
                // and its current imageExpanded flag go to onMenuItemImageClicked. Either branch
                // returns silently if its item is null.
                override fun onPhotoClicked(bundle: Bundle) {
                    if (opensDetailPage()) {
                        val item = carouselData ?: return
                        listener.onMenuItemClicked(item, adapterPosition)
                    } else {
                        listener.onMenuItemImageClicked(
                            viewModel.item ?: return,
                            adapterPosition,
                            viewModel.item?.imageExpanded == true
                        )
                    }

                }

            })!!
    }

    override fun bind(data: MenuItemData?) {
        // Set before super.bind so that code run from it reads this item's carousel data rather
        // than the previously bound item's.
        carouselData = data as? MenuItemDataWithCarousel
        super.bind(data)
    }

    override fun loadImage(url: String?, widthPx: Int, heightPx: Int, scaleType: ScaleType?) {
        // Only warms the loader's cache; widthPx and heightPx are unused because callers already
        // put the size into the URL.
        ZImageLoader.preloadImage(url, 8, getLoaderScaleType(scaleType), null)
    }


    override fun applyImageLayout(isExpanded: Boolean, shouldLoad: Boolean) {

        val imageHeight = if (isExpanded) expandedImageHeight else collapsedImageHeight
        val imageWidth = if (isExpanded) expandedImageWidth else collapsedImageWidth
        // The load size is the opposite state's size, so the image for the other state is fetched
        // ahead: when expanded, the collapsed dimensions are loaded, and vice versa.
        val imageLoadHeight = if (isExpanded) collapsedImageHeight else expandedImageHeight
        val imageLoadWidth = if (isExpanded) collapsedImageWidth else expandedImageWidth

        imageLayoutParams.apply {
            height = imageHeight
            width = imageWidth
        }
        imageView.layoutParams = imageLayoutParams


        // Carousel data exists only when the item and its media are non-null; otherwise the model
        // below is left unchanged.
        val data = viewModel.item?.let { holder ->
            holder.media?.let { media ->

                CartMessageHelper.instance.buildMediaCarouselData(
                    media,
                    0,
                    imageHeight,
                    imageWidth,
                    false,
                    "video",
                    true,
                    false,
                    opensDetailPage()
                ).apply {
                    this.isExpanded = isExpanded
                }

            }
        }

        //outline
        val radius = imageView.context.getPixelOffset(R.dimen.sushi_corner_radius)
        val inset = imageView.context.getPixelOffset(R.dimen.dimen_point_five)
        imageView.setInsetOutline(radius, inset)

        // The lazy model is reused across binds, so each call overwrites its item, position and
        // auto-scroll before rebinding it.
        data?.let {
            getCarouselItemModel().setItem(it)
            getCarouselItemModel().setCurrentPosition(resolveCarouselPosition(isExpanded))
            getCarouselItemModel().setAutoScroll(false)
            binding.viewmodel = getCarouselItemModel()
        }

        // The indicator is attached only when expanded; when collapsed it is hidden by alpha and
        // its pager listeners are removed.
        binding.overflowCarouselPagerIndicator.apply {
            if (isExpanded) {
                alpha = 1.0F
                setViewPager(binding.imageView.viewpagerPhotos)
                onIndicatorChanged(resolveCarouselPosition(isExpanded), false)
            } else {
                alpha = 0.0F
                removePagerListeners()
            }
        }
        arrangeImageLayout(isExpanded)
        binding.imageView.viewpagerPhotos.apply {


            // Removing first keeps repeated applyImageLayout calls from registering the same
            // listener twice.
            removeOnPageChangeListener(pageChangeListener)
            addOnPageChangeListener(pageChangeListener)

            // Preload the first image at the size used by the other layout state
            (viewModel.item?.media?.firstOrNull { media -> media.mediaData is ImageData }?.mediaData as? ImageData).let { image ->

                if (shouldLoad)
                    // Skipped when shouldLoad is false; with no ImageData in the media, a null URL
                    // is passed.
                    loadImage(OrderUtils.appendImageParams(image?.url, imageLoadHeight, imageLoadWidth), imageLoadWidth, imageLoadHeight, image?.scaleType)
            }
        }
    }

    /**
     * Expanded restores the last selected page, or 0; collapsing resets the stored page to 0, so
     * after page 3 was selected a collapse and re-expand starts at page 0.
     */
    fun resolveCarouselPosition(isExpanded: Boolean) = if (isExpanded) carouselData?.currentPosition ?: 0 else {
        carouselData?.currentPosition = 0
        0
    }


    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Stored so a later expand restores this page through resolveCarouselPosition.
            carouselData?.currentPosition = position

            val width = fullImageWidth
            val height = expandedImageSize

            carouselData?.let {
                it.media?.let { media ->


                    val list = arrayListOf<Media>().apply {
                        // Only entries typed "image" are kept, and the pager position is then used
                        // as an index into this filtered list.
                        media.forEach {
                            if (it.type == "image")
                                add(it)
                        }
                    }


                    // Preload the next two images of the carousel
                    val (img3, img4) = listOf(
                        list.getOrNull(position + 1),
                        list.getOrNull(position + 2)
                    )

                    // For position 2 this preloads list[3] and list[4], at fullImageWidth by
                    // expandedImageSize; indices past the end give null and are skipped.
                    for (image in listOf(img3, img4)) {
                        if (image != null) {
                            val imageData = image.mediaData as? ImageData
                            val data = OrderUtils.appendImageParams(imageData?.url, height, width)
                            loadImage(data, width, height, imageData?.scaleType)
                        }
                    }
                }
            }

        }

    }

    /**
     * True only when carousel data exists, its image cannot expand and it has a detail page; false
     * when carouselData is null.
     */
    fun opensDetailPage() = carouselData?.let { !it.imageExpandable && it.hasDetailPage } ?: false
    fun getCarouselItemModel() = carouselModel.value

    companion object {
        const val CAROUSEL_FLAG_ZERO = 0
    }
}
