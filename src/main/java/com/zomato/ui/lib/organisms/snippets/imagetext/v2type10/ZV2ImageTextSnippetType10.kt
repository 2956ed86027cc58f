/*
 * Renders one list snippet from V2ImageTextSnippetDataType10: a title, a left image or Lottie
 * animation, icons, several buttons, subtitles, a stepper and an optional shimmer overlay on the
 * right. The constructor inflates the layout once and wires the click and stepper listeners, and
 * setData then binds a data object onto those views. Listener callbacks read the stored
 * snippetData, so a click before the first setData call does nothing. The attach and detach
 * callbacks start and stop the animation and reapply the shimmer state as the view enters or
 * leaves the window.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.formatText
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.atomiclib.utils.setContinuousIconText
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.lib.R
import app.snippets.imagetext.v2type10.V2ImageTextType10Listener
import app.snippets.imagetext.v2type10.V2ImageTextType10StepperListener
import app.ui.rv.DataSettable
import app.auth.social.ListUtils

/**
 * Both the data binding and every click are reported to the optional interaction listener, which
 * may be null, in which case clicks are dropped silently.
 */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextType10Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType10?> {

    /**
     * Holds the most recently bound data; click handlers and showShimmerStates read it at event
     * time, not at bind time.
     */
    var snippetData: V2ImageTextSnippetDataType10? = null

    /**
     * These listeners are registered once here instead of in setData, so they survive rebinding
     * and always act on the current snippetData.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_10, this)
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The stepper listener gets this view, so stepper events can be routed back through it.
        findViewById<ZStepper>(R.id.zstepper).setStepperInterface(
            V2ImageTextType10StepperListener(
                this
            )
        )
        // The labelled return exits the lambda when no data has been bound yet, so the listener is
        // never called with null.
        findViewById<ZButton>(R.id.rightButton2).setOnClickListener {
            interaction?.onV2ImageTextType10RightAction2Click(snippetData ?: return@setOnClickListener)
        }
        findViewById<ZButton>(R.id.topButton).setOnClickListener {
            interaction?.onV2ImageTextSnippetType10TopButtonClicked(snippetData ?: return@setOnClickListener)
        }
    }

    /**
     * The overlay is drawn inside runWhenLaidOut, after the container has a size. startShimmer is
     * checked again inside the block because setData may have replaced the data before layout
     * finished.
     */
    fun showShimmerStates() {
        if (snippetData?.startShimmer == true) {
            findViewById<FrameLayout>(R.id.rightShimmerContainer).visibility = VISIBLE
            runWhenLaidOut {
                // Clearing first stops overlays from stacking when this method runs several times,
                // such as on every bind and every attach.
                findViewById<FrameLayout>(R.id.rightShimmerContainer).overlay.clear()
                if (snippetData?.startShimmer == true) {
                    ListUtils.createOverlay(findViewById<FrameLayout>(R.id.rightShimmerContainer),
                        R.dimen.size_8, R.color.sushi_grey_200).show()
                }
            }
        } else {
            // Turning shimmer off both hides the container and removes any overlay drawn earlier.
            findViewById<FrameLayout>(R.id.rightShimmerContainer).visibility = GONE
            findViewById<FrameLayout>(R.id.rightShimmerContainer).overlay.clear()
        }
    }

    /**
     * Restarts the animation after the view is reattached, for example when a recycled row scrolls
     * back into view. It then reapplies shimmer, because an overlay drawn before detach may no
     * longer match the data.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation).isAnimating){
            findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.playAnimation()
        }
        showShimmerStates()
    }

    /**
     * Cancels a running animation so it does not keep going while off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation).isAnimating){
            findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.cancelAnimation()
        }
    }

    /**
     * A null argument clears the stored data but leaves the views as they were, since the apply
     * block is skipped.
     */
    override fun setData(snippetData: V2ImageTextSnippetDataType10?) {
        this.snippetData = snippetData
        snippetData?.apply {
            findViewById<ZTextView>(R.id.title)?.setTextData(
                ZTextData.Companion.zTextDataFactory(
                    12,
                    titleData,
                    text = formatText(context, titleData?.text),
                    fontColor = R.color.sushi_black,
                    alignment = 3,
                    maxLines = 2
                )
            )
            // Plays the animation when it has a url, otherwise falls back to the static image.
            imageData?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let {
                findViewById<ZRoundedImageView>(R.id.image)?.visibility = GONE
                findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.visibility = VISIBLE
                findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.setAnimationFromUrl(it.url)
                findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.playAnimation()
            } ?: run {
                findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.visibility = GONE
                // Width is in dp and is turned into pixels. A missing, zero or negative width
                // falls through to the small default icon layout below.
                val imageWidth = imageData?.width?.takeIf { it > 0 }?.dpToPxInt()
                if (imageWidth != null) {
                    // Height comes from width divided by aspectRatio, which defaults to 1, giving
                    // a square. For example, a width of 40dp on a screen where 1dp is 2px gives
                    // 80px, and an aspectRatio of 2 then gives a height of 40px.
                    val imageHeight = (imageWidth / (imageData?.aspectRatio ?: 1f)).toInt()
                    findViewById<ZRoundedImageView>(R.id.image).let { image ->
                        image.scaleType = leftImageScaleType ?: ImageView.ScaleType.CENTER_CROP
                        // The image is pinned to the container's top-start corner at the page side
                        // margin.
                        image.layoutParams =
                            ConstraintLayout.LayoutParams(imageWidth, imageHeight).apply {
                                startToStart = findViewById<ConstraintLayout>(R.id.container).id
                                topToTop = findViewById<ConstraintLayout>(R.id.container).id
                                marginStart =
                                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                            }
                    }
                } else {
                    // With no usable width, the image becomes a square of the dimen_14 size,
                    // centred vertically on the title.
                    findViewById<ZRoundedImageView>(R.id.image).let { image ->
                        image.scaleType = leftImageScaleType ?: ImageView.ScaleType.CENTER_CROP
                        image.layoutParams =
                            ConstraintLayout.LayoutParams(
                                context.resources.getDimensionPixelOffset(R.dimen.dimen_14),
                                context.resources.getDimensionPixelOffset(R.dimen.dimen_14)
                            ).apply {
                                startToStart = findViewById<ConstraintLayout>(R.id.container).id
                                topToTop = findViewById<ZTextView>(R.id.title).id
                                bottomToBottom = findViewById<ZTextView>(R.id.title).id
                                marginStart =
                                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                            }
                    }
                }
                // The image data is bound after the layout params are set, so the new size applies
                // to this bind.
                findViewById<ZRoundedImageView>(R.id.image)?.setImageDataOrHide(imageData, 1f)
            }
            // The right action button sends the same callback as the whole-row click, passing the
            // bound data.
            findViewById<ZButton>(R.id.rightAction)?.apply {
                setButtonData(rightButton, R.dimen.spacing_between_2dp)
                visibility = if (rightButton != null) {
                    VISIBLE
                } else GONE
                setOnClickListener {
                    interaction?.onImageTextType7V10ActionClick(snippetData)
                }
            }
            // The row click listener is set only when clickAction is present. Otherwise
            // clickability is switched off.
            clickAction?.let {
                setOnClickListener {
                    interaction?.onImageTextType7V10ActionClick(snippetData)
                }
            } ?: apply {
                isClickable = false
            }
            findViewById<ZIconFontTextView>(R.id.leftIcon)
                ?.setIconFontData(leftIcon)
            findViewById<ZIconFontTextView>(R.id.rightIcon)
                ?.setIconFontData(rightIcon)
            // A missing or unparsable bgColor falls back to white.
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(
                findViewById<ConstraintLayout>(R.id.container).context.getColorFromData(bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
            // The bottom button listener is set on every bind, whether or not the button is shown
            // below.
            findViewById<ZButton>(R.id.button).apply {
                setOnClickListener {
                    interaction?.onBottomButtonClicked(snippetData)
                }
            }
            findViewById<ZButton>(R.id.topButton).setButtonData(topButtonData)
            // The bottom button is shown only when the button has non-empty text. Otherwise it is
            // hidden.
            if(button?.text != null && button?.text?.toString()?.isNotEmpty() == true) findViewById<ZButton>(R.id.button).apply {
                visibility = VISIBLE
                // The type "underlined" binds the button data directly and uses a slightly larger
                // bottom padding (micro) than the other three sides (femto).
                if(button?.type == "underlined") {
                    setButtonData(button)
                    includeFontPadding = true
                    setPadding(
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    )
                }
                else {
                    // For any other type, the text is composed by setContinuousIconText from the
                    // button text, the prefix and suffix icon codes and a colour, which falls back
                    // to red_500 when button.color is unusable. Icons are sized to the text size
                    // dimen.
                    setContinuousIconText(
                        infix = button?.text,
                        leftIcon = context.getColorFromData(button?.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                        suffix = button?.suffixIcon?.code,
                        leftDrawable = button?.prefixIcon?.code,
                        iconSize = context.getPixelOffset(R.dimen.sushi_textsize_300)
                            .toFloat(),
                    )
                    setPadding(
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    )
                }
            } else findViewById<ZButton>(R.id.button).apply {
                visibility = GONE
            }
            // The subtitle is capped at four lines. subtitle2 goes through setMarkdownOrTextData,
            // so it may render markdown.
            findViewById<ZTextView>(R.id.subtitle).setTextData(
                ZTextData.Companion.create(22, subtitleData, maxLines = 4)
            )
            findViewById<ZTextView>(R.id.subtitle2).setMarkdownOrTextData(
                ZTextData.Companion.create(14, subtitle2Data)
            )
            findViewById<ZButton>(R.id.rightButton2).setButtonData(rightButton2Data)
            // Stepper data is rebuilt from the snippet's stepperData on every bind, with null as
            // the second argument.
            findViewById<ZStepper>(R.id.zstepper).setStepperData(
                ZStepperData.Companion.fromStepperData(stepperData, null)
            )
            // A missing layoutConfig falls back to a default LayoutConfigData for margins on this
            // view and padding on the inner container.
            this@ZV2ImageTextSnippetType10.setMarginsFromConfig(layoutConfig ?: LayoutConfigData())
            findViewById<ConstraintLayout>(R.id.container)
                .setPaddingFromConfig(layoutConfig ?: LayoutConfigData())
            // Shimmer is refreshed after binding so it follows the new startShimmer value, not the
            // previous one.
            showShimmerStates()
            // Inside the data's apply block these unqualified calls resolve to this view. Margins
            // are applied again, and the same config's padding is also applied to the outer view,
            // not just to the container.
            setMarginsFromConfig(layoutConfig ?: LayoutConfigData())
            setPaddingFromConfig(layoutConfig ?: LayoutConfigData())
        }
    }
}
