/*
 * Runs a swipeable media carousel inside an image-text snippet and keeps a top-right tag and
 * action overlay in step with whichever page is shown. bindCarousel builds or reuses the carousel
 * data from a media list, attaches pagerListener and moves the pager to the stored page. The
 * listener then follows each drag: it fades the overlay and calls bindPage for whichever
 * neighbouring page covers more than half the screen. Page state lives in snippetData (current
 * page, next page, scroll state, carousel data), so it outlasts a rebind. Pager positions can run
 * past the list size because the pager is infinite, so wrapIndex and getCurrentIndex fold them
 * back into the list.
 */
package app.imagetext.v2type57

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setViewSpacing
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.zimageloader.ZImageLoader
import app.snippet.callbacks.BaseCallback
import app.ui.bindings.AbstractCarouselBinding
import app.ui.util.MathUtils
import app.auth.social.ListUtils
import ui.snippet.carousel.CarouselItem
import androidx.core.content.ContextCompat
import androidx.databinding.ViewStubProxy
import unnamed.CarouselNavClickListener
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * The outer right action container must hold views with the ids rightActionContainer,
 * top_tag_container, top_tag_container_title and top_tag_container_subtitle. Each lookup is
 * assigned to a non-null property, so a missing id throws while the object is being built.
 */
class CarouselMediaSnippet(
    val view: View,
    val image: ZRoundedImageView,
    val mediaStub: ViewStubProxy,
    val outerRightActionContainer: View
) {
    val resCardHelper : ZResCardBaseHelper = ZResCardBaseHelper(view)
    val context= view.context
    val rightActionContainer : FrameLayout= outerRightActionContainer.findViewById(R.id.rightActionContainer)
    val topTagContainer: LinearLayout = outerRightActionContainer.findViewById(R.id.top_tag_container)
    val topTagTitle: ZTextView = outerRightActionContainer.findViewById(R.id.top_tag_container_title)
    val topTagSubtitle: ZTextView = outerRightActionContainer.findViewById(R.id.top_tag_container_subtitle)
    /**
     * Shared page state that every method here reads or writes. When it is null, most calls fall
     * back to page 0 or do nothing.
     */
    @JvmField var snippetData: V2ImageTextSnippetDataType57? = null
    var interactionListener: BaseCallback? = null

    @JvmField var binding: AbstractCarouselBinding? = null

    /**
     * Holds a strong reference to the interaction object because the carousel is only handed a
     * WeakReference to it. Without this field that object could be garbage-collected while the
     * carousel is still on screen.
     */
    private var carouselInteraction: CarouselGalleryInteraction? = null

    init {

        binding?.leftSwipeButton?.setStrokedBackground(
            ContextCompat.getColor(
                context,
                R.color.color_transluecent_icon_background
            )
        )


        binding?.leftSwipeButton?.setOnClickListener(CarouselNavClickListener(0, this))


        binding?.rightSwipeButton?.setStrokedBackground(
            ContextCompat.getColor(
                context,
                R.color.color_transluecent_icon_background
            )
        )
        binding?.rightSwipeButton?.setOnClickListener(CarouselNavClickListener(1, this))

    }


    fun updateTagLayout(position: Int) {

        // The stroke is shown only when a right toggle button exists and the page wraps to the
        // first item. For example, with 3 items, position 3 wraps to 0 and gets the stroke, while
        // position 4 wraps to 1 and does not.
        val showStroke =
            snippetData?.rightToggleButton != null && position.wrapIndex() == 0

        if (showStroke) {
            rightActionContainer.isVisible = true
            rightActionContainer.setStrokedBackground(
                backgroundColor = ContextCompat.getColor(context, R.color.sushi_white),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_white),
                strokeWidth = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )


            topTagTitle.setPadding(context.getPixelOffset(R.dimen.sushi_spacing_micro), 0, context.getPixelOffset(R.dimen.sushi_spacing_base), 0)
            topTagSubtitle.setPadding(context.getPixelOffset(R.dimen.sushi_spacing_micro), 0, context.getPixelOffset(R.dimen.sushi_spacing_base), 0)
            topTagContainer.setViewSpacing(marginDimenEnd = R.dimen.sushi_spacing_alone)
        } else {
            // Without the stroke, the right action container and the top tag are shown one at a
            // time: the container appears only while the tag is hidden. That is why bindPage sets
            // the tag's visibility before it calls this method.
            rightActionContainer.isVisible = topTagContainer.isVisible.not()
            topTagTitle.setPadding(context.getPixelOffset(R.dimen.sushi_spacing_micro), 0, context.getPixelOffset(R.dimen.sushi_spacing_micro), 0)
            topTagSubtitle.setPadding(context.getPixelOffset(R.dimen.sushi_spacing_micro), 0, context.getPixelOffset(R.dimen.sushi_spacing_micro), 0)
            topTagContainer.setViewSpacing(marginDimenEnd = R.dimen.sushi_spacing_femto)
        }
    }

    fun Int.wrapIndex(): Int {
        // an empty carousel wraps like a single page instead of dividing by zero
        val size = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        // For example, position 7 in a 3-item carousel gives 7 % 3 = 1.
        return this % size
    }


    fun bindPage(vpPosition: Int?, onPageSelected: Boolean) {
        val pos = vpPosition ?: 0
        val currentPos = snippetData?.currentSelectedPage ?: 0

        // Pages more than one step from the current page are ignored, so only the current page and
        // its direct neighbours can rewrite the overlay. Reaching here from page 5 with position 7
        // binds nothing.
        if (abs(pos - currentPos) > 1) return

        snippetData?.mediaCarousel?.let { ListUtils.getOrNull(it, pos.wrapIndex()) }?.let { item ->
            outerRightActionContainer.isVisible = true
            // An item without a top-right container hides the tag instead of leaving the previous
            // page's tag on screen.
            item.topRightContainer?.let { container ->
                topTagContainer.isVisible = true
                val titleData = ZTextData.Companion.create(
                    type = 32,
                    textData = container.titleData,
                    colorResId = R.color.sushi_grey_900
                )
                val subtitleData = ZTextData.Companion.create(
                    type = 21,
                    textData = container.subtitleData,
                    colorResId = R.color.sushi_grey_900
                )

                val cornerRadius =
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                val bgColor = context.getColorFromData(container.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_white_with_alpha_eighty
                )

                topTagContainer.setBackgroundWithCornersAndStroke(
                    color = bgColor,
                    cornerRadii = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    ),
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
                    width = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )

                topTagTitle.setZTextData(titleData)
                topTagSubtitle.setZTextData(subtitleData)

            } ?: run { topTagContainer.isVisible = false }
        }

        // Runs after the tag's visibility is set, because updateTagLayout reads that visibility.
        updateTagLayout(pos)

        // With no media, no item matches above, so the overlay is forced into the first-page
        // layout with the tag hidden.
        if (snippetData?.mediaCarousel.isNullOrEmpty()) {
            outerRightActionContainer.isVisible = true
            topTagContainer.isVisible = false
            updateTagLayout(0)
        }

        // Only a settled selection asks for a new layout; the binds made during a drag skip it.
        if (onPageSelected) topTagContainer.requestLayout()
    }

    fun getCurrentIndex(): Int {
        // an empty carousel wraps like a single page instead of dividing by zero
        val size = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        // For example, stored page 4 with 3 items gives index 1; with no stored page the result is
        // 0.
        return snippetData?.currentSelectedPage?.rem(size) ?: 0
    }

    /**
     * Set once a backward drag has moved the next page one step back. onPageScrolled then measures
     * from the reported position instead of the stored next page. onPageSelected clears it.
     */
    var reverseScroll = false


    fun bindCarousel(media: List<MediaSnippetType1Data>) {
        // The button wiring happens here, where binding is required to be non-null. The left
        // button passes 0 to its listener and the right button passes 1.
        val binding = binding ?: return

        binding.leftSwipeButton?.setStrokedBackground(ContextCompat.getColor(context, R.color.color_transluecent_icon_background))
        binding.leftSwipeButton?.setOnClickListener(CarouselNavClickListener(0, this))
        binding.rightSwipeButton?.setStrokedBackground(ContextCompat.getColor(context, R.color.color_transluecent_icon_background))
        binding.rightSwipeButton?.setOnClickListener(CarouselNavClickListener(1, this))

        mediaStub.root?.isVisible = true
        binding.carousel.apply {
            val interactionRef = CarouselGalleryInteraction(this@CarouselMediaSnippet)
            this@CarouselMediaSnippet.carouselInteraction = interactionRef
            interaction = WeakReference(interactionRef)
        }

        // Carousel data is built only once per snippet data. Later binds reuse it and only copy
        // the current page into it, so an already built item list is never rebuilt from the media
        // argument.
        if (snippetData?.carouselData == null) {
            val items = media.map {
                val type = it.mediaContent?.type
                // Media types other than "video" and "image", and a missing type, get a null key.
                val key = when (type) {
                    "video" -> "media_video_1"
                    "image" -> "media_image_1"
                    else -> null
                }
                CarouselItem(key, it)
            }

            snippetData?.carouselData = ZCarouselGalleryRvData(
                data = items,
                shouldAutoScroll = false,
                indicatorPosition = IndicatorPosition.none,
                isInfinitePagerEnabled = true,
                marginPageSideDimenRes = R.dimen.dimen_0,
                currentSelectedPage = snippetData?.currentSelectedPage ?: 0,
                initialAnimatedAutoScrollDelay = 1500L,
                autoScrollTime = 2500L
            )
        } else {
            snippetData?.carouselData?.currentSelectedPage = snippetData?.currentSelectedPage
        }

        binding.carousel.setCurrentPageValue(getCurrentIndex())
        binding.carousel.setOnPageChangeListener(pagerListener)
        binding.carousel.setData(snippetData?.carouselData)
        binding.carousel.setDotsIndicatorVisibility(View.GONE)

        val viewPager =
            binding.carousel.viewPager
        // Moves the pager to the wrapped index without animation, so a rebind lands straight on
        // the stored page.
        viewPager?.setCurrentItem(getCurrentIndex(), false)
        updateNavButtons()
    }

    fun updateNavButtons() {
        val size = snippetData?.mediaCarousel?.size ?: 0
        // Both swipe buttons are hidden when there is a single item, no items, or no snippet data.
        val showButtons = size > 1

        binding?.leftSwipeButton?.setVisibility(if (showButtons) View.VISIBLE else View.GONE)
        binding?.rightSwipeButton?.setVisibility(if (showButtons) View.VISIBLE else View.GONE)
    }

    val pagerListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Drag tracking runs only while the pager is not settling after a release. Once it is
            // settling, the block further down rebinds the current page instead.
            if (snippetData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                applyPageFade(this@CarouselMediaSnippet,positionOffset)
                // ViewPager reports the left-hand page as the position. When that equals the
                // current page, the user is dragging forward, and past half the offset the next
                // page takes over the overlay. Each branch rebinds only when the chosen page
                // changes, so small moves do not rebind on every frame.
                if (position == snippetData?.currentSelectedPage ?: 0) {
                    if (positionOffset > 0.5) {

                        if (position + 1 != snippetData?.nextSelectedPage) {
                            snippetData?.nextSelectedPage = position + 1
                            bindPage(snippetData?.nextSelectedPage, onPageSelected = false)
                        }
                    } else {

                        if (position != snippetData?.nextSelectedPage) {
                            snippetData?.nextSelectedPage = position
                            bindPage(snippetData?.nextSelectedPage, onPageSelected = false)
                        }
                    }
                } else {
                    // Here the reported position is not the current page, so the user is dragging
                    // backward. For example, from current page 5 the pager reports 4. At offset
                    // 0.3, page 4 becomes the next page and reverseScroll turns on. If the offset
                    // then rises to 0.7, nextIndex is 4, which equals the stored next page, so
                    // page 5 is bound again.
                    val nextIndex = if (reverseScroll) position else (snippetData?.nextSelectedPage?:0)
                    if (positionOffset < 0.5) {
                        if (nextIndex - 1 != snippetData?.nextSelectedPage) {
                            snippetData?.nextSelectedPage = nextIndex - 1
                            bindPage(snippetData?.nextSelectedPage, onPageSelected = false)
                            reverseScroll = true
                        }
                    } else {
                        if (nextIndex == snippetData?.nextSelectedPage) {
                            bindPage(snippetData?.currentSelectedPage, onPageSelected = false)
                        } else {
                            snippetData?.nextSelectedPage = nextIndex
                            bindPage(snippetData?.nextSelectedPage, onPageSelected = false)
                        }
                    }
                }
            }

            // Once the pager is settling or idle, the overlay is rebound to the current page,
            // which undoes any preview of a neighbour from the drag.
            if (listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE)
                    .contains(snippetData?.pagerScrollState)
            ) {
                bindPage(snippetData?.currentSelectedPage, onPageSelected = false)
            }
        }

        override fun onPageSelected(position: Int) {
            // Both page fields are set to the selected page, so the next drag starts its
            // comparisons from this page.
            snippetData?.currentSelectedPage = position
            snippetData?.nextSelectedPage = position
            reverseScroll = false

            // Only neighbouring items whose media is ImageData are preloaded; video items are
            // skipped. Both neighbours are wrapped through wrapIndex before the lookup.
            val preloadPositions = listOf(position - 1, position + 1) // neighbors
            preloadPositions.forEach { preloadPos ->
                snippetData?.mediaCarousel?.let { ListUtils.getOrNull(it, preloadPos.wrapIndex()) }?.mediaContent?.mediaData?.let {
                    (it as? ImageData)?.let { imageData ->
                        ZImageLoader.preloadImage(
                            imageData.url,
                            7,
                            ImageView.ScaleType.FIT_CENTER,
                            null
                        )
                    }
                }
            }

            // An offset of 0 falls in the 0 to 0.2 range of applyPageFade, so the overlay goes
            // back to full opacity.
            applyPageFade(this@CarouselMediaSnippet,0f)


            binding?.carousel?.setDotsIndicatorVisibility(View.GONE)
            bindPage(position, onPageSelected = true)
            updateNavButtons()


        }

        override fun onPageScrollStateChanged(state: Int) {
            // This stored state is what onPageScrolled checks to tell a finger drag from settling
            // or idle.
            snippetData?.pagerScrollState = state
        }
    }

    /**
     * Puts the carousel on [position]: the snippet data's current and next pages follow, and the
     * pager (when the carousel is inflated) moves there, scrolling when [smoothScroll] is set.
     */
    fun setCurrentMediaPosition(position: Int, smoothScroll: Boolean) {
        snippetData?.currentSelectedPage = position
        snippetData?.nextSelectedPage = position
        // Because both page fields are set before the pager moves, any selection callback this
        // move triggers finds them already in place. When binding or the pager is null, only the
        // snippet data changes.
        binding?.carousel?.viewPager?.setCurrentItem(position, smoothScroll)
    }

    companion object{
        // Fades the outer right action container out and back in while a page swipe is in progress
        @JvmStatic
        fun applyPageFade(carousel: CarouselMediaSnippet, positionOffset: Float) {
            // Both values come from MathUtils.mapRange over the given ranges. The when below
            // decides which value, if any, is used.
            val fadeInAlpha = MathUtils.mapRange(positionOffset, 0.2f, 0.45f, 0.2f, 1f)
            val fadeOutAlpha = MathUtils.mapRange(positionOffset, 0.6f, 0.85f, 0f, 0.85f)

            // Branches are tested in order, so the shared bounds 0.2 and 0.85 go to the first and
            // second branch. Offsets between 0.45 and 0.6, and any outside 0 to 1, match no
            // branch, and the alpha keeps whatever value it had last.
            when {
                positionOffset in 0.2f..0.45f -> carousel.outerRightActionContainer.alpha = 1 - fadeInAlpha
                positionOffset in 0.6f..0.85f -> carousel.outerRightActionContainer.alpha = fadeOutAlpha
                positionOffset in 0.0f..0.2f -> carousel.outerRightActionContainer.alpha = 1f
                positionOffset in 0.85f..1f -> carousel.outerRightActionContainer.alpha = 1f
            }
        }

    }
}
