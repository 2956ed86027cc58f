/*
 * Fills an inflated alert popup view from AlertData and sends its button taps back to the caller.
 * bind finds each child view by id and shows, hides or loads it depending on whether the matching
 * field of the data is present. Each present action gets its own ButtonClickListener. That
 * listener hands the AlertData's matching action to the AlertActionCommunicator, then reports a
 * click to the tracker unless the button opts out. bindButton styles a button in one of two ways:
 * with prefix or suffix icons built into a spanned label, or, when neither icon is set, through
 * the button's own data setter.
 */
package app.alert.ui

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import base.kit.atomic.core.helpers.IconFontSpanBuilder as SpannableIconBuilder
import app.resources2.ResourceHelper
import app.ui.utils.trackButtonClick
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getButtonStyle
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getSizeFromName
import com.zomato.ui.atomiclib.utils.load
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The communicator is read through the holder at tap time by each ButtonClickListener, so every
 * button of one holder reports to the same receiver.
 */
class AlertViewHolder(val itemView: View, val communicator: AlertActionCommunicator) {

    /**
     * Shared by the root background, the outlines of the full and background images, and the
     * bottom container corners, so all rounded edges use one radius.
     */
    private val cornerRadius: Float = itemView.context.resources.getDimension(R.dimen.corner_radius)
    /**
     * Pixel width from the size_80 dimension, kept as the fallback width for the alert image.
     */
    private val defaultImageWidth: Int = itemView.context.resources.getDimension(R.dimen.size_80).toInt()

    init {
        // Applied once at construction; bind never changes the root background.
        itemView.setRoundedBackgroundView(itemView.context.resources.getColor(R.color.sushi_white), cornerRadius)
    }

    /**
     * A new instance is created per shown button on each bind. type selects the callback,
     * buttonData is what gets tracked, and alertData is where the action passed to the callback is
     * read from.
     */
    private class ButtonClickListener(private val type: Int,
                               private val buttonData: ButtonData,
                               private val holder: AlertViewHolder,
                               private val alertData: AlertData
    )
        : View.OnClickListener {

        override fun onClick(v: View?) {
            // A type outside the three constants matches no branch, so neither a callback nor
            // tracking runs; in every branch tracking happens after the callback returns.
            when(type) {
                BUTTON_TYPE_POSITIVE -> {
                    holder.communicator.onPositiveClick(alertData.positiveAction)
                    trackClick()
                }
                BUTTON_TYPE_NEGATIVE -> {
                    holder.communicator.onNegativeClick(alertData.negativeAction)
                    trackClick()
                }
                BUTTON_TYPE_NEUTRAL -> {
                    holder.communicator.onNeutralClick(alertData.neutralAction)
                    trackClick()
                }
            }
        }

        /**
         * Skipped when the button disables click tracking, and quietly skipped when the bridge or
         * its tracker is null, since both lookups are null-safe.
         */
        private fun trackClick() {
            if (!buttonData.disableClickTracking()) {
                ResourceHelper.bridge?.getTracker()?.trackButtonClick(buttonData)
            }
        }

    }

    /**
     * Binds every part of the popup in a fixed order: icon or image, full image, title, background
     * image, message, animation, the three buttons, then the bottom container. A null data still
     * runs through each step, hiding the buttons, the animation and the bottom container.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun bind(data: AlertData?) {
        // Null data or a missing image takes the icon path; when an image is present the icon view
        // is left as it is and only the image view is loaded.
        if (data?.image == null) {
            itemView.findViewById<ZIconFontTextView>(R.id.popup_icon)?.apply {
                this.text = data?.icon?.code
                val color = itemView.context.getColorFromData(data?.icon?.color) ?: itemView.context.getAccentColor()
                this.setTextColor(color)
                // Hidden when the icon code is null or blank, so an icon color given without a
                // code leaves the view gone.
                visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        } else {
            data.image?.let { image ->
                if (image.width != null) {
                    itemView.findViewById<ZRoundedImageView>(R.id.alert_image).layoutParams.width = image.width?.dpToPxInt() ?: defaultImageWidth
                }
            }
            itemView.findViewById<ZRoundedImageView>(R.id.alert_image).load(data.image)
        }
        itemView.findViewById<ZRoundedImageView>(R.id.full_image).load(data?.fullImage)
        itemView.findViewById<ZRoundedImageView>(R.id.full_image).extendOutlineBottom(cornerRadius)

        itemView.findViewById<ZTextView>(R.id.popup_title)?.setTextData(
            ZTextData.create(25, data?.title, colorAttr = android.R.attr.textColorPrimary)
        )

        itemView.findViewById<ZRoundedImageView>(R.id.bg_image).load(data?.bgImage)
        itemView.findViewById<ZRoundedImageView>(R.id.bg_image).extendOutlineBottom(cornerRadius)

        itemView.findViewById<ZTextView>(R.id.popup_message)?.setTextData(
            ZTextData.create(25, data?.message, colorAttr = android.R.attr.textColorPrimary)
        )
        (itemView.findViewById<ZLottieAnimationView?>(R.id.lottie_animation_view)?.takeIf {
            // The animation is shown only when the image carries a non-blank animation url;
            // otherwise the elvis branch below hides the view.
            !data?.image?.animationData?.url.isNullOrBlank()
        })?.apply {
            visibility = View.VISIBLE
            setAnimationFromUrl(data?.image?.animationData?.url)
            // -1 is Lottie's infinite repeat, used when the data gives no repeat count.
            repeatCount = data?.image?.animationData?.repeatCount ?: -1
        } ?: also {
            itemView.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view).visibility = View.GONE
        }

        // All three actions follow one pattern: when both data and the action are non-null, the
        // button and its separator are shown, styled and wired; otherwise both are hidden.
        data?.positiveAction.apply {
            if (data != null && this != null) {
                itemView.findViewById<ZButton>(R.id.positive_button)?.visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.separator1)?.visibility = data.separator1Visibility

                itemView.findViewById<ZButton>(R.id.positive_button).bindButton(this)
                // Setting a new listener replaces the one from any earlier bind.
                itemView.findViewById<ZButton>(R.id.positive_button)?.setOnClickListener(ButtonClickListener(BUTTON_TYPE_POSITIVE,
                    this, this@AlertViewHolder, data))


            } else {
                itemView.findViewById<ZButton>(R.id.positive_button)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.separator1)?.visibility = View.GONE
            }
        }

        data?.negativeAction.apply {
            if (data != null && this != null) {
                itemView.findViewById<ZButton>(R.id.negative_button)?.visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.separator2)?.visibility = data.separator1Visibility

                itemView.findViewById<ZButton>(R.id.negative_button).bindButton(this)
                itemView.findViewById<ZButton>(R.id.negative_button)?.setOnClickListener(ButtonClickListener(BUTTON_TYPE_NEGATIVE,
                    this, this@AlertViewHolder, data))


            } else {
                itemView.findViewById<ZButton>(R.id.negative_button)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.separator2)?.visibility = View.GONE
            }
        }

        data?.neutralAction.apply {
            if (data != null && this != null) {
                itemView.findViewById<ZButton>(R.id.neutral_button)?.visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.separator3)?.visibility = data.separator1Visibility

                itemView.findViewById<ZButton>(R.id.neutral_button).bindButton(this)
                itemView.findViewById<ZButton>(R.id.neutral_button)?.setOnClickListener(ButtonClickListener(BUTTON_TYPE_NEUTRAL,
                    this, this@AlertViewHolder, data))


            } else {
                itemView.findViewById<ZButton>(R.id.neutral_button)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.separator3)?.visibility = View.GONE
            }
        }
        // With a resolvable color, the container gets that color with the first four corner radii
        // zero and the last four set to cornerRadius; otherwise its background is made
        // transparent.
        itemView.context.getColorFromData(data?.bottomContainer?.bgColor)?.let {

            itemView.findViewById<FrameLayout>(R.id.fl_bottom_container).setBackgroundWithCornerRadii(it, 0f, 0f, 0f, 0f,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        } ?: also {
            itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_transparent))
        }
        // The title text and its container are shown or hidden together, so a container color with
        // no title still leaves the container gone.
        data?.bottomContainer?.titleData?.let {
            itemView.findViewById<ZTextView>(R.id.tv_bottom_container)?.apply {
                visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)?.visibility = View.VISIBLE
                setTextData(ZTextData.create(13, it))
            }
        } ?: also {itemView.findViewById<ZTextView>(R.id.tv_bottom_container)?.visibility = View.GONE
            itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)?.visibility = View.GONE
        }
    }

    /**
     * With an icon present, builds a label where each icon is a "$" placeholder paired in order
     * with one entry of codes. For example, prefix P, text "Pay" and suffix S give "$  Pay  $"
     * with codes [P, S], while a prefix alone gives "$  Pay" with [P].
     */
    private fun ZButton.bindButton(data: ButtonData) {
        if (data.prefixIcon != null || data.suffixIcon != null) {

            // Solid buttons use white; any other type uses data.color, falling back to
            // sushi_red_400 when that color does not resolve.
            val textColor = if ("solid" == data.type) Color.WHITE else
                context.getColorFromData(data.color)
                    ?: itemView.context.resources.getColor(R.color.sushi_red_400)

            val text = data.text
            val suffixIconCode = data.suffixIcon?.code
            val prefixIconCode = data.prefixIcon?.code

            val s = StringBuilder()
            val codes: ArrayList<String> = ArrayList()

            // An empty code counts as no icon, so no placeholder is added and codes stays aligned
            // with the placeholders.
            if (!prefixIconCode.isNullOrEmpty()) {
                s.append("\$")
                s.append("  ")
                codes.add(prefixIconCode)
            }

            s.append(text)

            if (!suffixIconCode.isNullOrEmpty()) {
                s.append("  ")
                s.append("\$")
                codes.add(suffixIconCode)
            }

            // The icon glyph size comes from the sushi_textsize_300 dimension, and textColor is
            // passed in for the built text.
            val ss = SpannableIconBuilder.buildText(
                    context,
                    s,
                    codes.toTypedArray(),
                    null,
                    null,
                    false,
                    context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                    textColor)
            setText(ss)
            buttonType = data.type.getButtonStyle()
            buttonDimension = data.size.getSizeFromName()
            // When data.color resolves, it is set as the view's text color after the spanned
            // label, and this includes solid buttons.
            val color = context.getColorFromData(data.color)
            color?.let { setTextColor(it) }
        } else {
            // Without icons, the button's own setter applies the data, and margins and padding
            // come from layoutConfig; the icon path sets neither.
            setButtonData(data)
            setMarginsFromConfig(data.layoutConfig)
            setPaddingFromConfig(data.layoutConfig)
        }

    }

    companion object {
        /**
         * Values passed to ButtonClickListener to choose which communicator callback runs.
         */
        const val BUTTON_TYPE_POSITIVE = 0
        const val BUTTON_TYPE_NEGATIVE = 1
        const val BUTTON_TYPE_NEUTRAL = 2
    }
}
