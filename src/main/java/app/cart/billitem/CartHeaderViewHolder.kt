/*
 * Binds one CartHeaderData to a cart header row. bindData stores the data, then fills the title,
 * icons, images, subtitles, buttons, checkbox and separator, hiding most views whose data is
 * absent so a recycled row shows nothing stale. Clicks go out through CartHeaderCallback, mostly
 * via CartHeaderClickListener objects that call back into this holder. The suffix span and the
 * Lottie listener are created once per holder and read the cartHeaderData field when an event
 * happens, so they act on the latest bind. A finished checkbox animation marks the data as
 * animated, which makes the listener cancel any replay on later binds.
 */
package app.cart.billitem

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getSizeFromName
import com.zomato.ui.atomiclib.utils.getTextSizeForButtonDimension
import com.zomato.ui.atomiclib.utils.getUnderlineDashGap
import com.zomato.ui.atomiclib.utils.setContinuousIconText
import com.zomato.ui.atomiclib.utils.setIconData as setIconFont
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.OtofToggleData
import app.resources3.ResourceUtils
import app.auth.social.ListUtils
import text.span.MarkdownParser
import app.ui.TextStyle as DashedUnderlineConfig
import app.ui.StyledSpan as DashedUnderlineSpan

class CartHeaderViewHolder(itemView: View, val callback: CartHeaderCallback?) : RecyclerView.ViewHolder(itemView) {
    private val titleView = itemView.findViewById<ZTextView>(R.id.title)
    private val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    private val subtitle2View = itemView.findViewById<ZTextView>(R.id.subtitle2)
    private val iconFontView = itemView.findViewById<ZIconFontTextView>(R.id.iconfont)
    private val imageView = itemView.findViewById<ImageView>(R.id.image)
    private val rightImageView = itemView.findViewById<ImageView>(R.id.right_image)
    private val rightButton = itemView.findViewById<ZButton>(R.id.button)
    private val bottomButton = itemView.findViewById<ZButton>(R.id.bottom_button)
    private val checkBox = itemView.findViewById<ZCheckBox>(R.id.checkbox)
    private val checkboxAnimation = itemView.findViewById<ZLottieAnimationView>(R.id.checkbox_lottie)
    private val subtitle1IconView = itemView.findViewById<ZIconFontTextView>(R.id.subtitle1_icon)
    private val separatorView: ZSeparator = itemView.findViewById(R.id.separator)
    /**
     * Latest bound data. It is read at event time by suffixClickSpan and animatorListener, which
     * outlive single binds, so bindData sets it before anything else.
     */
    var cartHeaderData: CartHeaderData? = null

    /**
     * One span instance is reused on every bind. A click sends the suffix button's action from the
     * current cartHeaderData, and drawing drops the default link underline so only the dashed
     * underline added in bindData shows.
     */
    private val suffixClickSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            callback?.onActionClicked(cartHeaderData?.subtitle1SuffixButton?.clickAction)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Registered once in init. Start cancels the run when the data is already marked animated.
     * Both end and cancel lead to onCheckboxAnimationEnd, so a cancelled replay still hides the
     * Lottie view and notifies the callback.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            try {
                if (cartHeaderData?.checkboxData?.isCheckboxAnimated == true) {
                    animation?.cancel()
                }
            } catch (e: Exception) {
            }
        }

        override fun onAnimationEnd(animation: Animator?) {
            onCheckboxAnimationEnd()
        }

        override fun onAnimationCancel(animation: Animator?) {
            onCheckboxAnimationEnd()
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    init {
        checkboxAnimation.addAnimatorListener(animatorListener)
    }

    fun bindData(cartHeaderData: CartHeaderData) {
        this.cartHeaderData = cartHeaderData

        // Title priority is a non-empty server title parsed as markdown, then the plain title,
        // then hidden.
        if (cartHeaderData.cartHeaderServerData?.title?.text?.isNotEmpty() == true) {
            titleView.setMarkdownOrTextData(
                ZTextData.zTextDataFactory(
                    23,
                    spanned = MarkdownParser.parse(cartHeaderData.cartHeaderServerData?.title?.text ?: "", false, itemView.context),
                    alignment = 3,
                    maxLines = cartHeaderData.titleMaxLines
                )
            )
        } else if (cartHeaderData.title != null) {
            titleView.visibility = View.VISIBLE
            titleView.setTextData(cartHeaderData.title)
        } else {
            titleView.visibility = View.GONE
        }

        val leftIcon = cartHeaderData.leftIcon
        if (leftIcon != null) {
            iconFontView.visibility = View.VISIBLE
            iconFontView.setIconFont(cartHeaderData.leftIcon)
            // Icon size comes from the data and is in dip, with 16 when unset.
            iconFontView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftIcon.size?.toFloat() ?: 16f)
        } else {
            iconFontView.visibility = View.GONE
        }

        imageView.loadImage(cartHeaderData.image)

        // The subtitle is shown only when subtitle1 exists with non-empty text. A null subtitle1
        // and empty text both end in GONE.
        cartHeaderData.subtitle1?.apply {
            val textData = if (text.isNotEmpty()) this else null
            // The subtitle stays visible once textData is present, whether or not a text type is set
            textData?.apply {
                subtitleView.visibility = View.VISIBLE
                // With a non-empty end icon, the text and icon are built into one string using the
                // text and icon colours, and the text type is applied if set. Otherwise the plain
                // text setter is used.
                if (textData.iconEnd?.icon?.isNotEmpty() == true) {
                    with (itemView.context) {
                        subtitleView.setTextColor(textData.getTextColor(this@with))
                        subtitleView.setText(
                            ListUtils.buildIconText(
                                this@with,
                                false,
                                iconEnd?.icon,
                                text,
                                getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_200),
                                textData.getTextColor(this@with),
                                false,
                                textData.getIconColor(this@with),
                                null
                            )
                        )
                        textData.type?.let {
                            subtitleView.setTextViewType(it)
                        }
                    }
                } else {
                    subtitleView.setTextData(cartHeaderData.subtitle1)
                }
            } ?: run {
                subtitleView.visibility = View.GONE
            }
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // Makes the first occurrence of the suffix button text inside the visible subtitle
        // tappable, coloured and underlined. For example, subtitle "Deliver to Home Change" with
        // suffix "Change" gives indexOf 16, so every span covers 16 to 22.
        val suffixText = cartHeaderData.subtitle1SuffixButton?.text
        val suffixAction = cartHeaderData.subtitle1SuffixButton?.clickAction
        // The contains check matters: without it indexOf could return -1, and setSpan throws on a
        // negative start.
        if (suffixAction != null && suffixText?.isNotEmpty() == true && subtitleView.text.contains(suffixText) && subtitleView.visibility == View.VISIBLE) {
            with(itemView.context) {
                val indexOf = subtitleView.text.indexOf(suffixText)
                val spannableString = SpannableStringBuilder(subtitleView.text)
                spannableString.setSpan(
                    suffixClickSpan,
                    indexOf,
                    indexOf + suffixText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The suffix colour comes from the button data, falling back to the subtitle's
                // text colour. If both are null, no colour span is added.
                val suffixButtonTextColor = getColorFromData(cartHeaderData.subtitle1SuffixButton?.color) ?: cartHeaderData.subtitle1?.getTextColor(this)
                suffixButtonTextColor?.let {
                    spannableString.setSpan(
                        ForegroundColorSpan(it),
                        indexOf,
                        indexOf + suffixText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Only add the dashed underline when the text doesn't already carry one
                if (spannableString.getSpans(
                        0,
                        spannableString.length,
                        Any::class.java
                    ).none { it is DashedUnderlineSpan }
                ) {
                    // Missing underline fields fall back to a transparent colour and sushi
                    // dimensions. Each dimension becomes 0 if resources is null.
                    val underlineData = cartHeaderData.subtitle1SuffixButton?.underlineData
                    val brushColor = getColorFromData(underlineData?.color) ?: ResourceUtils.getColor2(
                        R.color.color_transparent
                    )
                    val paintSize = resources?.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_between_small) ?: 0f
                    val yOffset = resources?.getDimension(underlineData?.yOffset ?: com.zomato.ui.lib.R.dimen.sushi_spacing_between) ?: 0f
                    val strokeSize = resources?.getDimension(underlineData?.strokeSize ?: com.zomato.ui.lib.R.dimen.border_stroke_width) ?: 0f
                    val spaceSize = getUnderlineDashGap(underlineData)
                    val paint = DashedUnderlineConfig(
                        color = brushColor,
                        size = paintSize,
                        strokeWidth = strokeSize,
                        space = yOffset,
                        subSize = spaceSize
                    )

                    spannableString.setSpan(
                        DashedUnderlineSpan(
                            "",
                            paint
                        ),
                        indexOf,
                        indexOf + suffixText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // SPANNABLE text plus LinkMovementMethod lets the ClickableSpan receive taps, and
                // a transparent highlight keeps a pressed link from showing a coloured box. The
                // view-wide listener sends the same suffix action for taps outside the span.
                subtitleView.setText(spannableString, TextView.BufferType.SPANNABLE)
                subtitleView.movementMethod = LinkMovementMethod.getInstance()
                subtitleView.highlightColor = Color.TRANSPARENT
                subtitleView.setOnClickListener {
                    callback?.onActionClicked(cartHeaderData.subtitle1SuffixButton?.clickAction)
                }
            }
        } else {
            // Without a usable suffix, link handling left from an earlier bind is removed so a
            // recycled row does not keep it.
            subtitleView.movementMethod = null
            subtitleView.isClickable = false
        }

        if (cartHeaderData.subtitle2 != null) {
            subtitle2View.visibility = View.VISIBLE
            subtitle2View.setTextData(cartHeaderData.subtitle2)
        } else {
            subtitle2View.visibility = View.GONE
        }

        // Right button taps use code 0, which sends the header's own clickAction, not an action
        // taken from the button data.
        if (cartHeaderData.rightButton != null) {
            rightButton.visibility = View.VISIBLE
            rightButton.setButtonData(cartHeaderData.rightButton)
            rightButton.setOnClickListener(CartHeaderClickListener(0, this, cartHeaderData))
        } else {
            rightButton.visibility = View.GONE
        }

        // Underline-style buttons that are too wide or carry a suffix icon are drawn as text with a trailing icon
        val bottomButtonData = cartHeaderData.bottomButton?.takeIf {
            // && binds tighter than ||. A type of "underline" or "underlined" qualifies on its
            // own. Any other type needs both a non-empty suffix icon code and membership in
            // ZButton.ICON_SUPPORTED_TYPES.
            it.type == "underline" ||
                    it.type == "underlined" ||
                    it.suffixIcon?.code?.isNotEmpty() == true && ZButton.ICON_SUPPORTED_TYPES.contains(it.type)
        }
        // The custom text-with-icon path runs only when a suffix icon is set or the measured text
        // is wider than the screen width minus size_77, twice sushi_spacing_page_side,
        // sushi_spacing_macro and dimen_16. For example, a 1080 px screen with those insets
        // summing to 400 px gives 680 px, so text measuring 700 px qualifies. Everything else
        // falls to setButtonData.
        if (bottomButtonData != null && (bottomButton.paint.measureText(bottomButtonData.text ?: "") > (ViewUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(
                R.dimen.size_77) - ResourceUtils.getDimensionPixelSize(
                R.dimen.sushi_spacing_page_side) * 2 - ResourceUtils.getDimensionPixelSize(
                R.dimen.sushi_spacing_macro) - ResourceUtils.getDimensionPixelSize(
                R.dimen.dimen_16))
                    || bottomButtonData.suffixIcon?.code?.isNotEmpty() == true)) {

            bottomButton.visibility = View.VISIBLE
            val textColor = itemView.context.getColorFromData(bottomButtonData.color) ?: ResourceUtils.getColor2(R.color.sushi_grey_700)
            // Without a suffix icon code, the left triangle icon is used. The text colour and
            // button colour both default to sushi_grey_700.
            bottomButton.setContinuousIconText(
                bottomButtonData.text ?: "",
                textColor,
                bottomButtonData.suffixIcon?.code ?: ResourceUtils.getString(R.string.icon_font_left_triangle_small),
                null,
                getTextSizeForButtonDimension(bottomButton, bottomButtonData.size.getSizeFromName()),
                false
            )
            bottomButton.setButtonColor(itemView.context.getColorFromData(bottomButtonData.color) ?: ResourceUtils.getColor2(R.color.sushi_grey_700))
        } else {
            bottomButton.setButtonData(cartHeaderData.bottomButton)
        }

        // Bottom button taps use code 1, which sends the bottom button's clickAction.
        if (cartHeaderData.bottomButton?.clickAction != null) {
            bottomButton.setOnClickListener(CartHeaderClickListener(1, this, cartHeaderData))
        } else {
            bottomButton.isClickable = false
        }

        rightImageView.loadImage(cartHeaderData.rightImage)
        // Detached before rebinding so that state changes made while applying new checkbox data
        // cannot reach a listener created for an earlier item.
        checkBox.setOnCheckedChangeListener(null)
        cartHeaderData.checkboxData?.let { checkboxData ->
            itemView.background = ResourceUtils.getDrawable(R.drawable.universal_ripple_effect)
            checkBox.visibility = View.VISIBLE
            // A single empty state set matches every state, so the one tint colour applies whether
            // or not the box is checked. That colour is sushi_green_500 unless the data gives one.
            val statesChecked = Array(1) {
                IntArray(it)
            }
            val intArray = intArrayOf(checkboxData.color?.let { itemView.context.getColorFromData(it) } ?: itemView.context.resources.getColor(R.color.sushi_green_500))
            checkBox.buttonTintList = ColorStateList(statesChecked, intArray)
            // Lottie plays only when the data asks for it, the callback allows it and the
            // animation URL is non-empty. The repeat count defaults to 0.
            if (checkboxData.shouldAnimateCheckbox == true && callback?.canAnimateCheckbox() == true) {
                if (checkboxData.animationData?.url?.isNotEmpty() == true) {
                    checkboxAnimation.visibility = View.VISIBLE
                    checkboxAnimation.setRepeatCount(checkboxData.animationData?.repeatCount ?: 0)
                    checkboxAnimation.setAnimationFromUrl(checkboxData.animationData?.url)
                    checkboxAnimation.playAnimation()
                } else {
                    checkboxAnimation.visibility = View.GONE
                }
            } else {
                checkboxAnimation.visibility = View.GONE
            }
            checkBox.setCheckBoxData(ZCheckboxData.create(checkboxData))
            // Reports the checked or unchecked action as a secondary action. It also fires when
            // onActionItemClick flips the box.
            checkBox.setOnCheckedChangeListener { _, checked ->
                callback?.onSecondaryActionClicked(if (checked) checkboxData.onCheckedClickAction else checkboxData.onUnCheckedClickAction)
            }
        } ?: run {
            // With no checkbox, both checkbox views are hidden and the row background becomes the
            // data colour or white, replacing the ripple that is set when a checkbox exists.
            checkBox.visibility = View.GONE
            checkboxAnimation.visibility = View.GONE
            itemView.setBackgroundColor(itemView.context.getColorFromData(cartHeaderData.backgroundColor) ?: ResourceUtils.getColor2(R.color.sushi_white))
        }

        subtitle1IconView.setIconFont(cartHeaderData.subtitle1Icon)
        // Whole-row taps use code 2 and go through onActionItemClick.
        itemView.setOnClickListener(CartHeaderClickListener(2, this, cartHeaderData))
        // One label, built from the plain title's text, is set on the row and on five child views.
        val accessibilityTextData = ResourceUtils.getString(R.string.accessibility_menu_location_snippet, cartHeaderData.title?.text)
        ListUtils.setAccessibilityText(itemView, accessibilityTextData)
        ListUtils.setAccessibilityText(rightButton, accessibilityTextData)
        ListUtils.setAccessibilityText(titleView, accessibilityTextData)
        ListUtils.setAccessibilityText(iconFontView, accessibilityTextData)
        ListUtils.setAccessibilityText(subtitleView, accessibilityTextData)
        ListUtils.setAccessibilityText(subtitle2View, accessibilityTextData)
        if (cartHeaderData.hideSeparator) {
            separatorView.visibility = View.GONE
        } else {
            separatorView.visibility = View.VISIBLE
        }
    }

    /**
     * An OtofToggleData action flips the checkbox, and the change listener set in bindData then
     * sends the matching checked or unchecked action. Any other action, including null, goes
     * straight to the callback.
     */
    fun onActionItemClick(actionData: ActionItemData?) {
        if (actionData?.actionData is OtofToggleData) {
            checkBox.isChecked = !checkBox.isChecked
        } else {
            callback?.onActionClicked(actionData)
        }
    }

    /**
     * Hides the Lottie view, marks the data as animated so animatorListener cancels later starts,
     * and tells the callback. Any exception is swallowed.
     */
    private fun onCheckboxAnimationEnd() {
        try {
            checkboxAnimation.visibility = View.GONE
            cartHeaderData?.checkboxData?.isCheckboxAnimated = true
            callback?.onAnimationFinished()
        } catch (e: Exception) {
        }
    }

    /**
     * Receives every event from the row: primary actions, checkbox actions, the end of the
     * checkbox animation, and whether an animation may start, which is asked on each bind.
     */
    interface CartHeaderCallback {
        fun onActionClicked(actionItemData: ActionItemData?)
        fun onSecondaryActionClicked(actionItemData: ActionItemData?)
        fun onAnimationFinished()
        fun canAnimateCheckbox(): Boolean
    }
}
