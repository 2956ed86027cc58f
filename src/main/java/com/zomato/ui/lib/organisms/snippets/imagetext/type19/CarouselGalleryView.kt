/*
 * Shows a horizontally paged carousel of snippet items with page dots, an optional corner tag, a
 * close icon and timed auto-scrolling. setData stores the gallery data, sizes the view and pager
 * from the first item's type and aspect ratio, picks the inside or outside indicator, builds a
 * fresh CarouselPagerAdapter, and then either jumps to the stored page or starts auto-scroll.
 * Auto-scroll runs on a java.util.Timer whose task posts to a main-thread Handler. The flags
 * shouldAutoScroll, userTouched and currentPage are shared by the timer runnable, the touch
 * listener, the video playback callbacks and the page-change listener. Attaching restarts
 * scrolling and video view models, and detaching stops the timer and releases the players.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.getColorFromAlphaData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.IndicatorConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import ui.snippet.carousel.CarouselItem
import ui.snippet.carousel.CarouselPagerAdapter
import app.snippet.callbacks.ToggleCallback
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import app.core.ui.atoms.tracking.TrackingProvider
import app.auth.social.getSafely
import common.ui.helpers.extensions.setGradientBackgroundView
import app.ui.tracking.events.trackImpression
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Implements DataSettable so list holders can bind data, and PlaybackListener so video pages can
 * pause and resume auto-scroll. The interaction is held weakly and every use goes through get()
 * with safe calls, so a cleared reference turns callbacks into no-ops.
 */
class CarouselGalleryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: WeakReference<CarouselGalleryInteraction>? = null
) : ConstraintLayout(
    ctx,
    attrs,
    defStyleAttr
),
    DataSettable<ZCarouselGalleryRvData?>,
    MediaSnippetType1VideoVM.PlaybackListener {

    private lateinit var dotsIndicator: OverflowPagerIndicatorV2
    private lateinit var outsideDotsIndicator: OverflowPagerIndicatorV2
    /**
     * activeIndicator always refers to either dotsIndicator or outsideDotsIndicator. setData
     * reassigns it, and the auto-scroll, touch and visibility code act on whichever one is
     * current.
     */
    private lateinit var activeIndicator: OverflowPagerIndicatorV2
    private lateinit var dotsTopBg: View
    private lateinit var dotsBottomBg: View
    private lateinit var bottomRightTag: ZTag
    var viewPager: EnhancedViewPager? = null
    /**
     * Null whenever auto-scroll has been cancelled; onAttachedToWindow checks for null to decide
     * whether to restart.
     */
    private var autoScrollTimer: Timer? = null
    var galleryData: ZCarouselGalleryRvData? = null
    /**
     * Set by any touch on the pager and cleared only by setData. While it is true, the end of a
     * video does not restart auto-scroll.
     */
    var userTouched = false
    /**
     * Index the auto-scroll runnable advances from. It is also set from currentItemIdBeingViewed
     * or setCurrentPageValue, and reset to 0 on detach.
     */
    private var currentPage = 0
    /**
     * Guards the one-time synthetic onPageSelected call made from onPageScrolled; setData clears
     * it so each new data set gets that call again.
     */
    private var firstPageShown = false
    /**
     * Image zoomed by the last selection, kept so its animation can be cleared before the next
     * page zooms.
     */
    private var lastScaledImage: View? = null

    /**
     * First-tick delay used when scale animation is on: taken from the data, or 5000 ms when the
     * data has none.
     */
    private val initialAnimatedAutoScrollDelay: Long
        get() = galleryData?.initialAnimatedAutoScrollDelay ?: animatedInitialDelay

    /**
     * Period between auto-scroll ticks: taken from the data, or 5000 ms when the data has none.
     */
    private val autoScrollTime: Long
        get() = galleryData?.autoScrollTime ?: autoScrollInterval

    private val defaultInitialDelay: Long = 500
    private val animatedInitialDelay: Long = 5000
    private val autoScrollInterval: Long = 5000
    /**
     * The selected image is scaled from 1.0 to 1.2 about its centre, because a pivot of 0.5
     * relative to itself is the midpoint.
     */
    private val scaleStart: Float = 1.0f
    private val scaleEnd: Float = 1.2f
    private val scalePivot: Float = 0.5f

    /**
     * Timer ticks run on the Timer's own thread and are posted here so pager changes happen on the
     * main thread. cancelAutoScroll clears every message on this handler.
     */
    val scrollHandler: Handler = Handler(Looper.getMainLooper())

    override fun setData(data: ZCarouselGalleryRvData?) {
        // The two early returns come before galleryData is replaced, so null or an empty item list
        // leaves the current content and any running auto-scroll unchanged.
        data ?: return

        if (data.data.isNullOrEmpty()) {
            return
        }

        galleryData = data

        viewPager?.setPageMargin(
            viewPager?.context?.getPixelOffset(
                data.marginPageSideDimenRes
            ) ?: 0
        )

        // Scale-animate mode drops the page margin set just above, clips the pager to a rounded
        // shape and shows a dark top gradient behind the dots.
        if (galleryData?.shouldScaleAnimate == true) {
            viewPager?.setPageMargin(0)
            val margin =
                viewPager?.context?.resources?.getDimension(R.dimen.dimen_0) ?: 0f
            // The radius falls back from resCardRadius to radiusDimenRes and then to
            // sushi_spacing_macro.
            val radius =
                viewPager?.context?.resources?.getDimension(
                    data.resCardRadius
                        ?: galleryData?.radiusDimenRes ?: R.dimen.sushi_spacing_macro
                ) ?: 0f

            viewPager?.let {
                if (!data.onlyTopEdgesRounded) {
                    it.setRoundedBackgroundView(
                        ContextCompat.getColor(it.context, R.color.sushi_white),
                        radius
                    )
                } else {
                    this.extendOutlineBottom(
                        it.context.resources.getDimension(
                            (data.resCardRadius ?: R.dimen.res_card_corner_radius)
                        )
                    )
                    it.extendOutlineBottom(
                        it.context.resources.getDimension(
                            (data.resCardRadius ?: R.dimen.res_card_corner_radius)
                        )
                    )
                }
            }
            // clipToOutline makes page content follow the rounded outline. The indicator is then
            // biased to the top of its constraints.
            viewPager?.clipToOutline = true
            (activeIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = 0.0f
            dotsTopBg.visibility = View.VISIBLE
            // Radii are in GradientDrawable's order of x/y pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the top corners get the radius; the bottom
            // corners use the dimen_0 size.
            dotsTopBg.setGradientBackgroundView(
                GradientColorData(
                    mutableListOf<ColorData>().apply {
                            add(ColorData("black", "050", "", "", 0.75))
                            add(ColorData("black", "050", "", "", 1.0))
                    }
                ),
                floatArrayOf(radius, radius, radius, radius, margin, margin, margin, margin),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            (activeIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = 1.0f
            dotsTopBg.visibility = View.GONE
        }

        // Uses the same two colours as the top gradient but drawn BOTTOM_TOP, with all eight radii
        // set to the dimen_0 size.
        if (data.shouldShowBottomDotsIndicatorBg) {
            dotsBottomBg.visibility = View.VISIBLE
            val margin =
                viewPager?.context?.resources?.getDimension(R.dimen.dimen_0) ?: 0f
            dotsBottomBg.setGradientBackgroundView(
                GradientColorData(
                    mutableListOf<ColorData>().apply {
                        add(ColorData("black", "050", "", "", 0.75))
                        add(ColorData("black", "050", "", "", 1.0))
                    }
                ),
                floatArrayOf(
                    margin,
                    margin,
                    margin,
                    margin,
                    margin,
                    margin,
                    margin,
                    margin
                ),
                GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            dotsBottomBg.visibility = View.GONE
        }

        bottomRightTag.setZTagDataWithVisibility(
            ZTagData.Companion.fromTagData(
                data.bottomRightTagData
            )
        )

        data.bottomRightTagData?.let {
            bottomRightTag.setBackgroundResource(R.drawable.bg_left_rounded)
            // The tag colour tints the left-rounded background with SRC_ATOP. API 29 and later use
            // BlendModeColorFilter, older versions the PorterDuff overload.
            getColorFromData(context, it.tagColorData)?.let { color ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bottomRightTag.background.colorFilter = BlendModeColorFilter(
                        color,
                        BlendMode.SRC_ATOP
                    )
                } else {
                    bottomRightTag.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        // New data resets the touch state and re-arms the one-time first-page selection.
        userTouched = false
        firstPageShown = false
        // The 1.75 ratio is kept for any first-item type not matched below, and also when type_19
        // has no image ratio.
        var aspectRatio = 1.75f

        if (!data.data.isNullOrEmpty()) {
            // Only the first item's type decides the ratio for the whole carousel.
            when (data.data.first().type) {
                "type_19" -> {
                    aspectRatio =
                        (data.data?.getSafely(0)?.data as? ImageTextSnippetDataType19)?.imageData?.aspectRatio
                            ?: aspectRatio
                }
                "media_video_1" -> {
                    aspectRatio = 1.85f
                }
                "type_16" -> {
                    aspectRatio = 3.5f
                }
                "media_image_1" -> {
                    aspectRatio =
                        ((data.data.first().data as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData)?.aspectRatio
                            ?: 1.85f
                }
            }

            // Worked example: a screen width of 1080 px with ratio 1.75 gives a height of 617 px,
            // after truncation by toInt.
            var height: Int = (context.getScreenWidth() / aspectRatio).toInt()

            // Side margins shrink the usable width on both sides. With 32 px margins: (1080 - 64)
            // / 1.75 = 580.57, which truncates to 580 px.
            if (context.getPixelOffset(data.marginPageSideDimenRes) != 0) {
                height = ((context.getScreenWidth() - 2 * context.getPixelOffset(data.marginPageSideDimenRes)).div(
                    aspectRatio
                )).toInt()
            }

            var parentParams: MarginLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            var viewPagerParams: MarginLayoutParams =
                LayoutParams(0, LayoutParams.WRAP_CONTENT)

            // Branches are checked in order, so an outside position wins over the type_37 and
            // type_48 case. With position none and another type, no branch matches:
            // activeIndicator keeps its previous value and the default params are used.
            when {
                data.indicatorPosition == IndicatorPosition.outside -> {
                    activeIndicator = outsideDotsIndicator
                    dotsIndicator.visibility = View.GONE
                    parentParams = LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                    )

                    viewPagerParams = if (data.shouldAdjustLayoutParams) {
                        LayoutParams(
                            LayoutParams.MATCH_PARENT, height
                        )
                    } else {
                        LayoutParams(
                            0, LayoutParams.WRAP_CONTENT
                        )
                    }
                }

                data.data.first().type == "type_37"
                        || data.data.first().type == "type_48" -> {
                    // Keeps every other page alive off screen; for example, 5 items give a limit
                    // of 4.
                    viewPager?.setOffscreenPageLimit((data.data.size - 1))
                    activeIndicator = outsideDotsIndicator
                    dotsIndicator.visibility = View.GONE
                    parentParams = LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                    )
                }

                // The inside indicator sits at the top only when pagingConfig asks for "top";
                // otherwise it sits at the bottom.
                data.indicatorPosition == IndicatorPosition.inside -> {
                    activeIndicator = dotsIndicator
                    (activeIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias =
                        if (data.pagingConfig?.indicatorAlignment == "top") 0.0f else 1.0f
                    outsideDotsIndicator.visibility = View.GONE
                    if (data.shouldAdjustLayoutParams) {
                        parentParams = LayoutParams(
                            LayoutParams.MATCH_PARENT, height
                        )
                        viewPagerParams = LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                        )
                    } else {
                        parentParams = LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                        )
                        viewPagerParams = LayoutParams(
                            0, LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            }

            // Params are assigned only when missing or when their width or height differs, because
            // each assignment triggers a new layout request.
            if (layoutParams == null || (layoutParams.width != parentParams.width || layoutParams.height != parentParams.height)) {
                layoutParams = parentParams
            }
            if (viewPager?.layoutParams == null || (viewPager?.layoutParams?.width != viewPagerParams.width || viewPager?.layoutParams?.height != viewPagerParams.height)) {
                viewPager?.layoutParams = viewPagerParams
            }
        }

        findViewById<ZIconFontTextView>(R.id.cross_icon).setIconFontData(data.crossIconData)

        // Clicking the close icon turns auto-scroll back on before forwarding the action. Without
        // a click action the listener is cleared, so no handler from earlier data remains.
        data.crossIconData?.clickAction.let {
            if (data.crossIconData != null && it != null)
                findViewById<ZIconFontTextView>(R.id.cross_icon).setOnClickListener { _ ->
                    data.shouldAutoScroll = true
                    interaction?.get()?.onCarouselCloseIconClicked(it, data)
                } else findViewById<ZIconFontTextView>(R.id.cross_icon).setOnClickListener(null)
        }

        // A new adapter is built on every setData. The gallery passes itself as the video listener
        // so the playback callbacks below reach it.
        viewPager?.loopEnabled = data.isInfinitePagerEnabled
        viewPager?.adapter = CarouselPagerAdapter(
            data = data.data, galleryListener = interaction?.get(),
            videoListener = this,
            showGradient = data.shouldScaleAnimate,
            isInfinite = data.isInfinitePagerEnabled,
            cornerRadiusRes = data.radiusDimenRes,
            sidePaddingRes = data.marginPageSideDimenRes
        )

        // Stops the previous timer and clears all pending handler posts before the new Timer is
        // created, so older ticks cannot drive this pager.
        cancelAutoScroll()
        autoScrollTimer = Timer()

        // The dots show only with more than one item, a position other than none, and a pager.
        // Their config uses the fixed 5000 ms interval rather than the data's autoScrollTime.
        if (data.data.size > 1 && data.indicatorPosition != IndicatorPosition.none && viewPager != null) {

            activeIndicator.visibility = View.VISIBLE
            activeIndicator.setIndicatorConfig(IndicatorConfig(data.indicatorType, autoScrollInterval))
            activeIndicator.setViewPager(viewPager!!)
            activeIndicator.setSelectedIndicatorColor(context.getColorFromAlphaData(data.pagingConfig?.selectedColor))
            activeIndicator.setDefaultIndicatorColor(context.getColorFromAlphaData(data.pagingConfig?.unSelectedColor))
        } else {
            activeIndicator.visibility = View.GONE
        }

        // When an id is being viewed and the first item is type_37, currentPage becomes the index
        // of the matching item among the ImageTextSnippetDataType37 entries. The filtered list
        // itself is discarded.
        if (data.currentItemIdBeingViewed != null) {
            data.data?.takeIf { it.getSafely(0)?.type == "type_37" }?.let { carouselItems ->
                carouselItems.map { carouselItem ->
                    carouselItem.data
                }.filterIsInstance<ImageTextSnippetDataType37>().filterIndexed { index, item ->
                    if (item.id == data.currentItemIdBeingViewed) {
                        currentPage = index
                        true
                    } else {
                        false
                    }
                }
            }
        }

        // Falls back to white when the data has no usable background colour.
        getColorFromData(context, data.bgColor)?.let { color ->
            setBackgroundColor(color)
        } ?: setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.sushi_white
            )
        )

        // Only an explicit false jumps straight to currentPage. True or null start the timer, but
        // its ticks act only while the flag is true.
        if (data.shouldAutoScroll == false) {
            viewPager?.setCurrentItem(currentPage, data.smoothScroll)
        } else {
            startAutoScroll()
        }
    }

    val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // The first at-rest report while currentSelectedPage is 0 counts as a selection once,
            // so page 0 gets tracking and zoom without a swipe. Otherwise the first scroll callback
            // selects galleryData.currentSelectedPage once; later pages are selected by the pager.
            if (!firstPageShown && (positionOffset == 0f) && (positionOffsetPixels == 0) && (galleryData?.currentSelectedPage == 0)) {
                onPageSelected(0)
                firstPageShown = true
                return
            } else if (!firstPageShown) {
                onPageSelected(galleryData?.currentSelectedPage ?: 0)
                firstPageShown = true
            }
        }

        override fun onPageSelected(position: Int) {

            // The position is used directly as an index into galleryData.data.
            val carouselItem = galleryData?.data?.getSafely(position)

            if (carouselItem?.data is TrackingProvider) {
                (carouselItem.data as TrackingProvider).apply {
                    // isTracked lives on the item data, so an item's impression is sent only once
                    // for as long as that data object is reused.
                    if (this.isTracked == false) {
                        this.isTracked = true
                        JsonHolder.helper?.getTracker()
                            ?.trackImpression(carouselItem.data as TrackingProvider)
                    }
                }
            }

            (carouselItem?.data as? ImageTextSnippetDataType37)?.takeIf { it.id != null }?.let { carouselSnippet ->
                interaction?.get()?.updateCarousalGalleryCurrentItemId(
                    carouselSnippet.id,
                    galleryData?.shouldAutoScroll
                )
            }

            // Passing false reuses the existing video view models. It pauses other playing videos
            // and may autoplay this one, which also stops auto-scroll.
            updateVideoPlayback(carouselItem?.data, false)
            // Finds the page view tagged "carousal" followed by the position; if none matches, no
            // padding or zoom is applied.
            val view = viewPager?.findViewWithTag<View>("carousal" + position)
            view?.run {
                if (galleryData?.shouldScaleAnimate == true) {
                    val margin =
                        this@CarouselGalleryView.resources.getDimensionPixelSize(R.dimen.dimen_0)
                    view.setPadding(margin, margin, margin, margin)
                    lastScaledImage?.clearAnimation()
                    // Inside run, findViewById is called on the page view, so it finds that page's
                    // own image.
                    val imageView = findViewById<ImageView>(R.id.image)
                    imageView?.let {
                        lastScaledImage = it
                        val scaleAnim = ScaleAnimation(
                            scaleStart, scaleEnd,
                            scaleStart, scaleEnd,
                            Animation.RELATIVE_TO_SELF, scalePivot,
                            Animation.RELATIVE_TO_SELF, scalePivot
                        )
                        // The zoom lasts the fixed 5000 ms interval, and fillAfter holds the 1.2
                        // scale until the next selection clears it.
                        scaleAnim.duration = autoScrollInterval
                        scaleAnim.fillAfter = true
                        it.startAnimation(scaleAnim)
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    init {
        // Inflates the layout into this view, so every findViewById below reads from it.
        View.inflate(context, R.layout.layout_carousel_gallery, this)
        dotsTopBg = findViewById(R.id.dotsIndicatorTopBg)
        dotsBottomBg = findViewById(R.id.dotsIndicatorBottomBg)
        dotsIndicator = findViewById(R.id.dotsIndicator)
        outsideDotsIndicator = findViewById(R.id.dotsIndicatorOutsideViewPager)
        // The inside indicator is the default until setData chooses one.
        activeIndicator = dotsIndicator
        bottomRightTag = findViewById(R.id.bottomRightTag)
        // A tag click forwards only when the current data has tag data.
        bottomRightTag.setOnClickListener {
            galleryData?.bottomRightTagData?.let { tagData ->
                interaction?.get()?.onCarouselBottomRightTagClicked(tagData.clickAction, galleryData, tagData)
            }
        }
        viewPager = findViewById(R.id.viewPager)
        // Lets pages draw into the pager's padding instead of being clipped at it.
        viewPager?.clipToPadding = false
        // Runs after the pager is assigned; otherwise the safe calls would do nothing and no
        // listener would be attached.
        setOnPageChangeListener(onPageChangeListener)
    }

    /**
     * Makes the video whose URL matches data's video the active one. With shouldCreateVM it gets a
     * new view model bound to this gallery, and with autoplay set to 1 it plays and stops
     * auto-scroll. Views it passes before finding the match are paused if playing.
     */
    fun updateVideoPlayback(data: Any?, shouldCreateVM: Boolean) {
        val newVideoData = (data as? MediaSnippetType1Data)?.mediaContent?.mediaData as? NetworkVideoData
        val url = newVideoData?.url
        val shouldAutoPlay = newVideoData?.snippetVideoConfig?.autoplay == 1

        for (i in 0..(viewPager?.childCount ?: 0)) {
            (viewPager?.getChildAt(i) as? MediaSnippetType1VideoView)?.let {
                // Skips views that have no MediaSnippetType1VideoData.
                val currentVideoData = it.videoVM?.videoData as? MediaSnippetType1VideoData ?: return@let
                if (url == it.videoVM?.videoData?.url) {
                    if (shouldCreateVM) {
                        val videoVM =
                            MediaSnippetType1VideoVM(
                                it.playerView,
                                currentVideoData,
                                it.binding,
                                this
                            )
                        it.videoVM = videoVM
                        it.binding.viewModel = videoVM
                    }
                    if (shouldAutoPlay) {
                        galleryData?.shouldAutoScroll = false
                        it.videoVM?.play()
                    }
                    // Returning here leaves any video views after the match untouched.
                    return
                }
                if (it.videoVM?.playbackState?.isPlaying() == true) {
                    it.videoVM?.pause()
                }
            }
        }
    }

    /**
     * Tears down all auto-scroll state; safe calls make repeated calls harmless.
     */
    fun cancelAutoScroll() {
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        // Passing null removes every queued runnable, including a pending restart posted by
        // onPlaybackEnded.
        scrollHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun startAutoScroll() {
        // Recreates the timer after a cancel; setData has already created one before calling this.
        if (autoScrollTimer == null) {
            autoScrollTimer = Timer()
        }
        // Any touch on the pager stops auto-scroll until the flag is turned on again. Returning
        // false lets the pager still handle the swipe.
        viewPager?.setOnTouchListener { view, motionEvent ->
            interaction?.get()?.onCarouselTouch()
            userTouched = true
            galleryData?.shouldAutoScroll = false
            activeIndicator.renderer.hide()
            cancelAutoScroll()
            false
        }

        val doAutoScroll = Runnable {
            // Posting through the pager defers the page change until the pager's queued work has
            // run.
            viewPager?.post {
                // Worked example: with 4 items in a non-infinite pager showing page 3, currentPage
                // goes to 0, the indicator is rebound to the pager, and the pager returns to the
                // first page.
                if (viewPager?.currentItem == (galleryData?.data?.size ?: 0) - 1) {
                    //If its the last page of viewpager then handle the last to first swipe
                    //in case of non infinite pager else we simply increase the current page variable
                    if (galleryData != null && (galleryData?.isInfinitePagerEnabled == false)) {
                        currentPage = 0
                        if (galleryData?.indicatorPosition != IndicatorPosition.none) {
                            viewPager?.let {
                                activeIndicator.removePagerListeners()
                                activeIndicator.setViewPager(viewPager!!)
                            }
                        }
                        // Smooth scrolling is used unless indicatorType is 2.
                        viewPager?.setCurrentItem(currentPage, galleryData?.indicatorType != 2)
                        return@post
                    }
                }

                // In an infinite pager currentPage keeps growing past the item count and is never
                // wrapped here. For example, with 4 items it goes from 3 to 4.
                currentPage++
                //If its the last page of viewpager then handle the last to first swipe
                //in case of non infinite pager, else we don't manually reset the current item
                if (currentPage == (galleryData?.data?.size ?: 0) &&
                    (galleryData != null && (galleryData?.isInfinitePagerEnabled == false))
                ) {
                    currentPage = 0
                }

                viewPager?.setCurrentItem(currentPage, galleryData?.indicatorType != 2)
            }
        }

        autoScrollTimer?.let {
            // Timer.schedule with a delay and a period runs at a fixed delay. Without scale
            // animation the first tick comes after 500 ms, then one every autoScrollTime, which is
            // 5000 ms by default.
            it.schedule(object : TimerTask() {
                override fun run() {
                    // Checked on the timer thread on each tick, so clearing the flag pauses
                    // scrolling without cancelling the timer.
                    if (galleryData?.shouldAutoScroll == true) {
                        scrollHandler.post(doAutoScroll)
                    }
                }
            }, (if (galleryData?.shouldScaleAnimate == true) initialAnimatedAutoScrollDelay else defaultInitialDelay), autoScrollTime)
        }
    }

    /**
     * Also toggles the top gradient, which is only shown in scale-animate mode.
     */
    fun setDotsIndicatorVisibility(visibility: Int) {
        activeIndicator.visibility = visibility
        dotsTopBg.visibility = visibility
    }

    /**
     * Only sets where the next auto-scroll step starts; the pager is not moved.
     */
    fun setCurrentPageValue(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * A null listener is ignored, leaving the current listeners in place; otherwise every other
     * listener is removed first.
     */
    fun setOnPageChangeListener(pageChangeListener: ViewPager.OnPageChangeListener?) {
        pageChangeListener?.let {
            viewPager?.clearOnPageChangeListeners()
            viewPager?.addOnPageChangeListener(it)
        }
    }

    fun setCustomScrollDuration(duration: Int) {
        viewPager?.setCustomScrollDuration(duration)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts scrolling after a detach, which nulls the timer.
        if (galleryData?.shouldAutoScroll == true && autoScrollTimer == null) {
            startAutoScroll()
        }

        // Detaching releases every player, so the current page's video gets a new view model here.
        updateVideoPlayback(galleryData?.data?.getSafely(currentPage)?.data, shouldCreateVM = true)
        interaction?.get()?.onCarouselGalleryViewed(galleryData)
    }

    override fun onPlaybackEnded() {
        // Resumes auto-scroll after a video ends, but only if the video had paused it and the user
        // never touched the pager. The restart waits initialAnimatedAutoScrollDelay in scale mode
        // and autoScrollTime otherwise.
        if (galleryData?.shouldAutoScroll == false && !userTouched) {
            cancelAutoScroll()
            galleryData?.shouldAutoScroll = true
            scrollHandler.postDelayed({
                galleryData?.shouldAutoScroll = true
                startAutoScroll()
            }, (if (galleryData?.shouldScaleAnimate == true) initialAnimatedAutoScrollDelay else autoScrollTime))
        }
    }

    /**
     * A player reset turns auto-scroll off; a false or null flag is left as it is.
     */
    override fun onPlayerReset() {
        if (galleryData?.shouldAutoScroll == true) {
            galleryData?.shouldAutoScroll = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The next attach starts from page 0, stops the timer and frees each video player.
        currentPage = 0
        cancelAutoScroll()

        for (i in 0..(viewPager?.childCount ?: 0)) {
            (viewPager?.getChildAt(i) as? MediaSnippetType1VideoView)?.apply {
                videoVM?.pause()
                videoVM?.releasePlayer()
            }
        }
    }

    /**
     * Callbacks to the host. Only onCarouselGalleryViewed and onCarouselTouch have empty defaults;
     * the rest must be implemented.
     */
    interface CarouselGalleryInteraction : ToggleCallback {
        fun onCarouselGalleryItemClicked(carouselItem: CarouselItem?)
        fun onCarouselBottomRightTagClicked(
            clickAction: ActionItemData?,
            stories: ZCarouselGalleryRvData?,
            tag: TrackingProvider?
        )
        fun onCarouselCloseIconClicked(
            clickAction: ActionItemData?,
            stories: ZCarouselGalleryRvData?
        )
        fun onCarouselGalleryItemActionButtonClicked(
            clickAction: ActionItemData?,
            universalRvData: UniversalRvData?
        )
        fun updateCarousalGalleryCurrentItemId(
            itemId: String?,
            shouldAutoScroll: Boolean?
        )
        fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}
        fun onCarouselTouch() {}
    }

    /** The indicator shown now (inside or outside the pager), for list holders that pause or resume it. */
    val pageIndicator: PageIndicator
        get() = PageIndicator(activeIndicator)

    /**
     * Wraps whichever indicator was active when pageIndicator was read; the getter builds a new
     * wrapper on each access.
     */
    class PageIndicator(val activeIndicator: OverflowPagerIndicatorV2)
}
