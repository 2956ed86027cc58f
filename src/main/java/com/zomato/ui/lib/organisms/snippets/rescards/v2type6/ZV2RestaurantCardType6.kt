/*
 * Builds a restaurant card view that inflates one layout, styles its fixed parts once in init, and
 * fills everything else from a V2RestaurantCardDataType6 in setData. setData binds the header, the
 * leading toggle, title, subtitle, rating, image tags, the media carousel, vertical subtitles, the
 * ticker switcher and the action buttons, then wires clicks. The media pager's listener follows
 * drag progress and redraws the per-page overlays through updatePageDependentViewsOf, which is the
 * only code that draws them. Paging state lives on the data object, apart from the view's
 * scrollLocked flag. Clicks reach the host through interaction only when it is an ActionListener,
 * so setInteraction must run before setData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setStrokedBackground as setCircleBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.atomiclib.utils.setCardBackground as setRoundedRectBackground
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getColorFromData as toColor
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.Orientation
import com.zomato.zimageloader.ZImageLoader

import core.ui.helpers.extensions.addVerticalSubtitlesInLayout as convertVerticalSubtitlesList
import app.auth.social.ListUtils.appendVerticalSubtitles as drawSpannableString
import app.auth.social.getSafely
import app.ui.tracking.events.trackImpression
import app.ui.rv.DataSettable
import app.ui.lifecycle.LifecycleAware
import com.library.ui.core.data.filter.ImageFilter
import ui.toggle.TogglePayload
import app.ui.snippets.RatingSizeData
import app.ui.tippill.AnimationEventListener
import ui.snippet.carousel.CarouselItem
import app.snippet.callbacks.BaseCallback
import app.snippet.callbacks.ToggleCallback
import com.zomato.ui.lib.data.interfaces.ResCardViewData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import ui.imagetag.bottomcontainer.ImageTagBottomContainerView as ImageTagBottomContainerBinder
import app.ui.restaurant.v2type6.CardType6CarouselListener
import core.ui.kit.snippets.organisms.cards.rescard.bottom.BottomContainerViewHolder
import core.ui.kit.snippets.organisms.cards.rescard.bottom.CircularViewSwitcherVHImpl
import app.recycler.decor.ToggleHelper
import app.ui.json.holder.JsonHolder

import java.lang.ref.WeakReference
import kotlin.math.absoluteValue
import kotlin.math.round
import org.json.JSONObject

/**
 * The defStyleRes argument is accepted but never passed on. DataSettable lets list code bind a
 * V2RestaurantCardDataType6 through setData, and a null value is ignored.
 */
class ZV2RestaurantCardType6 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Boolean = false
) : FrameLayout(ctx, set, defStyleAttr), DataSettable<V2RestaurantCardDataType6?> {

    /**
     * Set once a drag toward the previous page passes its halfway point, and cleared in
     * onPageSelected. While it is set, onPageScrolled takes the pager's reported position as its
     * base instead of nextSelectedPage.
     */
    private var scrollLocked = false
    /**
     * Holds the bound data and also its paging fields: currentSelectedPage, nextSelectedPage,
     * pagerScrollState and lastPageDependentDataPosition. Because this state sits on the data
     * object and not on the view, binding a different object brings in that object's own page
     * state.
     */
    var cardData: V2RestaurantCardDataType6? = null

    // Callback for toggle and click events, set via setInteraction
    var interaction: BaseCallback? = null
        /**
         * Only setInteraction assigns this. setData reads it to decide whether to wire the card
         * click, and the toggle setup casts it to ToggleCallback.
         */
        private set

    /**
     * Created on first use with this card. setData calls its bind with the ticker items, and the
     * two getters below hand out objects it supplies.
     */
    private val viewSwitcherVH: CircularViewSwitcherVHImpl by lazy {
        CircularViewSwitcherVHImpl(this)
    }

    /**
     * Folds the stored page onto the media list. For example, page 7 with 3 media items gives 7 %
     * 3 = 1, and with no page stored it returns defaultIndex. applyPayload compares against this
     * value to decide whether the visible trailing button needs a redraw.
     */
    fun normalisedCurrentIndex(): Int {
        val size: Int = cardData?.mediaContainer?.mediaCarousel?.carouselItems?.size ?: 1
        val index: Int = cardData?.currentSelectedPage ?: return defaultIndex
        return index % size
    }

    /**
     * Read on each access from viewSwitcherVH.getCardSnippetData(), so callers always get whatever
     * the switcher currently returns.
     */
    val animationPauserListener: AnimationEventListener
        get() = viewSwitcherVH.getCardSnippetData()

    /**
     * Same as above, delegating to viewSwitcherVH.getResCardPresenter().
     */
    val windowAwareVHImpl: LifecycleAware
        get() = viewSwitcherVH.getResCardPresenter()

    /**
     * Call this before setData. The card click listener and the ToggleCallback cast are both
     * resolved while setData runs.
     */
    fun setInteraction(restaurantInteraction: BaseCallback) {
        interaction = restaurantInteraction
    }

    /* Pager Implementations */
    var carouselGallery: CarouselGalleryView? = null
    /**
     * Lazy, so the listener is created only when a media carousel is first bound. The gallery
     * receives it wrapped in a WeakReference.
     */
    private val carouselListener by lazy { CardType6CarouselListener(this) }

    /**
     * Drives the per-page overlays during drags and tracks each page's impression when it is
     * selected. It only writes to cardData and scrollLocked and never touches the adapter.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // The drag logic runs only while the pager is not settling, so a fling's settle animation
        // does not move nextSelectedPage.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (cardData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                val currentIndex = cardData?.currentSelectedPage ?: defaultIndex
                // A position equal to the current page means the drag moves toward the next page.
                // In that case positionOffset grows from 0 as the next page slides in.
                if (position == currentIndex) {
                    // Existing item progress
                    if (positionOffset > 0.5) {
                        // Past the halfway mark the next page dominates. Example: current 5,
                        // offset 0.6 gives next = 6, and the overlays switch to item 6.
                        val nextPosition = position + 1
                        // Setting next index only if needed
                        if (cardData?.nextSelectedPage == null || nextPosition != cardData?.nextSelectedPage) {
                            cardData?.nextSelectedPage = nextPosition
                            updatePageDependentViewsOf(cardData?.nextSelectedPage)
                        }
                    } else {
                        // Setting next index only if needed
                        if (cardData?.nextSelectedPage == null || position != cardData?.nextSelectedPage) {
                            // Dragged back under halfway, so the overlays return to the current
                            // page's item.
                            cardData?.nextSelectedPage = position
                            updatePageDependentViewsOf(cardData?.nextSelectedPage)
                        }
                    }
                } else {
                    // This check is required so as not to disturb swiping when we slide to either direction
                    val newPosition = if (scrollLocked) {
                        // A position different from the current page means the drag moves toward
                        // the previous page, whose offset falls from near 1. Before the lock, the
                        // base is the last chosen next page. Once locked, the base is the pager's
                        // own position.
                        position
                    } else cardData?.nextSelectedPage ?: defaultIndex
                    if (positionOffset < 0.5) {
                        // Example: current 5 dragged right. The position is 4 and the base is 5.
                        // When the offset drops below 0.5, next becomes 4, item 4's overlays show,
                        // and the lock engages.
                        val nextPosition = newPosition - 1
                        // Setting next index only if needed
                        if (cardData?.nextSelectedPage == null || nextPosition != cardData?.nextSelectedPage) {
                            cardData?.nextSelectedPage = nextPosition
                            updatePageDependentViewsOf(cardData?.nextSelectedPage)
                            // scroll locked while user sliding element from current index to next index
                            scrollLocked = true
                        }
                    } else {
                        // Setting next index only if needed
                        if (cardData?.nextSelectedPage == null || newPosition != cardData?.nextSelectedPage) {
                            // Over halfway, the base page still dominates, so it becomes the next
                            // page when it differs from the stored value.
                            cardData?.nextSelectedPage = newPosition
                            updatePageDependentViewsOf(cardData?.nextSelectedPage)
                        } else {
                            // Needed so that views aren't updated during a drag event view check
                            updatePageDependentViewsOf(cardData?.currentSelectedPage)
                        }
                    }
                }
            }
            // While settling or idle the views follow the current page
            if (listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE).contains(cardData?.pagerScrollState)) {
                // This runs for every scroll event, including during the drag handling above. Once
                // settling or idle, the overlays snap back to currentSelectedPage, which
                // onPageSelected has already updated.
                updatePageDependentViewsOf(cardData?.currentSelectedPage)
            }
        }

        // Current and next page are set together, so the next onPageScrolled starts from a clean
        // state.
        override fun onPageSelected(position: Int) {
            cardData?.currentSelectedPage = position
            cardData?.nextSelectedPage = position
            // reset scroll lock on scroll coming to end
            scrollLocked = false
            // prefetching previous and next media images onPageSelected
            val possibleImagesToLoad = listOf(position - 1, position + 1)
            val autoScrollInfos = cardData?.mediaContainer?.mediaCarousel?.carouselItems
            possibleImagesToLoad.forEach { indexToLoad ->
                val data = autoScrollInfos?.getSafely(normaliseIndex(indexToLoad))
                (data?.mediaContent?.mediaData as? ImageData)?.apply {
                    // The numeric argument is passed to ZImageLoader unchanged.
                    ZImageLoader.prefetchImage(url, 7, ImageView.ScaleType.FIT_CENTER, null)
                }
            }

            updatePageDependentViewsOf(position)
            // Written into the tracking payload so the impression records whether the page arrived
            // by auto-scroll or by a user swipe.
            val onSwipeString = if (cardData?.carouselData?.shouldAutoScroll == true) {
                "auto"
            } else "swipe"
            // each item is tracked only once
            val tracking = carouselItems?.getSafely(normaliseIndex(position))
            // isTracked is stored on the item, so each media item sends at most one impression for
            // as long as its data object lives, however often it is paged back into view.
            tracking?.let { data ->
                if (!data.isTracked) {
                    // Only the first tracking entry for the "zsearch_events_log" table is changed.
                    // Other entries are sent as they are.
                    data.trackingDataList?.firstOrNull { it.tableName == "zsearch_events_log" }?.apply {
                            commonPayload?.let { payload ->
                                try {
                                    // getJSONObject throws when "metadata" is missing. The same
                                    // happens for unparsable JSON. Either way the error is logged
                                    // and commonPayload is left unchanged.
                                    val json = JSONObject(payload)
                                    json.getJSONObject("metadata").put("swipe", onSwipeString)
                                    commonPayload = json.toString()
                                } catch (e: Exception) {
                                    JsonHolder.helper?.logError(e)
                                }
                            }
                    }
                    // The impression is sent even when the payload rewrite failed, and the item is
                    // then marked as tracked.
                    JsonHolder.helper?.getTracker()?.trackImpression(data)
                    data.isTracked = true
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Stored on the data object so that onPageScrolled can tell dragging apart from
            // settling and idle.
            cardData?.pagerScrollState = state
        }
    }

    init {
        // Inflates into this FrameLayout, so every findViewById below searches the inflated
        // layout.
        View.inflate(context, R.layout.layout_v2_res_cart_type_6, this)
        // The outer container gets a white rounded background with a thin grey stroke. The stroke
        // width is half a unit rounded to whole pixels.
        setRoundedRectBackground(
            findViewById<ConstraintLayout>(R.id.container),
            ContextCompat.getColor(context, R.color.sushi_white),
            context.getPixelOffset(R.dimen.res_card_corner_radius).toFloat(),
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            round(context.resources.getDimension(R.dimen.dimen_point_five)).toInt()
        )
        // The gallery reference is kept for setData and stopCarousel. setData hides it when there
        // is no media.
        carouselGallery = findViewById(R.id.media)
        carouselGallery?.setCustomScrollDuration(300)
        carouselGallery?.findViewById<EnhancedViewPager>(R.id.viewPager)

        // The trailing and leading action buttons each sit in a white container with a light grey
        // stroke, and their text sizes are given in raw pixels.
        findViewById<FrameLayout>(R.id.end_action_container).setCircleBackgroundWithStroke(
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        findViewById<ZButton>(R.id.end_action_button).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getPixelOffset(R.dimen.dimen_15).toFloat()
        )
        findViewById<FrameLayout>(R.id.start_action_container).setCircleBackgroundWithStroke(
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        findViewById<ZButton>(R.id.start_action_button).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getPixelOffset(R.dimen.size_20).toFloat()
        )

        val infoRadius = context.getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        // This is the default translucent black box for the top-leading info area.
        // updatePageDependentViewsOf restyles it only when an item supplies its own background or
        // border color.
        findViewById<LinearLayout>(R.id.start_media_info_container).setBackgroundWithCornersAndStroke(
            context.getColorWithTransparency(ColorData("black", "100", alpha = 0.5))
                ?: ContextCompat.getColor(context, R.color.sushi_black),
            floatArrayOf(0f, 0f, infoRadius, infoRadius, infoRadius, infoRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.sushi_grey_500),
            context.getPixelOffset(R.dimen.dimen_point_five)
        )

        // Insets the header strip's outline by the card corner radius, and gives the strip a
        // default green that setData can override.
        findViewById<FrameLayout>(R.id.top_container).setInsetOutline(
            context.getPixelOffset(R.dimen.res_card_corner_radius), 0
        )
        findViewById<FrameLayout>(R.id.top_container).setBackgroundColor(
            ContextCompat.getColor(context, R.color.sushi_green_600)
        )
        findViewById<ZTextView>(R.id.top_container_title).compoundDrawablePadding =
            context.getPixelOffset(R.dimen.sushi_spacing_mini)

        val tagRadius = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        // Default red background for the top-start tag, used until an item brings its own tag or
        // border color.
        findViewById<FrameLayout>(R.id.top_start_tag_container).setBackgroundWithCornersAndStroke(
            ContextCompat.getColor(context, R.color.sushi_red_500),
            floatArrayOf(0f, 0f, tagRadius, tagRadius, tagRadius, tagRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.sushi_red_500),
            context.getPixelOffset(R.dimen.dimen_point_five)
        )
        // Info title takes at most 65% of the screen width
        findViewById<ZTextView>(R.id.info_container_title).maxWidth = context.getScreenWidth() * 65 / 100
    }

    /**
     * Draws the overlays for one page: the bottom end tag, the top start tag, the trailing toggle
     * and the info box. A null page means defaultIndex. Each overlay that the item lacks is
     * hidden.
     */
    private fun updatePageDependentViewsOf(integer: Int?) {
        // Check will prevent view updates for the same update
        if (cardData?.lastPageDependentDataPosition == integer ?: defaultIndex) {
            // The last drawn position is stored on cardData, so repeated scroll callbacks for the
            // same page cost nothing.
            return
        }
        val currentPosition = cardData?.currentSelectedPage ?: defaultIndex
        // If you go more than one side away disable update
        if (((integer ?: defaultIndex) - currentPosition).absoluteValue > 1) {
            // Pages more than one step from the current page are ignored. Example: current 5 and a
            // request for 7 gives a distance of 2, so nothing changes and the last drawn position
            // stays as it was.
            return
        }
        // Recorded before drawing. The early-return check above therefore compares against the
        // page requested here, even if a later view lookup finds nothing.
        cardData?.lastPageDependentDataPosition = integer ?: defaultIndex
        val calculatedInteger = integer ?: defaultIndex
        val currentItem = carouselItems?.getSafely(normaliseIndex(calculatedInteger))
        currentItem?.bottomTrailingTag?.let { trailingTag ->
            findViewById<ZTag>(R.id.bottom_end_tag)?.visibility = View.VISIBLE
            findViewById<ZTag>(R.id.bottom_end_tag)?.setTagData(trailingTag, R.color.sushi_black, R.color.sushi_white)
        } ?: findViewById<ZTag>(R.id.bottom_end_tag)?.setVisibility(View.GONE)

        // Updating Top start Tag as per changes.
        currentItem?.topLeadingTag?.let { leadingTag ->
            findViewById<FrameLayout>(R.id.top_start_tag_container)?.visibility = View.VISIBLE
            findViewById<ZTextView>(R.id.top_start_tag)?.bindTextData(
                ZTextData.create(20, leadingTag.tagText, color = R.color.sushi_white)
            )

            // The tag background is redrawn only when the item supplies a tag color or a border
            // color. Otherwise the previous background stays, whether that is the init red or an
            // earlier item's colors. The border falls back to the background color.
            if (leadingTag.tagColorData != null || leadingTag.borderColor != null) {
                val radius = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                val bgColor = context.getColorWithTransparency(leadingTag.tagColorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_red_500)
                findViewById<FrameLayout>(R.id.top_start_tag_container)
                    .setBackgroundWithCornersAndStroke(
                        bgColor,
                        floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f),
                        toColor(context, leadingTag.borderColor) ?: bgColor,
                        context.getPixelOffset(R.dimen.dimen_point_five)
                    )
            }
        } ?: findViewById<FrameLayout>(R.id.top_start_tag_container)?.setVisibility(View.GONE)

        // Updating top trailing toggle button
        val lottie = findViewById<LottieAnimationView>(R.id.end_action_lottie_view)
        // The lottie view is reset to hidden before each bind and handed to setupToggle as the
        // toggle animation view.
        lottie.visibility = View.GONE
        val trailingButton = currentItem?.topTrailingButton
        if (trailingButton != null) {
            findViewById<FrameLayout>(R.id.end_action_container).visibility = View.VISIBLE
            // Wired with the item's trailing button and the interaction cast to ToggleCallback.
            // That cast is null when the host does not implement ToggleCallback.
            ToggleHelper.setupToggle(
                button = findViewById<ZButton>(R.id.end_action_button),
                data = trailingButton,
                g = interaction as? ToggleCallback,
                sourceId = trailingButton.uniqueId,
                dimen = context.getPixelOffset(R.dimen.dimen_15).toFloat(),
                toggleAnimationView = lottie,
                isIconExist = true
            )
        } else {
            findViewById<FrameLayout>(R.id.end_action_container).visibility = View.GONE
        }

        // Updating Top Start Data
        val info = currentItem?.topLeadingContainer
        if (info != null) {
            findViewById<LinearLayout>(R.id.start_media_info_container).visibility = View.VISIBLE
            findViewById<ZTextView>(R.id.info_container_title).bindTextData(
                ZTextData.create(42, info.titleData, color = R.color.sushi_white, maxLines = 1)
            )
            findViewById<ZTextView>(R.id.info_container_subtitle).bindTextData(
                ZTextData.create(21, info.subtitleData, color = R.color.sushi_white, maxLines = 1)
            )
            // The rating view shows only when the info box has rating data. Its tag color is taken
            // from the star color, or yellow 600 when that is missing, and is written into the
            // shared RatingData object.
            info.ratingSnippetItemData?.let {
                findViewById<ZMenuRating>(R.id.info_container_menu_rating)?.visibility = View.VISIBLE
                findViewById<ZMenuRating>(R.id.info_container_menu_rating)?.apply {
                    setRatingData(
                        (it.ratingData as? RatingData)?.apply {
                            tagColorData = this.starColor ?: ColorData("yellow", "600")
                        }
                    )
                }
            } ?: findViewById<ZMenuRating>(R.id.info_container_menu_rating)?.setVisibility(View.GONE)

            // Restyles the info box only when it has a background or border color. Missing pieces
            // fall back to translucent black 100, then to sushi_black, with a grey 500 border.
            if ((info.bgColor ?: info.borderColor) != null) {
                val radius = context.getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                val bgColor = context.getColorWithTransparency(
                    info.bgColor ?: ColorData("black", "100", alpha = 0.5)
                ) ?: ContextCompat.getColor(context, R.color.sushi_black)
                findViewById<LinearLayout>(R.id.start_media_info_container).setBackgroundWithCornersAndStroke(
                    bgColor,
                    floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f),
                    toColor(context, info.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_500),
                    context.getPixelOffset(R.dimen.dimen_point_five)
                )
            }
        } else {
            findViewById<LinearLayout>(R.id.start_media_info_container).visibility = View.GONE
        }
    }

    /**
     * Applies an external toggle change. The header's leading button is checked first. Only when
     * the id differs from that button are the media items searched.
     */
    fun applyPayload(payload: TogglePayload) {
        // First check top container button
        if (payload.id == cardData?.topContainer?.leadingButton?.id) {
            val button = cardData?.topContainer?.leadingButton
            button?.isSelected = payload.state
            ToggleHelper.updateBookmarkState(
                findViewById<ZButton>(R.id.start_action_button),
                payload.state,
                cardData?.topContainer?.leadingButton?.toggleType.orEmpty(),
                true
            )
        } else {
            // Check media container button
            carouselItems?.forEachIndexed { index, mediaSnippetItem ->
                if (mediaSnippetItem.topTrailingButton?.id == payload.id) {
                    // Every media item whose trailing button matches gets its stored state
                    // updated. That stored state is what the item's button data carries the next
                    // time this item's overlays are drawn.
                    mediaSnippetItem.topTrailingButton?.isSelected = payload.state
                    // Only the item on screen redraws the shared end_action_button. A match on any
                    // other item changes data only.
                    if (index == normalisedCurrentIndex()) {
                        ToggleHelper.updateBookmarkState(
                            findViewById<ZButton>(R.id.end_action_button),
                            payload.state,
                            mediaSnippetItem.topTrailingButton?.toggleType.orEmpty(),
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Folds a pager position onto the media list. For example, 4 with 3 items gives 1, and with no
     * media list it divides by 1, so every index gives 0.
     */
    fun normaliseIndex(index: Int) =
        index % (carouselItems?.size ?: 1)

    /**
     * Hosts implement this to receive card and action-button clicks. setData wires the card click
     * only when interaction implements it.
     */
    interface ActionListener : BaseCallback {
        fun onZV2ResCardType6ActionButtonClicked(action: ActionItemData?)
        fun onZV2ResCardType6Clicked(
            data: V2RestaurantCardDataType6?,
            action1: ActionItemData?,
            action2: ActionItemData?
        )
    }

    /**
     * The flags are cleared on the data as well as on the gallery. A later setData with the same
     * object keeps auto-scroll off, because its carouselData is reused rather than rebuilt.
     */
    fun stopCarousel() {
        cardData?.carouselData?.shouldAutoScroll = false
        cardData?.enableScrolling = false
        carouselGallery?.cancelAutoScroll()
    }

    /**
     * Binds every section from scratch on each call, except the media carouselData, which is built
     * once per data object. A null argument leaves the previous content on screen.
     */
    override fun setData(cardData: V2RestaurantCardDataType6?) {
        if (cardData == null) return
        this.cardData = cardData

        val topHeader = cardData.topContainer?.topHeader
        val headerTitleData = topHeader?.titleData
        // The header strip needs both a header and a title. Without a bgColor the strip keeps its
        // previous color, which is the init green or an earlier bind's color.
        if (topHeader != null && headerTitleData != null) {
            findViewById<FrameLayout>(R.id.top_container).visibility = View.VISIBLE
            topHeader.bgColor?.let { bgColor ->
                findViewById<FrameLayout>(R.id.top_container).setBackgroundColor(
                    toColor(context, bgColor) ?: ContextCompat.getColor(context, R.color.sushi_green_600)
                )
            }
            findViewById<ZTextView>(R.id.top_container_title).bindTextData(
                ZTextData.create(22, headerTitleData, color = R.color.sushi_white)
            )
        } else {
            findViewById<FrameLayout>(R.id.top_container).visibility = View.GONE
        }

        // Action button data
        val lottie = findViewById<LottieAnimationView>(R.id.start_action_lottie_view)
        // The lottie view is hidden first and then passed to setupToggle, along with the container
        // that holds the leading button.
        lottie.visibility = View.GONE
        val action = cardData.topContainer?.leadingButton
        if (action != null) {
            findViewById<FrameLayout>(R.id.start_action_container).visibility = View.VISIBLE
            ToggleHelper.setupToggle(
                button = findViewById<ZButton>(R.id.start_action_button),
                data = action,
                g = interaction as? ToggleCallback,
                sourceId = action.uniqueId,
                toggleAnimationView = lottie,
                isIconExist = true,
                toggleContainer = findViewById(R.id.start_action_container)
            )
        } else {
            findViewById<FrameLayout>(R.id.start_action_container).visibility = View.GONE
        }

        val title = findViewById<ZTextView>(R.id.title)
        title.bindTextData(
            ZTextData.create(55, cardData.topContainer?.titleData, color = R.color.sushi_grey_900, maxLines = 2)
        )

        val subtitle = findViewById<ZTextView>(R.id.subtitle)
        subtitle.bindTextData(
            ZTextData.create(23, cardData.topContainer?.subtitleData, color = R.color.sushi_grey_500, maxLines = 1)
        )

        // The rating snippet is shown only for non-empty rating data. The size comes from cardData
        // only when cardData also implements RatingSizeData, and is null otherwise.
        findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.let { ratingSnippet ->
            val ratingData = cardData.topContainer?.ratingSnippetItemData
            if (ratingData?.isNotEmpty() == true) {
                ratingSnippet.visibility = View.VISIBLE
                ratingSnippet.setRatingData(
                    ratingData,
                    (cardData as? RatingSizeData)?.ratingSize
                )
            } else {
                ratingSnippet.visibility = View.GONE
            }
        }

        val container = cardData.bottomContainer?.imageTagBottomContainer
        if (container != null) {
            // The tag row width is the screen width minus two base spacings. For example, a 1080
            // px screen with 16 px spacing gives 1048 px.
            val screenWidth = context.getScreenWidth() - 2 * context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            val lp = findViewById<LinearLayout>(R.id.image_bottom_left_item_container).layoutParams
            lp.width = screenWidth
            findViewById<LinearLayout>(R.id.image_bottom_left_item_container).layoutParams = lp
            // These defaults are written into the data items themselves. The elvis forms keep
            // values already present, so binding again changes nothing except the icon size, which
            // is always forced to 12.
            container.orientation = container.orientation ?: Orientation.HORIZONTAL
            container.items?.forEach { item ->
                item.iconData?.size = 12
                item.titleData?.font = item.titleData?.font ?: TextSizeData("semibold", "200")
                item.shouldClipStart = true
                item.shouldClipEnd = true
                item.cornerRadius = item.cornerRadius ?: 4
            }
            // The tag views are added to the fixed-width container using the row width and two
            // spacing values.
            ImageTagBottomContainerBinder.addItems(
                findViewById(R.id.image_bottom_left_item_container),
                container,
                true,
                screenWidth,
                context.getPixelOffset(R.dimen.sushi_spacing_base),
                context.getPixelOffset(R.dimen.sushi_spacing_mini)
            )
        } else {
            findViewById<LinearLayout>(R.id.image_bottom_left_item_container).visibility = View.GONE
        }

        val mediaCarousel = cardData.mediaContainer?.mediaCarousel
        val mediaItems = mediaCarousel?.carouselItems
        // Without a media carousel or its items, the gallery is hidden and the page-dependent
        // overlays are never drawn.
        if (mediaCarousel == null || mediaItems.isNullOrEmpty()) {
            carouselGallery?.visibility = View.GONE
        } else {
            carouselGallery?.visibility = View.VISIBLE
            // Lazily update
            if (cardData.enableScrolling == null) {
                // Computed only on the first bind, as true for more than one item. Later binds
                // keep the stored value, including the false that stopCarousel writes.
                cardData.enableScrolling = mediaItems.size > 1
            }

            // Wrapped in a WeakReference, so the gallery does not hold on to the lazily created
            // carousel listener.
            carouselGallery?.interaction = (
                WeakReference(
                    carouselListener
                )
            )
            if (cardData.carouselData == null) {
                // Built once per data object. The image filter is applied here, so isInActive is
                // read only at this point: inactive cards get a grayscale filter on every image
                // item.
                cardData.carouselData = ZCarouselGalleryRvData(
                    data = mediaItems.map { item ->
                        CarouselItem(
                            when (item.mediaContent?.type) {
                                "video" -> "media_video_1"
                                "image" -> "media_image_1"
                                else -> null
                            },
                            item
                        ).apply {
                            (item.mediaContent?.mediaData as? ImageData)?.imageFilter =
                                if (cardData.isInActive == true) ImageFilter("grayscale", null) else null
                        }
                    },
                    shouldAutoScroll = false,
                    radiusDimenRes = R.dimen.dimen_0,
                    indicatorPosition = IndicatorPosition.inside,
                    showDotsIndicatorView = true,
                    marginPageSideDimenRes = R.dimen.dimen_0,
                    currentSelectedPage = cardData.currentSelectedPage ?: 0,
                    isInfinitePagerEnabled = true,
                    initialAnimatedAutoScrollDelay = mediaCarousel.initialAnimationTime
                        ?.let { t -> (1000 * t).toLong() } ?: 1500L,
                    autoScrollTime = mediaCarousel.subsequentAnimationTime
                        ?.let { t -> (t * 1000).toLong() } ?: 2500L
                )
            } else {
                // On rebind, only the stored page is copied into the existing carouselData, so the
                // gallery reopens on the page it was left on.
                cardData.carouselData?.currentSelectedPage = cardData.currentSelectedPage
            }

            // The page is set before the listener and data are attached, so that setData starts
            // from the folded current index.
            carouselGallery?.setCurrentPageValue(normalisedCurrentIndex())
            carouselGallery?.setOnPageChangeListener(pageChangeListener)
            carouselGallery?.setData(cardData.carouselData)
            // The dots show only when there is more than one media item.
            carouselGallery?.setDotsIndicatorVisibility(
                if ((cardData.mediaContainer?.mediaCarousel?.carouselItems?.size ?: 0) > 1) View.VISIBLE else View.GONE
            )
        }

        val verticalSubtitlesList = (cardData.bottomContainer as? VerticalSubtitlesData)?.verticalSubtitles
        if (!verticalSubtitlesList.isNullOrEmpty()) {
            // The layout-based path is chosen if any horizontal subtitle in any row has a prefix
            // image or icon. Otherwise all rows are flattened into one spannable text.
            val verticalSubtitlesListHasImageOrIcon = verticalSubtitlesList.find { verticalSubtitles ->
                verticalSubtitles.horizontalSubtitles?.find { serviceItem ->
                    serviceItem.prefixImage != null || serviceItem.prefixIcon != null
                } != null
            } != null
            val verticalSubtitlesLL = findViewById<LinearLayout>(R.id.verticalSubtitlesLL)
            if (verticalSubtitlesListHasImageOrIcon && verticalSubtitlesLL?.context != null) {
                verticalSubtitlesLL.visibility = View.VISIBLE
                findViewById<ZTextView>(R.id.vertical_subtitle)?.visibility = View.GONE
                // Draws the rows into verticalSubtitlesLL and hides the single-text view.
                convertVerticalSubtitlesList(
                    verticalSubtitlesLL.context,
                    verticalSubtitlesList,
                    verticalSubtitlesLL,
                    33,
                    R.color.sushi_grey_900,
                    R.dimen.sushi_spacing_micro
                )
            } else {
                // A fresh builder is used on each bind, so text from earlier binds is never
                // appended to.
                val spannableStringBuilder = SpannableStringBuilder()
                findViewById<LinearLayout>(R.id.verticalSubtitlesLL)?.visibility = View.GONE
                val vSub = findViewById<ZTextView>(R.id.vertical_subtitle)
                val vSubContext = vSub?.context
                if (vSub != null && vSubContext != null) {
                    vSub.visibility = View.VISIBLE
                    drawSpannableString(
                        spannableStringBuilder,
                        vSubContext,
                        verticalSubtitlesList
                    )
                    vSub.text = spannableStringBuilder
                } else {
                    vSub?.visibility = View.GONE
                }
            }
        } else {
            findViewById<ZTextView>(R.id.vertical_subtitle)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.verticalSubtitlesLL)?.visibility = View.GONE
        }

        // Ticker titles without a font get medium 200, and those without a color get grey 700.
        // These defaults are written into the data before the switcher binds it.
        cardData.bottomContainer?.tickerItems?.bottomImageSubtitle?.forEach {
            it?.titleData?.apply {
                font = font ?: TextSizeData("medium", "200")
                color = color ?: ColorData("grey", "700")
            }
        }
        viewSwitcherVH.bind(cardData.bottomContainer?.tickerItems)
        // The first separator shows only when there is at least one ticker image subtitle.
        findViewById<ZSeparator>(R.id.separator1)?.apply {
            visibility = if (
                (cardData.bottomContainer?.tickerItems?.bottomImageSubtitle?.size ?: 0) > 0
            ) {
                VISIBLE
            } else {
                GONE
            }
        }

        // The buttons are cleared before rebuilding, so binding again does not stack duplicates.
        findViewById<LinearLayout>(R.id.action_button_container).removeAllViews()

        cardData.bottomContainer?.actionButtons?.forEach {
            val button = ZButton(context)
            button.setButtonData(it)
            findViewById<LinearLayout>(R.id.action_button_container).addView(button)
            // Each button gets a fixed height and its own click listener carrying its ButtonData.
            ViewUtils.setViewHeight(button, context.getPixelOffset(R.dimen.size_34))
            button.setOnClickListener(ButtonClick(it, this))
        }

        // The second separator and the button container share one visibility, based on whether any
        // button was added.
        val separator2Visibility = if (
            findViewById<LinearLayout>(R.id.action_button_container)?.childCount ?: 0 > 0
        ) VISIBLE else GONE
        findViewById<ZSeparator>(R.id.separator2)?.visibility = separator2Visibility
        findViewById<LinearLayout>(R.id.action_button_container)?.visibility = separator2Visibility

        // The card click is wired only when interaction is an ActionListener at bind time. The
        // card stays unclickable without a clickAction.
        if (interaction is ActionListener) {
            findViewById<ConstraintLayout>(R.id.container).apply {
                setOnClickListener(CardClick(this@ZV2RestaurantCardType6))
                isClickable =
                    interaction != null && cardData.clickAction != null
            }
        }

        // The container has no bottom padding when the action buttons or the circular switcher are
        // visible. Otherwise it gets the extra spacing.
        val bottomPadding = when {
            findViewById<LinearLayout>(R.id.action_button_container)?.visibility == View.VISIBLE -> 0
            findViewById<LinearLayout>(R.id.circular_views_switcher)?.visibility == View.VISIBLE -> 0
            else -> context.getPixelOffset(R.dimen.sushi_spacing_extra)
        }
        findViewById<ConstraintLayout>(R.id.container)?.let {
            // Padding is set only when it changes, which avoids a needless layout pass on rebinds.
            if (it.paddingBottom != bottomPadding) {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    bottomPadding
                )
            }
        }
    }

    /**
     * Sends the card's clickAction to the host. It fires only when both the action and interaction
     * exist, and action2 is always null.
     */
    private class CardClick(private var card: ZV2RestaurantCardType6?) : OnClickListener {
        override fun onClick(v: View?) {
            if (card?.cardData?.clickAction != null
                && card?.interaction != null
            ) {
                (card?.interaction as? ActionListener)?.onZV2ResCardType6Clicked(
                    data = card!!.cardData!!,
                    action1 = card!!.cardData!!.clickAction,
                    action2 = null
                )
            }
        }
    }

    /**
     * Holds one button's data. A click forwards that button's clickAction only when it is set and
     * the host is an ActionListener.
     */
    private class ButtonClick(
        private val buttonData: ButtonData,
        private var card: ZV2RestaurantCardType6?
    ) : OnClickListener {
        override fun onClick(v: View?) {
            buttonData.clickAction?.let { action ->
                (card?.interaction as? ActionListener)?.onZV2ResCardType6ActionButtonClicked(action)
            }
        }
    }

    companion object {
        /**
         * Fallback page index used whenever no page is stored on the data or passed in.
         */
        private const val defaultIndex = 0
    }

    /**
     * Read on every access, so it always reflects the data currently bound.
     */
    private val carouselItems get() = cardData?.mediaContainer?.mediaCarousel?.carouselItems
}
