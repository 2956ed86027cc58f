/*
 * Renders a restaurant card from a V2RestaurantCardDataType4. The card has a title with two
 * subtitles, an optional bottom button, a row of images with an optional tail button, an optional
 * right block with top and bottom panels, and up to two trailing blocks. setData is the entry
 * point: it stores the data, then binds each area in turn and hides any area whose data is
 * missing. The two nested listener classes send a tracking payload before calling the optional
 * interaction callback. animateTranslationShift is a separate helper that slides a view out and
 * back, and pendingAnimations counts how many of those runs are still going.
 */
package app.rescard.type4

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.extendOutlineRight
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getButtonDimension
import com.zomato.ui.atomiclib.utils.getTextSizeForButtonDimension
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

import kotlinx.android.synthetic.main.v2_res_snippet_layout_type_4.view.*

import app.alert.ui.SpannableIconBuilder
import app.alert.ui.RoundedOutlineProvider
import app.auth.social.getSafely
import app.auth.social.trackPayload
import app.resources2.ResourceHelper
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import text.span.MarkdownParser
import unnamed.RestaurantCardType4ItemClick

/**
 * The JvmOverloads constructor yields the context-only and the context-plus-AttributeSet
 * overloads. interaction may stay null, in which case the nested listeners still track but notify
 * nobody.
 */
class RestaurantCardType4View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    var interaction: RestaurantCardInteractionType4? = null
) : FrameLayout(ctx, set, i), DataSettable<V2RestaurantCardDataType4?> {

    init {
        // Inflates the layout into this FrameLayout, which provides the synthetic view references
        // used by every bind step below.
        inflate(context, R.layout.v2_res_snippet_layout_type_4, this)
        // Attaches a state list animator loaded from scale_animator, so changes in the card's view
        // state drive that animation on the whole card.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Both trailing block backgrounds get their outline extended on the right by the macro
        // spacing once, at construction; setData never touches these outlines again.
        trailing_block_2.findViewById<ImageView>(R.id.bg_image).extendOutlineRight(ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat())
        trailing_block_1.findViewById<ImageView>(R.id.bg_image).extendOutlineRight(ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat())
    }

    /**
     * Shows or hides the right block, all from rightBlock. When shown, it binds the top panel
     * (background rounded only at the top, title, suffix icon), the bottom panel (colour, title,
     * subtitle), the outer frame and the click listener.
     */
    private fun setUpRightBlock(restaurantData: V2RestaurantCardDataType4?) {
        if (restaurantData?.rightBlock == null) {
            rightContainerView.visibility = View.GONE
        } else {
            rightContainerView.visibility = View.VISIBLE
            val bgColor = context.getColorFromData(restaurantData.rightBlock.topContainer?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            val radius = context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top corners are rounded. A missing border colour falls back to the fill
            // colour, giving a stroke in the same colour as the fill.
            rightContainerView.topView.setBackgroundWithCornersAndStroke(
                bgColor,
                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
                context.getColorFromData(restaurantData.rightBlock.topContainer?.borderColor)
                    ?: bgColor,
                context.getPixelOffset(R.dimen.dimen_point_five)
            )

            rightContainerView.topTextView.bindTextData(
                ZTextData.create(
                    35,
                    restaurantData.rightBlock.topContainer?.titleData,
                    color = R.color.sushi_white
                )
            )
            // Clears the end drawable of the title text; the suffix icon is bound to the separate
            // titleIconView on the next line.
            rightContainerView.topTextView.setTextDrawableEnd(null)
            rightContainerView.titleIconView.setIconFontData(restaurantData.rightBlock.topContainer?.titleData?.suffixIcon)

            rightContainerView.bottomView.setBackgroundColor(
                context.getColorFromData(restaurantData.rightBlock.bottomContainer?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
            rightContainerView.topSubtitleTextView1.bindTextData(
                ZTextData.create(
                    22,
                    restaurantData.rightBlock.bottomContainer?.titleData,
                    color = R.color.sushi_grey_800
                )
            )
            rightContainerView.topSubtitleTextView2.bindTextData(
                ZTextData.create(
                    21,
                    restaurantData.rightBlock.bottomContainer?.subtitleData,
                    color = R.color.sushi_grey_600
                )
            )
            // Outer frame: white fill with macro-radius corners and a grey_200 stroke drawn around
            // both panels.
            rightContainerView.setBackgroundWithStroke(
                ContextCompat.getColor(context, R.color.sushi_white),
                context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.getPixelOffset(R.dimen.dimen_point_five)
            )
            // The top panel's outline is extended downward by the macro spacing, and the bottom
            // panel is clipped to a rounded outline of the same radius.
            rightContainerView.topView.extendOutlineBottom(context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat())
            val radius1 = context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            rightContainerView.bottomView.apply {
                outlineProvider = RoundedOutlineProvider(radius1)
                clipToOutline = true
            }

            // setData can run again on the same view, so the previous listener is removed first.
            // Otherwise a right block that lost its clickAction would still fire the old listener.
            rightContainerView.setOnClickListener(null)
            restaurantData.rightBlock.clickAction?.let {
                rightContainerView.setOnClickListener(
                    RestaurantCardType4View.RightBlockClickListener(
                        it,
                        this,
                        restaurantData
                    )
                )
            }
        }
    }

    /**
     * Gives the block root and its bg_image each a listener for the same block, so a tap on either
     * reports that block. A null receiver makes every call here a no-op.
     */
    fun View?.bindTrailingBlockClicks(
        trailingBlockData: ZTrailingBlockData?,
    ) {
        // A block without a click action has its listeners cleared here.
        trailingBlockData?.clickAction ?: run {
            this?.findViewById<FrameLayout>(R.id.trailing_block_root)?.setOnClickListener(null)
            this?.findViewById<ZRoundedImageView>(R.id.bg_image)?.setOnClickListener(null)
            return
        }

        // Two separate listener instances are created, one per view, both holding the same block
        // data. The earlier return guarantees that clickAction is non-null at this point.
        this?.findViewById<FrameLayout>(R.id.trailing_block_root)
            ?.setOnClickListener(TrailingBlockClickListener(this@RestaurantCardType4View, trailingBlockData))
        this?.findViewById<ZRoundedImageView>(R.id.bg_image)
            ?.setOnClickListener(TrailingBlockClickListener(this@RestaurantCardType4View, trailingBlockData))
    }

    /**
     * Slides the view by distance along X over 80 ms (leftwards when reverse), calls onEnd, then
     * places it on the opposite side and slides it back. Example with translationX 0, distance 10
     * and reverse false: 0 to 10, onEnd runs, then -10 to 0, taking 160 ms in all.
     */
    fun View.animateTranslationShift(distance: Int, reverse: Boolean, onEnd: () -> Unit) {
        ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_X,
            translationX,
            if (reverse) translationX - distance else translationX + distance
        ).apply {
            duration = 80
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Raised when the first half starts and lowered only when the second half
                    // ends, so the counter covers the whole shift.
                    pendingAnimations++
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                    // translationX is read after the first half has ended, so it holds the shifted
                    // value. Going two distances the other way puts the start on the far side, and
                    // one distance lands back on the original position.
                    ObjectAnimator.ofFloat(
                        this@animateTranslationShift,
                        View.TRANSLATION_X,
                        if (reverse) translationX + distance + distance else translationX - distance - distance,
                        if (reverse) translationX + distance else translationX - distance
                    ).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                pendingAnimations--
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        duration = 80
                    }.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.start()
    }

    /**
     * The last value passed to setData; the bind steps read it back through this field after
     * storing it.
     */
    var restaurantData: V2RestaurantCardDataType4? = null

    /**
     * Set to the first visible trailing block each time setData finds a non-null trailingBlocks
     * list, and null when no block is visible.
     */
    var leadingTrailingBlock: ZTrailingBlockData? = null

    /**
     * Number of animateTranslationShift runs whose second half has not yet ended.
     */
    var pendingAnimations: Int = 0

    /**
     * Binds each area in order: right block, title and subtitles, bottom button, bottom container,
     * trailing blocks. Each area is rebuilt or hidden from this data alone. A null argument hides
     * the right block, button, container and trailing blocks, and passes null text data to the
     * title and subtitles.
     */
    override fun setData(restaurantData: V2RestaurantCardDataType4?) {
        this.restaurantData = restaurantData
        setUpRightBlock(this.restaurantData)
        title.bindTextData(
            ZTextData.create(
                38,
                this.restaurantData?.title,
                color = R.color.sushi_black
            )
        )
        subtitle1?.bindTextData(
            ZTextData.create(
                24,
                this.restaurantData?.subtitle1,
                color = R.color.sushi_grey_800
            )
        )
        subtitle2?.bindTextData(
            ZTextData.create(
                22,
                this.restaurantData?.subtitle2,
                color = R.color.sushi_grey_400
            )
        )
        // The button is shown only when it has non-empty text. A non-empty suffix icon code
        // selects the hand-built spannable text; otherwise setButtonData renders the button.
        restaurantData?.button?.takeIf { it.text.isNullOrEmpty().not() }?.let { buttonData ->
            if (!buttonData.suffixIcon?.code.isNullOrEmpty()) {
                bottom_button?.visibility = View.VISIBLE
                // Without a colour in the data, the button and its text fall back to grey 500,
                // while the icon itself falls back to red 500 below.
                val buttonColor = context.getColorFromData(buttonData.color) ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
                bottom_button?.setButtonColor(buttonColor)
                // Markdown text followed by a placeholder that is replaced by the suffix icon
                bottom_button?.text = SpannableIconBuilder.build(
                    context,
                    SpannableStringBuilder().apply {
                        append(MarkdownParser.parse(buttonData.text ?: "", false))
                        append("\$")
                    },
                    arrayOf(buttonData.suffixIcon?.code ?: ""),
                    intArrayOf(
                        context.getColorFromData(buttonData.suffixIcon?.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_red_500)
                    ),
                    null,
                    false,
                    bottom_button?.let { getTextSizeForButtonDimension(it, getButtonDimension(buttonData.size)) }
                        ?: context.getPixelOffset(R.dimen.sushi_textsize_200).toFloat(),
                    buttonColor
                )
            } else {
                bottom_button?.setButtonData(buttonData.apply {
                    // This assignment writes into buttonData itself, so the grey 500 default stays
                    // on the data object after this bind.
                    color = buttonData.color ?: ColorData("grey", "500")
                }, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            }

            // The button's clickable flag follows whether clickAction is present.
            buttonData.clickAction?.let { clickAction ->
                bottom_button.isClickable = true
                bottom_button?.setOnClickListener(
                    RestaurantCardType4ButtonClick(buttonData, clickAction, this)
                )
            } ?: run {
                bottom_button.isClickable = false
            }
        } ?: run {
            bottom_button?.visibility = View.GONE
        }

        // The container is emptied on each bind because images and the tail button are added as
        // new views every time.
        bottom_container?.removeAllViews()

        this.restaurantData?.bottomContainer?.items?.forEachIndexed { _, imageData ->
            val image = ZRoundedImageView(context)
            val height = context.getPixelOffset(R.dimen.v2_res_card3_left_image_height).toFloat()
            // Each image keeps the fixed row height and takes its width from aspectRatio,
            // defaulting to square. Example: height 40 px with aspectRatio 1.5 gives width 60 px,
            // truncated by toInt.
            val width = height * (imageData?.aspectRatio ?: 1f)
            image.layoutParams = LinearLayout.LayoutParams(
                width.toInt(),
                context.getPixelOffset(R.dimen.v2_res_card3_left_image_height)
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            image.setMarginsFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.sushi_spacing_macro, R.dimen.dimen_0)
            // Images are added even when setImageDataOrHide hides them, so they still count toward
            // the container's child count below.
            image.setImageDataOrHide(imageData, 1f)
            bottom_container?.addView(image)

            // Images and the tail button share the container's clickAction. Every image passes 0
            // as the first argument, because forEachIndexed discards the index, and the tail
            // button passes 1.
            this.restaurantData?.bottomContainer?.clickAction?.let { clickAction ->
                image.setOnClickListener(
                    RestaurantCardType4ItemClick(0, clickAction, image, this)
                )
            }
        }

        this.restaurantData?.bottomContainer?.tailButton?.let { buttonData ->
            val button = ZButton(context).apply {
                buttonType = 2
                // A missing colour is written back into the shared button data as grey 600 before
                // setButtonData reads it.
                if (buttonData.color == null)
                    buttonData.color = ColorData("grey", "600")
                setButtonData(buttonData)
            }
            bottom_container?.addView(button)

            this.restaurantData?.bottomContainer?.clickAction?.let { clickAction ->
                button.setOnClickListener(
                    RestaurantCardType4ItemClick(1, clickAction, button, this)
                )
            }
        }

        // Visibility depends only on whether at least one image or the tail button was added in
        // this bind.
        if ((bottom_container?.childCount ?: 0) > 0) {
            bottom_container.visibility = View.VISIBLE
        } else {
            bottom_container.visibility = View.GONE
        }

        // Only visible blocks count, and only the first two are bound. An empty filtered list
        // leaves both slots null, so both are hidden by the checks below.
        this.restaurantData?.trailingBlocks
            ?.filter { it.isVisible }
            ?.let { blocks ->
                val trailingBlock1 = blocks.getSafely(0)
                val trailingBlock2 = blocks.getSafely(1)

                trailing_block_1.visibility = if (trailingBlock1 != null) View.VISIBLE else View.GONE
                trailing_block_2.visibility = if (trailingBlock2 != null) View.VISIBLE else View.GONE

                leadingTrailingBlock = trailingBlock1
                trailing_block_1?.setData(trailingBlock1)
                trailing_block_1.bindTrailingBlockClicks(trailingBlock1)
                trailing_block_2?.setData(trailingBlock2)
                trailing_block_2.bindTrailingBlockClicks(trailingBlock2)

                // Widths are matched by title length. If the second title is longer,
                // TrailingBlockWidthRunnable is posted to run later on the view's message queue;
                // otherwise the second block copies the first block's layout width. Example:
                // titles of 4 and 8 characters post the runnable, while equal lengths copy the
                // width.
                if ((trailingBlock2?.title?.text?.length ?: 0) > (trailingBlock1?.title?.text?.length ?: 0)) {
                    trailing_block_2?.post(TrailingBlockWidthRunnable(this))
                } else {
                    // The second block takes the width of the first one
                    val layoutParams = trailing_block_2.layoutParams
                    layoutParams.width = trailing_block_1.layoutParams.width
                    trailing_block_2.layoutParams = layoutParams
                    // Both branches end in a non-null value, so the elvis branch below runs only
                    // when trailingBlocks itself is null.
                    Unit
                }
            } ?: run {
            trailing_block_1.visibility = View.GONE
            trailing_block_2.visibility = View.GONE
        }
    }

    /**
     * Callbacks to the host, one per clickable area, each receiving the ActionItemData of the
     * tapped area.
     */
    interface RestaurantCardInteractionType4 {
        fun onBottomContainerClicked(actionItemData: ActionItemData)

        fun onTrailingBlockClicked(actionItemData: ActionItemData)

        fun onBottomButtonClicked(actionItemData: ActionItemData)

        fun onRightBlockClicked(actionItemData: ActionItemData)
    }

    class RightBlockClickListener(
        private val clickAction: ActionItemData,
        private val owner: RestaurantCardType4View,
        private val restaurant: V2RestaurantCardDataType4
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Tracking runs before the callback and does not depend on interaction being set.
            JsonHolder.helper?.getTracker()?.trackPayload(restaurant.rightBlock)
            owner.interaction?.onRightBlockClicked(clickAction)
        }
    }

    class TrailingBlockClickListener(
        private val owner: RestaurantCardType4View,
        private val blockData: ZTrailingBlockData?
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            JsonHolder.helper?.getTracker()?.trackPayload(blockData)
            // The force-unwrap relies on bindTrailingBlockClicks attaching this listener only
            // after finding clickAction non-null.
            owner.interaction?.onTrailingBlockClicked(blockData?.clickAction!!)
        }
    }
}
