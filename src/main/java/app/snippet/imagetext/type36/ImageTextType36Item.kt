/*
 * Binds one ImageTextSnippetDataType36 into an inflated layout. The init block computes itemWidth
 * once from the screen width, and setData later uses it to size the bottom-left tag strip. setData
 * then fills the views in two parts: a top image area and a bottom text area with title,
 * subtitles, a struck-through subtitle, description, rating, tags and a stepper. Each part gets
 * its own click listener, with an action and forwarding data taken from that part when it has
 * them, else from the whole snippet. Mock copies of the text views are also filled but left
 * INVISIBLE, and an impression is sent the first time a data object is bound.
 */
package app.snippet.imagetext.type36

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getResourceFloat
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setAlphaExcluding
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.snippets.ZImageTagView

import app.ui.tracking.events.trackImpression
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.rv.DataSettable
import app.ui.json.holder.JsonHolder
import app.snippet.callbacks.RestaurantClickCallback
import app.ui.lib.core.organisms.snippet.imagetext.tagrenderer.TagRenderer
import ui.imagetag.bottomcontainer.ImageTagBottomContainerView

/**
 * A FrameLayout that shows one item and can be filled by DataSettable.setData. The optional
 * interaction callback is kept as a public property, and the listener objects created in setData
 * receive this item, so they can reach that callback through it.
 */
class ImageTextType36Item @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType36?> {

    /**
     * Aspect ratio passed to loadZImageData for bg_image, so the image height follows the width
     * (1.33 to 1).
     */
    private val aspectRatio = 1.33f
    private val screenWidth: Int
    /**
     * Width in pixels for one item, computed in init. setData uses it both as the bottom-left
     * container's width and as the maximum width of each tag view inside it.
     */
    private var itemWidth: Int
    /**
     * The last non-null data passed to setData. The mock views and the impression tracking read it
     * back after it is assigned.
     */
    private var snippetData: ImageTextSnippetDataType36? = null

    /**
     * Inflation has to come first, because setData only looks up views that this layout provides.
     */
    init {
        View.inflate(ctx, R.layout.layout_image_text_snippet_type_36_item, this)
        screenWidth = getScreenWidth(ctx)
        val itemsPerScreen = ctx.getResourceFloat(R.dimen.items_per_screen_image_text_type_36)
        // The float division is truncated to an Int before the side spacing is taken off. For
        // example, a 1080px screen with 1.5 items per screen gives 720, and if sushi_spacing_base
        // is 16px the result is 720 - 32 = 688.
        itemWidth = (screenWidth / itemsPerScreen).toInt() - context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
    }

    /**
     * Every view lookup here is done again on each call. Views that a branch does not touch keep
     * whatever an earlier call left on them.
     */
    override fun setData(data: ImageTextSnippetDataType36?) {
        // Null check - only proceed if data is provided
        if (data == null) return
        
        this.snippetData = data

        val heroRailSnippetContainer: LinearLayout? = findViewById(R.id.hero_rail_snippet_container)
        val topContainer = data.topContainer
        // The image loads only when hero_rail_snippet_container exists. The outline extension
        // below looks up bg_image on the whole item and expects it to be present.
        heroRailSnippetContainer?.findViewById<ZRoundedImageView>(R.id.bg_image)?.apply {
            loadZImageData(ZImageData.create(topContainer?.imageData), aspectRatio = aspectRatio)
        }
        findViewById<ZRoundedImageView>(R.id.bg_image)
            .extendOutlineBottom(context.resources.getDimension(R.dimen.sushi_spacing_macro))

        val imageTagBottomContainer = topContainer?.imageTagBottomContainer

        // The strip is shown only when the bottom container has at least one item. A null
        // container or an empty list both hide it.
        if (imageTagBottomContainer?.items.isNullOrEmpty().not()) {
            val params = heroRailSnippetContainer?.findViewById<LinearLayout>(R.id.image_bottom_left_item_container)?.layoutParams
            // The width is set on the existing LayoutParams and assigned back, so the container is
            // laid out with itemWidth before the items are added.
            params?.width = itemWidth
            heroRailSnippetContainer?.findViewById<LinearLayout>(R.id.image_bottom_left_item_container)?.layoutParams = params
            ImageTagBottomContainerView.addItems(
                heroRailSnippetContainer?.findViewById<LinearLayout>(R.id.image_bottom_left_item_container),
                topContainer?.imageTagBottomContainer,
                trimText = false,
                maximumViewWidth = itemWidth
            )
        } else {
            heroRailSnippetContainer?.findViewById<LinearLayout>(R.id.image_bottom_left_item_container)?.setVisibility(GONE)
        }

        // Clicks on the top area forward the whole snippet unless the top container has its own
        // tracking data. The action falls back the same way, so a top-level clickAction is used
        // only when topContainer has none.
        var forwardingData: BaseSnippetData? = data
        val clickAction: ActionItemData? = topContainer?.clickAction ?: data.clickAction
        if (topContainer?.trackingDataList.isNullOrEmpty().not()) {
            forwardingData = data.topContainer
        }

        heroRailSnippetContainer?.findViewById<FrameLayout?>(R.id.top_container)?.setOnClickListener(
            Type36ClickListener(this, forwardingData, clickAction, data)
        )

        val bottomContainer = data.bottomContainer

        // A fresh TagData with only its image set from leftImageData, so the veg_non_veg_icon
        // shows just that image.
        val tagData = TagData()
        tagData.image = topContainer?.leftImageData

        // dish_desc_mock is hidden unless the data gives an explicit visibility value.
        heroRailSnippetContainer?.findViewById<ZTruncatedTextView>(R.id.dish_desc_mock)?.setVisibility(
            data.subTitle4Visibility ?: GONE
        )

        heroRailSnippetContainer?.findViewById<ZImageTagView>(R.id.veg_non_veg_icon)?.let {
            it.bindTag(tagData)
        }

        // Each text view gets a ZTextData built from a bottom-container field, with a fixed style
        // type, colour and sometimes a line cap. A null field is still passed through to
        // setMarkdownOrTextData.
        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.dish_title)
            ?.setMarkdownOrTextData(
                ZTextData.create(
                    34,
                    bottomContainer?.titleData,
                    color = R.color.sushi_black,
                    maxLines = 3
                )
            )

        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle2)
            ?.setMarkdownOrTextData(
                ZTextData.create(
                    24,
                    bottomContainer?.subtitle2Data,
                    color = R.color.sushi_black
                )
            )

        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle3)
            ?.setMarkdownOrTextData(
                ZTextData.create(
                    23,
                    bottomContainer?.subtitle3Data,
                    color = R.color.sushi_grey_500
                )
            )

        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle6)
            ?.setMarkdownOrTextData(
                ZTextData.create(
                    22,
                    bottomContainer?.subtitle6Data,
                    color = R.color.sushi_grey_600,
                    maxLines = 1
                )
            )

        // subtitle1 is hidden first and shown again only when the subtitle text is not blank. This
        // way a blank or missing value never leaves an earlier struck-through price visible.
        heroRailSnippetContainer?.findViewById<TextView>(R.id.subtitle1)?.setVisibility(GONE)

        bottomContainer?.let { text ->
            text.subtitleData?.text?.ifBlank { null }?.let {
                SpannableString(data.bottomContainer?.subtitleData?.text).apply {
                    // The strikethrough covers the whole string: text "250" has length 3, so the
                    // span runs from 0 to 3.
                    setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1)?.setTextColor(
                        ContextCompat.getColor(
                            heroRailSnippetContainer.findViewById<ZTextView>(R.id.subtitle1).context,
                            R.color.sushi_grey_500
                        ))
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1)
                        ?.setTextViewType(23)
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1)?.setText(it)
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1)
                        ?.setVisibility(VISIBLE)
                }
            }
        }

        // When the description may expand, ZTruncatedTextView's own tap-to-expand is turned off
        // and taps go to DescriptionClickListener instead. A null subtitle4Data then becomes an
        // empty string.
        if (bottomContainer?.shouldExpandDescription == true) {
            heroRailSnippetContainer?.findViewById<ZTruncatedTextView>(R.id.dish_desc)
                ?.showFullTextOnClick = false
            heroRailSnippetContainer?.findViewById<ZTruncatedTextView>(R.id.dish_desc)
                ?.setOnClickListener(DescriptionClickListener(this, data))
            heroRailSnippetContainer?.findViewById<ZTruncatedTextView>(R.id.dish_desc)
                ?.truncateAndSetText(
                    bottomContainer.subtitle4Data?.text ?: ""
                )
        } else {
            heroRailSnippetContainer?.findViewById<ZTruncatedTextView>(R.id.dish_desc)?.bindTextData(ZTextData.create(
                    23,
                    bottomContainer?.subtitle4Data
                )
            )
        }
        // Visibility is decided from the text that ended up on the view after either branch, so an
        // empty description collapses to GONE.
        heroRailSnippetContainer?.findViewById<ZTruncatedTextView>(R.id.dish_desc)?.setVisibility(
            if (TextUtils.isEmpty(
                    findViewById<ZTruncatedTextView>(R.id.dish_desc)?.text
                )
            ) GONE else VISIBLE
        )

        // Top rating view
        heroRailSnippetContainer?.findViewById<ZMenuRating>(R.id.dish_rating_average)?.setVisibility(GONE)
        // The average-rating view starts out hidden. It is shown only when topContainer.ratingData
        // holds a RatingData whose value is non-null.
        val parentContainer: LinearLayout? = heroRailSnippetContainer?.findViewById(R.id.rating_container)
        val ratingData = topContainer?.ratingData?.ratingData as? RatingData
        // Inside this let, data is the RatingData, not the setData parameter. When the RatingData
        // or its value is null, the elvis below hides rating_container.
        ratingData?.takeIf { it.value != null }?.let { data ->
            heroRailSnippetContainer?.findViewById<ZMenuRating>(R.id.dish_rating_average)
                ?.setVisibility(VISIBLE)
            heroRailSnippetContainer?.findViewById<ZTextView>(R.id.dish_rating_count)
                ?.let { itv ->
                    itv.text = data.tagText?.text
                }
            // With both containers found, the numeric value is set and rating_container gets a
            // yellow rounded background with a thin border. Otherwise the whole RatingData is
            // handed to setRatingData.
            if (heroRailSnippetContainer != null && parentContainer != null) {
                heroRailSnippetContainer.findViewById<ZMenuRating>(R.id.dish_rating_average)
                    .setRating(data.value ?: 0.0)
                parentContainer.setVisibility(VISIBLE)
                parentContainer.setRoundedBackground(
                    ContextCompat.getColor(context, R.color.sushi_yellow_100),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_yellow_300),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            } else {
                heroRailSnippetContainer?.findViewById<ZMenuRating>(R.id.dish_rating_average)
                    ?.setRatingData(data)
            }
        } ?: heroRailSnippetContainer?.findViewById<LinearLayout>(R.id.rating_container)
            ?.setVisibility(GONE)

        // Hidden rating view
        heroRailSnippetContainer?.findViewById<LinearLayout?>(R.id.prevRatingLayout)?.setVisibility(GONE)

        // Shows the stepper's bottomText under the stepper.
        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.dish_customisation)?.setTextData(
            bottomContainer?.stepperData?.bottomText
        )

        // The alpha is applied to the parent ViewGroup, not to this item. The else branch sets it
        // back to 1, so an item bound earlier as inactive does not stay dimmed.
        if (bottomContainer?.isInActive == true) {
            (parent as? ViewGroup).setAlphaExcluding(
                0.3f,
                null
            )
            // Inactive items get a disabled stepper with no click listener. Active items get a new
            // StepperListener bound to the current data on every call.
            heroRailSnippetContainer?.findViewById<ZStepper>(R.id.dish_stepper)?.disableStepper()
            heroRailSnippetContainer?.findViewById<ZStepper>(R.id.dish_stepper)?.setOnClickListener(
                null
            )
        } else {
            (parent as? ViewGroup).setAlphaExcluding(
                1f,
                null
            )
            heroRailSnippetContainer?.findViewById<ZStepper>(R.id.dish_stepper)?.enableStepper()
            heroRailSnippetContainer?.findViewById<ZStepper>(R.id.dish_stepper)
                ?.setStepperInterface(StepperListener(this, data))
        }

        // Setting background resource 0 removes any background from the stepper's add button.
        heroRailSnippetContainer?.findViewById<ZStepper>(R.id.dish_stepper)
            ?.findViewById<View?>(R.id.button_add)?.setBackgroundResource(0)

        // A null or empty tag list hides the flexbox. Otherwise TagRenderer.DEFAULT_RENDERER fills
        // it, with 2 passed as its third argument.
        if (bottomContainer?.tags.isNullOrEmpty()) {
            heroRailSnippetContainer?.findViewById<FlexboxLayout>(R.id.textTagsContainer)
                ?.setVisibility(GONE)
        } else {
            heroRailSnippetContainer?.findViewById<FlexboxLayout>(R.id.textTagsContainer)
                ?.setVisibility(VISIBLE)
            heroRailSnippetContainer?.let { container ->
                container.findViewById<FlexboxLayout>(R.id.textTagsContainer)?.let {
                    //render the data
                    TagRenderer.DEFAULT_RENDERER.render(it, bottomContainer?.tags!!, 2)
                }
            }
        }

        // The background and border colours come from the data, and fall back to white and
        // grey_200 when getColorFromData returns null.
        heroRailSnippetContainer?.setRoundedBackground(
            color = getColorFromData(heroRailSnippetContainer.context, bottomContainer?.bgColor)
                ?: ContextCompat.getColor(heroRailSnippetContainer.context, R.color.sushi_white),
            radius = heroRailSnippetContainer.context.resources.getDimension(R.dimen.sushi_spacing_macro),
            strokeColor = getColorFromData(heroRailSnippetContainer.context,
                bottomContainer?.borderColor)
                ?: ContextCompat.getColor(heroRailSnippetContainer.context, R.color.sushi_grey_200),
            strokeWidth = heroRailSnippetContainer.context.resources.getDimensionPixelSize(
                R.dimen.sushi_stoke_width_small
            )
        )

        // The text area follows the same fallback as the top area, but uses bottomContainer's
        // action and tracking data.
        val bottomClickAction: ActionItemData? = data.bottomContainer?.clickAction ?: data.clickAction
        val bottomForwardingData: InteractiveBaseSnippetData? =
            if (data.bottomContainer?.trackingDataList.isNullOrEmpty().not()) {
                data.bottomContainer
            } else {
                data
            }
        heroRailSnippetContainer?.findViewById<RelativeLayout?>(R.id.text_layout_container)?.setOnClickListener(
            Type36ClickListener(this, bottomForwardingData, bottomClickAction, data)
        )

        // Title mock view implementation
        findViewById<ZTextView>(R.id.dish_title_mock).bindTextData(ZTextData.create(
                34,
                null,
                snippetData?.longestTitleText,
                color = R.color.sushi_black
            )
        )
        // Subtitle2 mock view implementation
        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle2_mock)?.setMarkdownOrTextData(
            ZTextData.create(
                24,
                snippetData?.bottomContainer?.subtitle2Data,
                color = R.color.sushi_black
            )
        )

        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle3_mock)?.setMarkdownOrTextData(
            ZTextData.create(
                23,
                snippetData?.bottomContainer?.subtitle3Data,
                color = R.color.sushi_grey_500
            )
        )

        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle6_mock)?.setMarkdownOrTextData(
            ZTextData.create(
                22,
                snippetData?.bottomContainer?.subtitle6Data,
                color = R.color.sushi_grey_600,
                maxLines = 1
            )
        )

        // subtitle1_mock follows the same blank check as subtitle1. Its VISIBLE state is replaced
        // by the INVISIBLE call further down.
        heroRailSnippetContainer?.findViewById<TextView>(R.id.subtitle1_mock)?.setVisibility(GONE)

        snippetData?.bottomContainer?.let { text ->
            text.subtitleData?.text?.ifBlank { null }?.let {
                SpannableString(snippetData?.bottomContainer?.subtitleData?.text ?: "").apply {
                    setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1_mock)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                heroRailSnippetContainer.findViewById<ZTextView>(R.id.subtitle1).context,
                                R.color.sushi_grey_500
                            )
                        )
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1_mock)
                        ?.setTextViewType(23)
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1_mock)
                        ?.setText(it)
                    heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1_mock)
                        ?.setVisibility(VISIBLE)
                }
            }
        }

        // INVISIBLE keeps each mock view's measured space in the layout while hiding its text.
        // These calls run after all the mock binding, so they are what is left after setData.
        findViewById<ZTextView>(R.id.dish_title_mock).setVisibility(INVISIBLE)
        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle1_mock)?.setVisibility(INVISIBLE)
        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle2_mock)?.setVisibility(INVISIBLE)
        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle3_mock)?.setVisibility(
            INVISIBLE
        )
        heroRailSnippetContainer?.findViewById<ZTextView>(R.id.subtitle6_mock)?.setVisibility(
            INVISIBLE
        )

        // Tracking data
        if (snippetData is BaseTrackingData) {
            // isTracked is set before the tracker is called, so each data object sends at most one
            // impression, however many times it is bound. If snippetData is not a
            // TrackingProvider, the cast passes null to trackImpression.
            if (!(snippetData as BaseTrackingData).isTracked) {
                (snippetData as BaseTrackingData?)?.isTracked = true
                JsonHolder.helper?.getTracker()?.trackImpression(snippetData as? TrackingProvider)
            }
        }
    }

    /**
     * Callbacks a host supplies through the interaction property. It also inherits the members of
     * RestaurantClickCallback.
     */
    interface Interaction : RestaurantClickCallback {
        /**
         * Receives the chosen action, the bound data and an add-rating flag.
         */
        fun onType36ItemClicked(
            actionItemData: ActionItemData?,
            snippetData: ImageTextSnippetDataType36?,
            isAddRating: Boolean
        )

        /**
         * Notices for a stepper increment, a failed increment and a decrement, each given the
         * bound data.
         */
        fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?)
        fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)
        fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?)

        /**
         * Receives the bound data for the description-expanded event.
         */
        fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36?)
    }

    companion object
}
