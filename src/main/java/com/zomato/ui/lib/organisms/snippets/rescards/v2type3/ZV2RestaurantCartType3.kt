/*
 * Binds a restaurant card that has an optional swipeable media carousel on top, plus a tag and a
 * right-side action that follow the page being shown. setData stores the data and inflates the
 * carousel from a view stub on first use. It builds gallery data once and caches it on the data
 * object, then applies the selected page, bottom image tags, helper-driven texts, the top banner
 * and margins. Paging state (scroll state, current and next page) lives on the bound data object,
 * and the pager listener and selectPage both read it. Because the pager is infinite, page numbers
 * can exceed the item count, and toCarouselIndex folds them back into range.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.auth.social.getSafely
import app.ui.tracking.events.trackImpression
import app.ui.snippets.SnippetConstants
import app.ui.rv.DataSettable
import app.ui.lifecycle.LifecycleAware
import app.ui.tippill.AnimationEventListener
import app.ui.json.holder.JsonHolder
import ui.snippet.carousel.CarouselItem
import app.snippet.callbacks.BaseCallback
import app.ui.restaurant.cart.CartType3CarouselListener
import ui.imagetag.bottomcontainer.ImageTagBottomContainerView
import app.ui.util.MathUtils
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.zimageloader.ZImageLoader
import org.json.JSONObject
import unnamed.CarouselNavClickListener2
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * When shouldInflateMedia is true the carousel is inflated eagerly in init; otherwise the first
 * setData whose mediaCarousel is non-empty inflates it.
 */
class ZV2RestaurantCartType3 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    shouldInflateMedia: Boolean = false
) : ConstraintLayout(ctx, attributeSet, defStyle), DataSettable<V2RestaurantCardDataType3?> {
    /**
     * The first inflate replaces this stub in its parent with the media layout, so a null parent
     * afterwards marks the carousel as already inflated.
     */
    private val mediaViewStub: ViewStub
    private var mediaContainer: FrameLayout? = null
    /**
     * Stays null until inflateMediaCarousel runs, so every use goes through a safe call and a card
     * without media binds without touching it.
     */
    var carouselGallery: CarouselGalleryView? = null
    @JvmField var viewPager: EnhancedViewPager? = null
    private var leftSwipeButton: ZIconFontTextView? = null
    private var rightSwipeButton: ZIconFontTextView? = null
    internal var interaction: BaseCallback? = null
    /**
     * Holds the pager's scroll state and the current and next page as well as the content, so
     * paging position is kept with the data when the view is rebound.
     */
    var currentData: V2RestaurantCardDataType3? = null
    /**
     * Set once a backward drag has crossed halfway and moved nextSelectedPage; reset in
     * onPageSelected so the next backward drag starts again from nextSelectedPage.
     */
    private var pageChangeHandled = false
    /**
     * Created on first media bind; the gallery receives only a WeakReference to it, so this
     * property is the strong reference that keeps it alive.
     */
    private val carouselListener by lazy { CartType3CarouselListener(this) }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            // Records the state so onPageScrolled can ignore SETTLING frames and detect the
            // SETTLING/IDLE phases.
            currentData?.pagerScrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val scrollState = currentData?.pagerScrollState
            // Only DRAGGING or IDLE frames retarget the tag; while the pager settles after
            // release, the tag is left to the SETTLING/IDLE block below and to onPageSelected.
            if (scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                applyScrollAlpha(positionOffset)
                val currentSelected = currentData?.currentSelectedPage ?: 0
                var pageToSelect = position
                // position equal to the current page means the next page is coming in from the
                // right. For example, with current 5, an offset of 0.6 moves nextSelectedPage to 6
                // and shows page 6's tag, and 0.4 moves it back to 5. The inequality check avoids
                // rebinding the tag on every frame.
                if (position == currentSelected) {
                    if (positionOffset > 0.5) {
                        pageToSelect = position + 1
                        if (currentData?.nextSelectedPage != pageToSelect) {
                            currentData?.nextSelectedPage = pageToSelect
                            selectPage(currentData?.nextSelectedPage, false)
                        }
                    } else {
                        pageToSelect = position
                        if (currentData?.nextSelectedPage != pageToSelect) {
                            currentData?.nextSelectedPage = pageToSelect
                            selectPage(currentData?.nextSelectedPage, false)
                        }
                    }
                } else {
                    // A smaller position means the previous page is coming in. For example, with
                    // current 5 and position 4, the first frames start from nextSelectedPage 5;
                    // once the offset drops below 0.5, 5 - 1 gives 4, the tag switches to page 4,
                    // and pageChangeHandled makes later frames start from position 4 instead.
                    if (!pageChangeHandled) {
                        pageToSelect = currentData?.nextSelectedPage ?: 0
                    }
                    if (positionOffset < 0.5) {
                        pageToSelect = pageToSelect - 1
                        if (currentData?.nextSelectedPage != pageToSelect) {
                            currentData?.nextSelectedPage = pageToSelect
                            selectPage(currentData?.nextSelectedPage, false)
                            pageChangeHandled = true
                        }
                    } else if (currentData?.nextSelectedPage != pageToSelect) {
                        currentData?.nextSelectedPage = pageToSelect
                        selectPage(currentData?.nextSelectedPage, false)
                    } else {
                        selectPage(currentData?.currentSelectedPage, false)
                    }
                }
            }
            
            // Once the pager is settling or idle, the right action container is forced back to
            // full opacity and the tag is re-shown for currentSelectedPage, undoing any partial
            // fade or preview left by the drag.
            if (listOf<Int?>(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE)
                    .contains(currentData?.pagerScrollState)) {
                val rightActionContainer = this@ZV2RestaurantCartType3
                        .findViewById<View>(R.id.outer_right_action_container)
                rightActionContainer.setAlpha(1f)
                selectPage(currentData?.currentSelectedPage, false)
            }
        }

        override fun onPageSelected(position: Int) {
            // Both page fields are aligned to the settled page so the next drag compares against
            // it, and pageChangeHandled is cleared for that drag.
            currentData?.currentSelectedPage = position
            currentData?.nextSelectedPage = position
            pageChangeHandled = false
            
            // Load images for adjacent pages
            listOf(position - 1, position + 1).forEach { adjacentPosition ->
                currentData?.mediaCarousel?.getSafely(toCarouselIndex(adjacentPosition))?.let {
                    (it.mediaContent?.mediaData as? ImageData)?.let { imageData ->
                        ZImageLoader.preloadImage(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                    }
                }
            }
            
            // An offset of 0 falls in the 0..0.2 band of applyScrollAlpha, which restores the
            // right action container to alpha 1 after the drag.
            applyScrollAlpha(0f)
            this@ZV2RestaurantCartType3.carouselGallery?.setDotsIndicatorVisibility(View.GONE)
            // Because currentSelectedPage now equals position, the distance check in selectPage
            // passes, and animate asks for a relayout of the tag container.
            selectPage(position, true)
            updateSwipeButtonsVisibility()
            // The label is "auto" while the gallery data enables auto scroll. A touch on the pager
            // turns auto scroll off in the gallery, so a drag is labelled "swipe".
            this@ZV2RestaurantCartType3.trackCarouselSwipe(position, if (currentData?.carouselData?.shouldAutoScroll == true) "auto" else "swipe")
        }
    }

    val helper: ZResCardBaseHelper
    private val rightActionContainer: FrameLayout
    private val rightAction: ZButton
    private val topContainer: FrameLayout
    private val topContainerTitle: ZTextView
    private val topTagContainer: LinearLayout
    private val topTagTitle: ZTextView
    private val topTagSubtitle: ZTextView

    /**
     * The layout must be inflated before any findViewById below. mediaViewStub must be assigned
     * before inflateMediaCarousel is called at the end, because that method inflates the stub.
     */
    init {
        View.inflate(getContext(), R.layout.layout_v2_res_cart_type_3, this)
        mediaViewStub = findViewById<ViewStub>(R.id.media_container_view_stub)
        val resImage = findViewById<ZRoundedImageView>(R.id.image)
        resImage.extendOutlineBottom(getContext().getPixelOffset(R.dimen.res_card_corner_radius).toFloat())
        carouselGallery.extendOutlineBottom(getContext().getPixelOffset(R.dimen.res_card_corner_radius).toFloat())
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
        val outerRightAction = findViewById<View>(R.id.outer_right_action_container)
        rightActionContainer = outerRightAction.findViewById<FrameLayout>(R.id.rightActionContainer)
        rightAction = outerRightAction.findViewById<ZButton>(R.id.rightAction)
        topContainer = findViewById<FrameLayout>(R.id.top_container)
        topContainerTitle = findViewById<ZTextView>(R.id.top_container_title)
        topTagContainer = outerRightAction.findViewById<LinearLayout>(R.id.top_tag_container)
        topTagTitle = outerRightAction.findViewById<ZTextView>(R.id.top_tag_container_title)
        topTagSubtitle = outerRightAction.findViewById<ZTextView>(R.id.top_tag_container_subtitle)
        if (shouldInflateMedia) {
            inflateMediaCarousel()
        }
    }

    /**
     * Folds the unbounded pager page into the media list. For example, page 12 with 5 items gives
     * 2. A missing or empty list counts as size 1, so the result is always 0 in that case, and no
     * selected page also gives 0.
     */
    fun getNormalisedCurrentIndex(): Int {
        val dataSettable = currentData
        val collectionSize = dataSettable?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return currentData?.currentSelectedPage?.rem(collectionSize) ?: 0
    }

    /**
     * Default text styles handed to helper.setData for the title (one line), subtitle (grey, two
     * lines) and second subtitle (grey).
     */
    private fun getResCardDefaultConfigData(): ResCardDefaultConfigData {
        return ResCardDefaultConfigData(
            ZTextData.create(
                type = 36,
                data = currentData?.title,
                maxLines = 1
            ), ZTextData.create(
                type = 23,
                data = currentData?.subtitle,
                color = R.color.sushi_grey_800,
                maxLines = 2
            ), ZTextData.create(
                type = 23,
                data = currentData?.subtitle2,
                color = R.color.sushi_grey_800
            )
        )
    }

    /**
     * Reads the list from data but then works on currentData, which relies on setData assigning
     * currentData before calling this.
     */
    private fun setMediaCarouselData(data: V2RestaurantCardDataType3?) {
        data?.mediaCarousel?.takeIf { it.isNotEmpty() }?.let { mediaCarousel ->
            if (mediaViewStub.parent != null) {
                inflateMediaCarousel()
                mediaViewStub.setVisibility(View.VISIBLE)
            } else {
                mediaViewStub.setVisibility(View.VISIBLE)
            }
            // Gives each swipe button its translucent stroked background and its own
            // CarouselNavClickListener2, built with a different first argument.
            val dataSettable = currentData
            val arrayList = dataSettable?.mediaCarousel
            if (arrayList != null) {
                if (arrayList.isNotEmpty()) {
                    leftSwipeButton?.setStrokedBackground(
                        ContextCompat.getColor(getContext(), R.color.color_transluecent_icon_background), null, null
                    )
                    leftSwipeButton?.setOnClickListener(CarouselNavClickListener2(0, this))
                    rightSwipeButton?.setStrokedBackground(
                        ContextCompat.getColor(getContext(), R.color.color_transluecent_icon_background), null, null
                    )
                    rightSwipeButton?.setOnClickListener(CarouselNavClickListener2(1, this))
                }
            }
            carouselGallery?.setVisibility(View.VISIBLE)
            carouselGallery?.interaction = WeakReference(carouselListener)
            
            // Gallery data is built only on the first bind and stored on currentData. Later binds
            // reuse it and only copy the selected page, so the gallery keeps its settings and
            // items across rebinds.
            if (currentData?.carouselData == null) {
                val list = ArrayList<CarouselItem>()
                for (item in mediaCarousel) {
                    list.add(
                        CarouselItem(
                            when (item.mediaContent?.type) {
                                "image" -> {
                                    "media_image_1"
                                }
                                "video" -> {
                                    "media_video_1"
                                }
                                else -> null
                            },
                            item
                        )
                    )
                }
                
                // Each media item is wrapped with a layout type chosen from its media content
                // type. Image and video have their own type, and anything else gets null. The
                // gallery is set to auto-scroll over an infinite pager, first after 1500 ms and
                // then every 2500 ms, without dots, zoom or padding.
                currentData?.let { cardData ->
                    cardData.carouselData = ZCarouselGalleryRvData(
                        data = list,
                        showDotsIndicatorView = false,
                        indicatorBottomMargin = 0,
                        indicatorPosition = IndicatorPosition.none,
                        showPlayIcon = true,
                        topPadding = R.dimen.dimen_0,
                        bottomPadding = R.dimen.dimen_0,
                        currentSelectedPage = cardData.currentSelectedPage ?: 0,
                        enableZoom = false,
                        shouldAutoScroll = true,
                        isInfinitePagerEnabled = true,
                        initialAnimatedAutoScrollDelay = 1500L,
                        autoScrollTime = 2500L
                    )
                }
            } else {
                // Keeps the cached gallery data's page in step with the page stored on the card
                // data, which the pager listener updates.
                currentData?.carouselData?.currentSelectedPage = currentData?.currentSelectedPage
            }
            
            // The gallery receives the folded index, while the listener, the stored page and
            // setData's setCurrentItem call work with raw page numbers.
            carouselGallery?.setCurrentPageValue(getNormalisedCurrentIndex())
            carouselGallery?.setOnPageChangeListener(pageChangeListener)
            carouselGallery?.setData(currentData?.carouselData)
            carouselGallery?.setDotsIndicatorVisibility(View.GONE)
        } ?: run {
            // When the list is null or empty, the media area is hidden. If the stub was never
            // inflated, this hides the stub itself without inflating it.
            mediaViewStub.setVisibility(View.GONE)
        }
    }

    /**
     * The toggle button appears only on pages that fold to the first media item. For example, with
     * 4 items, position 8 gives 8 % 4 = 0 and shows it, while position 9 does not. Showing it also
     * widens the tag texts' end padding and changes the tag container's margin.
     */
    fun updateRightActionVisibility(position: Int) {
        if (currentData?.rightToggleButton != null && toCarouselIndex(position) == 0) {
            rightActionContainer.setVisibility(View.VISIBLE)
            rightAction.setVisibility(View.VISIBLE)
            rightActionContainer.setStrokedBackground(
                ContextCompat.getColor(getContext(), R.color.sushi_white),
                ContextCompat.getColor(getContext(), R.color.sushi_white),
                getResources().getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
            topTagTitle.setPadding(
                getContext().getPixelOffset(R.dimen.sushi_spacing_micro),
                0,
                getContext().getPixelOffset(R.dimen.sushi_spacing_base),
                0
            )
            topTagSubtitle.setPadding(
                getContext().getPixelOffset(R.dimen.sushi_spacing_micro),
                0,
                getContext().getPixelOffset(R.dimen.sushi_spacing_base),
                0
            )
            topTagContainer.setMarginsFromResources(null, null, R.dimen.sushi_spacing_alone, null)
        } else {
            // Without the toggle, the container is hidden whenever the tag is visible and shown
            // otherwise. This reads the tag visibility that selectPage has just set.
            rightActionContainer.setVisibility(if (topTagContainer.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
            findViewById<LottieAnimationView>(R.id.lottieAnimationView).setVisibility(View.GONE)
            topTagTitle.setPadding(
                getContext().getPixelOffset(R.dimen.sushi_spacing_micro),
                0,
                getContext().getPixelOffset(R.dimen.sushi_spacing_micro),
                0
            )
            topTagSubtitle.setPadding(
                getContext().getPixelOffset(R.dimen.sushi_spacing_micro),
                0,
                getContext().getPixelOffset(R.dimen.sushi_spacing_micro),
                0
            )
            topTagContainer.setMarginsFromResources(null, null, R.dimen.sushi_spacing_femto, null)
        }
    }

    /**
     * Wraps a pager position into the media list. A null or empty list counts as size 1, so every
     * index maps to 0. Negative input stays negative, for example -1 with 4 items gives -1.
     */
    fun toCarouselIndex(index: Int): Int {
        val collectionSize = currentData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return index % collectionSize
    }

    /**
     * Shows the top tag of the media item at index and then updates the right action for it. It is
     * called with tentative pages while dragging and with the settled page on selection.
     */
    fun selectPage(index: Int?, animate: Boolean) {
        val targetIndex = index ?: 0
        val difference = currentData?.currentSelectedPage ?: 0
        
        // Despite its name, difference holds the current page. For example, with current 5, a
        // target of 7 returns before anything is updated, so only the page itself and its
        // neighbours are shown.
        if (abs(targetIndex - difference) > 1) {
            return
        }
        
        currentData?.mediaCarousel?.getSafely(toCarouselIndex(targetIndex))?.let { mediaItem ->
            val commonR = findViewById<View>(R.id.outer_right_action_container)
            commonR.setVisibility(View.VISIBLE)
            
            // The tag container is shown only for items with a top-right container, and hidden for
            // items without one.
            mediaItem.topRightContainer?.let { topRight ->
                topTagContainer.setVisibility(View.VISIBLE)
                val gray = R.color.sushi_grey_900
                
                val default1 = ZTextData.create(
                    type = 32,
                    data = topRight.titleData,
                    color = gray
                )
                val default2 = ZTextData.create(
                    type = 21,
                    data = topRight.subtitleData,
                    color = gray
                )
                
                val cornerRadius = getContext().getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                val bgColor = getColorFromData(getContext(), topRight.bgColor)
                    ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_050)
                
                // Eight values give an x and y radius for each of the four corners, so every
                // corner gets the same mini-spacing radius. A grey half-point stroke is drawn
                // around it.
                topTagContainer.setBackgroundWithCornersAndStroke(
                    bgColor,
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 
                                 cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    ContextCompat.getColor(getContext(), R.color.sushi_grey_300),
                    getContext().getPixelOffset(R.dimen.dimen_point_five)
                )
                
                topTagTitle.setTextData(default1)
                topTagSubtitle.setTextData(default2)
            } ?: topTagContainer.setVisibility(View.GONE)
        }
        
        // Runs after the tag visibility is set, because updateRightActionVisibility decides the
        // container's visibility from that tag.
        updateRightActionVisibility(targetIndex)
        
        // With no media the tag is hidden and the right action is evaluated as for page 0, so the
        // toggle still shows whenever rightToggleButton is set.
        if (currentData?.mediaCarousel.isNullOrEmpty()) {
            val commonR = findViewById<View>(R.id.outer_right_action_container)
            commonR.setVisibility(View.VISIBLE)
            topTagContainer.setVisibility(View.GONE)
            updateRightActionVisibility(0)
        }
        
        // Only the settled-page call from onPageSelected passes true and forces a relayout after
        // the tag content changed.
        if (animate) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * Must run at most once, since a second ViewStub.inflate fails once the stub has left its
     * parent. init and setMediaCarouselData both call it only while the stub is uninflated.
     */
    fun inflateMediaCarousel() {
        mediaContainer = mediaViewStub.inflate() as? FrameLayout
        carouselGallery = mediaContainer?.findViewById<CarouselGalleryView>(R.id.media)
        carouselGallery?.setCustomScrollDuration(300)
        leftSwipeButton = mediaContainer?.findViewById<ZIconFontTextView>(R.id.left_swipe_button)
        rightSwipeButton = mediaContainer?.findViewById<ZIconFontTextView>(R.id.right_swipe_button)
        val buttonSize = getContext().getResources().getDimensionPixelOffset(R.dimen.size_100).toFloat()
        
        leftSwipeButton?.let {
            it.setRoundedStrokeBackground(
                ContextCompat.getColor(getContext(), R.color.color_transluecent_icon_background),
                buttonSize,
                ContextCompat.getColor(getContext(), R.color.sushi_grey_300),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        }
        rightSwipeButton?.let {
            it.setRoundedStrokeBackground(
                ContextCompat.getColor(getContext(), R.color.color_transluecent_icon_background),
                buttonSize,
                ContextCompat.getColor(getContext(), R.color.sushi_grey_300),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        }
        
        // viewPager is looked up inside the gallery, so it stays null until the carousel has been
        // inflated. setData's setCurrentItem call is then a no-op.
        viewPager = carouselGallery?.findViewById<EnhancedViewPager>(R.id.viewPager)
        extendOutlineBottom(getContext().getPixelOffset(R.dimen.res_card_corner_radius).toFloat())
    }

    /**
     * Arrows show only when the carousel has more than one item; one item, an empty list or no
     * list hides them. Before inflation the buttons are null and nothing changes.
     */
    fun updateSwipeButtonsVisibility() {
        val mediaCarousel = currentData?.mediaCarousel
        val toVisibility = if (!mediaCarousel.isNullOrEmpty()) {
            val mediaCarousel2 = currentData?.mediaCarousel
            if (currentData == null || mediaCarousel2 == null || mediaCarousel2.size != 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }

        leftSwipeButton?.setVisibility(toVisibility)
        rightSwipeButton?.setVisibility(toVisibility)
    }

    fun getAnimationPauserListener(): AnimationEventListener? {
        return helper.cardSnippetData
    }

    fun getWindowAwareVHImpl(): LifecycleAware? {
        return helper.resCardPresenter
    }

    /**
     * The callback is kept on this view and also passed to the helper, which handles the common
     * card actions.
     */
    fun setInteraction(restaurantInteraction: BaseCallback) {
        interaction = restaurantInteraction
        helper.setActionListener(restaurantInteraction)
    }

    /**
     * A null bind returns at once and leaves the previous data and views in place. The order
     * matters: currentData is assigned before setMediaCarouselData reads it, and the carousel is
     * inflated before viewPager is used.
     */
    override fun setData(data: V2RestaurantCardDataType3?) {
        if (data == null) return
        currentData = data
        
        // Only a missing value is defaulted to true, so an explicit false from the data is kept.
        if (currentData?.enableScrolling == null) {
            currentData?.enableScrolling = true
        }
        
        currentData?.ratingSize = SnippetConstants.RES_CARD_RATING_SIZE
        setMediaCarouselData(data = data)
        // Jumps without animation to the stored page folded into the list range, so a rebound card
        // shows its last page instead of animating to it.
        viewPager?.setCurrentItem(getNormalisedCurrentIndex(), false)
        selectPage(currentData?.currentSelectedPage, animate = false)
        
        val tagDataList = data.multiTagData?.tagDataList
        // The image's bottom-left tag strip is used only when the card has neither multi tags nor
        // bottom tags; otherwise it is hidden.
        if (tagDataList.isNullOrEmpty() && data.bottomTags == null) {
            val items = data.imageTagBottomContainer?.items
            if (items.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.image_bottom_left_item_container).setVisibility(View.GONE)
            } else {
                // Each strip is half the screen width minus the base spacing on both sides. For
                // example, a 1080 px screen with 16 px spacing gives (1080 - 32) / 2 = 524 px,
                // which is used for the layout width and passed to addItems.
                val screenWidth = (getScreenWidth(getContext()) - 
                        (getContext().getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2)) / 2
                        
                var layoutParams = findViewById<LinearLayout>(R.id.image_bottom_left_item_container).getLayoutParams()
                layoutParams.width = screenWidth
                findViewById<LinearLayout>(R.id.image_bottom_left_item_container).setLayoutParams(layoutParams)
                
                ImageTagBottomContainerView.addItems(
                        findViewById<LinearLayout>(R.id.image_bottom_left_item_container), 
                        data.imageTagBottomContainer, 
                        true, 
                        screenWidth)
            }
        } else {
            findViewById<LinearLayout>(R.id.image_bottom_left_item_container).setVisibility(View.GONE)
        }
        
        // The helper binds the common card fields and uses the defaults from
        // getResCardDefaultConfigData.
        helper.setData(
                data, 
                data = data.secondaryClickAction, 
                defaultResCardConfigData = getResCardDefaultConfigData()
        )
        
        // Set after helper.setData so the title allows two lines whatever the helper applied.
        findViewById<ZTextView>(R.id.title).setMaxLines(2)
        
        // The top banner is shown only when it has title data. Its background falls back to none
        // when the color cannot be resolved.
        currentData?.topContainer?.titleData?.let { titleData ->
            topContainer.setVisibility(View.VISIBLE)
            topContainer.extendOutlineBottom(getContext().getPixelOffset(R.dimen.res_card_corner_radius).toFloat())
            
            val bgColor = getColorFromData(getContext(), currentData?.topContainer?.bgColor)
            if (bgColor != null) {
                topContainer.setBackgroundColor(bgColor)
            } else {
                topContainer.setBackground(null)
            }
            
            // Transparency is taken away from full opacity. For example, 0.3 gives alpha 0.7, and
            // a missing value gives 1.
            topContainer.setAlpha(1f - (currentData?.topContainer?.transparency ?: 0f))
            
            topContainerTitle.setTextData(
                ZTextData.create(
                    type = 32,
                    data = titleData,
                    color = R.color.sushi_white
                ))
                
            topContainerTitle.setCompoundDrawablePadding(
                getContext().getPixelOffset(R.dimen.sushi_spacing_mini))
        } ?: topContainer.setVisibility(View.GONE)
        
        // Without a rating snippet, the title gets page-side top spacing; with one, the rating
        // provides the spacing and the margin is zero.
        if (data.ratingSnippetItemData == null) {
            findViewById<ZTextView>(R.id.title).setMarginsFromResources(null, R.dimen.sushi_spacing_page_side, null, null)
        } else {
            findViewById<ZTextView>(R.id.title).setMarginsFromResources(null, R.dimen.dimen_0, null, null)
        }
        
        updateSwipeButtonsVisibility()
        // Uses the image's own aspect ratio, or 1.65 when none is given.
        findViewById<ZRoundedImageView>(R.id.image).setAspectRatio(currentData?.imageData?.aspectRatio ?: 1.65f)
    }

    // Fades the right action container out and back in while the pager moves between pages.
    private fun applyScrollAlpha(scrollProgress: Float) {
        // Both values are computed on every frame, but each is used only inside its own band of
        // the when below.
        val alpha1 = MathUtils.mapRange(scrollProgress, 0.2f, 0.45f, 0.2f, 1.0f)
        val alpha2 = MathUtils.mapRange(scrollProgress, 0.6f, 0.85f, 0.0f, 0.85f)
        
        // The first matching branch wins. At 0.2 the fade-out branch applies rather than full
        // opacity, and at 0.85 the fade-in branch applies. Between 0.45 and 0.6 no branch matches,
        // so the alpha keeps its last value.
        when {
            scrollProgress in 0.2f..0.45f -> {
                findViewById<View>(R.id.outer_right_action_container)
                        .setAlpha(1 - alpha1)
            }
            scrollProgress in 0.6f..0.85f -> {
                findViewById<View>(R.id.outer_right_action_container)
                        .setAlpha(alpha2)
            }
            scrollProgress in 0.0f..0.2f || scrollProgress in 0.85f..1.0f -> {
                findViewById<View>(R.id.outer_right_action_container)
                        .setAlpha(1f)
            }
        }
    }

    /**
     * Records at most one impression per media item, because isTracked is stored on the item and
     * survives rebinding. Positions are folded first, so repeat visits through the infinite pager
     * are not counted again.
     */
    fun trackCarouselSwipe(position: Int, swipeType: String) {
        val carouselIndex = toCarouselIndex(position)
        val mediaCarousel = currentData?.mediaCarousel
        val mediaData = mediaCarousel?.getSafely(carouselIndex)
        
        mediaData?.let { data ->
            if (!data.isTracked) {
                // Only the first entry for that table is changed. Its payload gains the swipe
                // label inside metadata. For example, {"metadata":{}} becomes
                // {"metadata":{"swipe":"auto"}}.
                data.trackingDataList?.firstOrNull { it.tableName == "zsearch_events_log" }?.let { trackingData ->
                    try {
                        val json = JSONObject(trackingData.commonPayload)
                        json.getJSONObject("metadata").put("swipe", swipeType)
                        trackingData.commonPayload = json.toString()
                    } catch (e: Exception) {
                        // A payload that does not parse, or has no metadata object, throws
                        // JSONException. It is logged here, and the impression is still tracked
                        // with the payload unchanged.
                        JsonHolder.helper?.logError(e)
                    }
                }
                
                JsonHolder.helper?.getTracker()?.trackImpression(data)
                
                // Set even when no tracker is available, so the item is not tracked on later
                // visits.
                data.isTracked = true
            }
        }
    }
}
