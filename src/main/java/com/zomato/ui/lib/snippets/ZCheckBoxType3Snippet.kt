/*
 * A ConstraintLayout row that binds ImageTextCheckBox3Data to a left image or icon, a title, a
 * subtitle with an optional tappable suffix, a checkbox or a Lottie animation in its place, two
 * separators and a background. setData first chooses the checked or unchecked variant of the data.
 * Each helper then reads a field from that variant and falls back to the same field on
 * currentData. Views are reached through findViewCached, and events go out through Interaction.
 * Row taps either toggle the checkbox or forward an action, and the Lottie listener swaps back to
 * the checkbox once a run ends or is cancelled.
 */
package com.zomato.ui.lib.snippets

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet.Interaction

import app.ui.checkbox.view.CheckedChangeListener
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackImpression

import kotlin.math.round

/**
 * The view is also its own DataSettable, so it is handed to CheckedChangeListener when the
 * checkbox is wired. Kotlin runs property initializers and the init block in declaration order, so
 * viewCache and animatorListener already exist when init runs.
 */
class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<ImageTextCheckBox3Data?> {

    /**
     * Maps view ids to views already found, so repeated lookups during binding skip the hierarchy
     * search; it is created on first use.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * On a miss, searches this view's children with findViewById and stores the result under the
     * id. Later calls for that id return the stored view.
     */
    fun findViewCached(id: Int): View {
        val cache = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }

        var view = cache[id]

        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }

        return view
    }

    /**
     * The last non-null data given to setData. Every helper falls back to it, and tracking, click
     * and animation code read it at event time rather than at bind time.
     */
    var currentData: ImageTextCheckBox3Data? = null
        private set
    /**
     * Receives item clicks, answers whether the checkbox may animate for an id, and gets errors
     * and animation-finished events; it may be null, in which case those calls are skipped.
     */
    var interaction: Interaction? = null

    /**
     * Replaces the root click listener. Each tap sends click tracking built from currentData's
     * tracking list. With no action the tap toggles the checkbox, which reaches whatever
     * checked-change listener is attached; otherwise the action goes to interaction.
     */
    private fun setRootItemClickListener(clickAction: ActionItemData?) {
        setOnClickListener {
            JsonHolder.helper?.getTracker()?.trackClick(
                BaseTrackingData.Companion.getBaseTrackingDataObject(currentData?.trackingDataList)
            )
            if (clickAction == null) {
                (findViewCached(R.id.checkbox) as ZCheckBox).toggle()
            } else {
                interaction?.onItemClick(clickAction)
            }
        }
    }

    /**
     * Must run after the subtitle text is set, because it searches that rendered text for the
     * suffix button text and marks only the first match. Example: subtitle "Add note Edit" with
     * suffix "Edit" gives start 9 and a span from 9 to 13.
     */
    private fun setSuffixClick(data: ImageTextCheckBox3Data?) {
        val subtitleData = data?.subtitleData ?: currentData?.subtitleData

        val clickableText = subtitleData?.suffixButton?.text

        // All three must hold: the suffix has an action, its text is non-empty and the subtitle
        // actually contains it.
        val activateClickableText = subtitleData?.suffixButton?.clickAction != null &&
                !clickableText.isNullOrEmpty() &&
                (findViewCached(R.id.subtitle) as ZTextView).text.contains(clickableText)

        if (activateClickableText) {
            val start = (findViewCached(R.id.subtitle) as ZTextView).text.indexOf(clickableText ?: "")
            val spannableString =
                SpannableStringBuilder((findViewCached(R.id.subtitle) as ZTextView).text)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.sushi_grey_800)
                ),
                start,
                start + (clickableText?.length ?: 0),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Clears the row's own click so taps on the suffix reach only the span; setData clears
            // and, when checkBoxData exists, sets the root listener again after this method
            // returns.
            setOnClickListener(null)
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Drops the default link underline, so the suffix shows only the grey_800
                        // colour from the span above.
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // Reads the action from the subtitleData captured when the span was built,
                        // not from later data.
                        interaction?.onItemClick(subtitleData?.suffixButton?.clickAction)
                    }
                },
                start,
                start + (clickableText?.length ?: 0),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (findViewCached(R.id.subtitle) as ZTextView).setText(spannableString, TextView.BufferType.SPANNABLE)
            (findViewCached(R.id.subtitle) as ZTextView).movementMethod =
                LinkMovementMethod.getInstance()
            (findViewCached(R.id.subtitle) as ZTextView).highlightColor = Color.TRANSPARENT
        } else {
            (findViewCached(R.id.subtitle) as ZTextView).movementMethod = null
            (findViewCached(R.id.subtitle) as ZTextView).isClickable = false
            // With no active suffix, a row tap uses the suffix action if one exists, else the
            // checkbox's own click action, else a plain toggle.
            setRootItemClickListener(
                subtitleData?.suffixButton?.clickAction ?: currentData?.checkBoxData?.clickActionData
            )
        }
    }

    /**
     * A null argument is ignored and leaves the previous binding on screen. When checked,
     * dataToUse is checkedData, which may be null so that every helper falls back to currentData.
     * When unchecked it is uncheckedData, or currentData itself.
     */
    override fun setData(data: ImageTextCheckBox3Data?) {
        data ?: return
        currentData = data
        val dataToUse =
            if (currentData?.checkBoxData?.isChecked == true) {
                currentData?.checkedData
            } else {
                currentData?.uncheckedData ?: currentData
            }

        // The isTracked flag is stored on the data object, so binding the same object again does
        // not send a second impression.
        if (currentData?.isTracked == false) {
            JsonHolder.helper?.getTracker()
                ?.trackImpression(BaseTrackingData.Companion.getBaseTrackingDataObject(currentData?.trackingDataList))
            currentData?.isTracked = true
        }

        // An image takes priority over the icon; the icon is used only when no image exists in
        // either the variant or currentData.
        var imageData: ImageData? =
            dataToUse?.leftImage ?: currentData?.leftImage
        val iconData: IconData? =
            dataToUse?.leftIcon ?: currentData?.leftIcon

        when {
            imageData != null -> {
                (findViewCached(R.id.leftIcon) as ZIconFontTextView).visibility = View.GONE
                (findViewCached(R.id.leftImage) as ZRoundedImageView).setImageDataOrHide(imageData, 1.0f)
                // A missing or zero dimension drops the explicit size, and both sides use size_32
                // instead. Example: width 24 with height 0 gives a 32 by 32 box, while width 24
                // with height 20 gives those values converted from dp to pixels.
                if (imageData.width == null || imageData.width == 0 ||
                    imageData.height == null || imageData.height == 0
                ) {
                    imageData = null
                }
                (findViewCached(R.id.leftImage)
                        as ZRoundedImageView).layoutParams.width =
                    if (imageData != null) {
                        imageData.width?.dpToPxInt() ?: 0
                    } else {
                        context.getPixelOffset(R.dimen.size_32)
                    }
                (findViewCached(R.id.leftImage)
                        as ZRoundedImageView).layoutParams.height =
                    if (imageData != null) {
                        imageData.height?.dpToPxInt() ?: 0
                    } else {
                        context.getPixelOffset(R.dimen.size_32)
                    }
                (findViewCached(R.id.leftImage) as ZRoundedImageView).requestLayout()
            }
            else -> {
                // With no image, the icon gets the icon data and GONE as the visibility argument,
                // and the image view is hidden.
                findViewCached(R.id.leftImage).visibility = View.GONE
                (findViewCached(R.id.leftIcon) as ZIconFontTextView).setIconFontData(
                    iconData,
                    View.GONE
                )
            }
        }

        val shouldCenterAlignImages: Boolean? =
            dataToUse?.shouldCenterAlignImages ?: currentData?.shouldCenterAlignImages

        // Centres the image, and the icon through its own params (so each keeps its own size),
        // vertically between the top of the title and the bottom of the subtitle, with a bias of
        // 0.5. The opposing constraints are unset so they do not compete with this pair.
        if (shouldCenterAlignImages == true) {
            val layoutParams = findViewCached(R.id.leftImage)
                .layoutParams as LayoutParams
            layoutParams.topMargin = context.getPixelOffset(R.dimen.sushi_spacing_femto)
            layoutParams.verticalBias = 0.5F
            layoutParams.bottomToBottom = findViewCached(R.id.subtitle).id
            layoutParams.topToTop = findViewCached(R.id.title).id

            layoutParams.bottomToTop = LayoutParams.UNSET
            layoutParams.topToBottom = LayoutParams.UNSET

            (findViewCached(R.id.leftImage) as ZRoundedImageView).layoutParams =
                layoutParams
            (findViewCached(R.id.leftIcon) as ZIconFontTextView).layoutParams =
                (findViewCached(R.id.leftIcon).layoutParams as LayoutParams).apply {
                    topMargin = layoutParams.topMargin
                    verticalBias = 0.5F
                    bottomToBottom = layoutParams.bottomToBottom
                    topToTop = layoutParams.topToTop
                    bottomToTop = LayoutParams.UNSET
                    topToBottom = LayoutParams.UNSET
                }

            // The checkbox keeps its other constraints but is pinned to the subtitle's bottom with
            // the same femto top margin as the image.
            val checkboxLayoutParams =
                findViewCached(R.id.checkbox).layoutParams as LayoutParams
            checkboxLayoutParams.topMargin = context.getPixelOffset(R.dimen.sushi_spacing_femto)
            checkboxLayoutParams.bottomToBottom = findViewCached(R.id.subtitle).id

            (findViewCached(R.id.checkbox) as ZCheckBox).layoutParams =
                checkboxLayoutParams
            
            // Clearing the end constraint releases the Lottie view from the parent's end edge;
            // only its top margin is set here.
            val lottieLayoutParams =
                findViewCached(R.id.checkbox_lottie).layoutParams as LayoutParams
            lottieLayoutParams.endToEnd = LayoutParams.UNSET
            lottieLayoutParams.topMargin = context.getPixelOffset(R.dimen.sushi_spacing_femto)

            // No branch resets any of these params when the flag is false, so they stay in place
            // across later setData calls on the same view.
            checkboxLayoutParams.bottomToBottom = findViewCached(R.id.subtitle).id

            (findViewCached(R.id.checkbox_lottie) as ZLottieAnimationView).layoutParams =
                lottieLayoutParams
        }


        // Text is bound before the listeners below are cleared, so any root listener set inside
        // setSuffixClick is replaced by the checkbox wiring that follows.
        setTextData(dataToUse)

        (findViewCached(R.id.checkbox) as ZCheckBox?)?.setOnCheckedChangeListener(null)
        // Listeners are removed before isChecked is assigned, so restoring the bound state does
        // not report a change or fire an old listener.
        setOnClickListener(null)

        if (currentData?.checkBoxData != null) {
            // The Lottie view replaces the checkbox only when all four hold: the data asks for
            // animation, an interaction exists, it approves this id and the animation URL is
            // non-empty.
            if (currentData?.checkBoxData?.shouldAnimateCheckbox == true && interaction != null &&
                interaction?.shouldAnimate(currentData?.id) == true &&
                !currentData?.checkBoxData?.animationData?.url.isNullOrEmpty()) {
                (findViewCached(R.id.checkbox) as ZCheckBox).visibility = View.GONE
                (findViewCached(R.id.checkbox_lottie) as ZLottieAnimationView).visibility = View.VISIBLE
                (findViewCached(R.id.checkbox_lottie) as ZLottieAnimationView)
                    .apply {
                        // A missing repeat count becomes 0, so the animation plays once.
                        repeatCount = currentData?.checkBoxData?.animationData?.repeatCount?: 0
                        setAnimationFromUrl(currentData?.checkBoxData?.animationData?.url!!)
                        playAnimation()
                    }
            } else {
                (findViewCached(R.id.checkbox_lottie) as ZLottieAnimationView).visibility = View.GONE
                (findViewCached(R.id.checkbox) as ZCheckBox).visibility = View.VISIBLE
            }
            // getColorFromData may return null, and then grey_600 is used as the tint.
            val color =
                currentData?.checkBoxData?.color?.let {
                    context.getColorFromData(it)
                } ?: ContextCompat.getColor(context, R.color.sushi_grey_600)

            // A single empty state set matches every state, so the tint is the same whether the
            // box is checked, unchecked or disabled.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf()), intArrayOf(color))

            (findViewCached(R.id.checkbox) as ZCheckBox).buttonTintList = colorStateList

            (findViewCached(R.id.checkbox) as ZCheckBox).setOnCheckedChangeListener(null)
            // The root tap is rewired for the checkbox's action. The enabled and checked state are
            // then applied before the change listener is attached, so only user changes are
            // reported.
            setRootItemClickListener(
                currentData?.checkBoxData?.clickActionData
            )
            (findViewCached(R.id.checkbox) as ZCheckBox).isEnabled =
                currentData?.checkBoxData?.isDisabled != true

            (findViewCached(R.id.checkbox) as ZCheckBox).isChecked =
                currentData?.checkBoxData?.isChecked == true
            

            (findViewCached(R.id.checkbox) as ZCheckBox).setOnCheckedChangeListener(
                CheckedChangeListener(this@ZCheckBoxType3Snippet)
            )

        } else {
            (findViewCached(R.id.checkbox) as ZCheckBox).visibility = View.GONE
            (findViewCached(R.id.checkbox_lottie) as ZLottieAnimationView).visibility = View.GONE
        }

        // Separators and background read from dataToUse with currentData fallbacks, and run for
        // every bind whether or not a checkbox exists.
        setBottomSeparator(dataToUse)
        setTopSeparator(dataToUse)
        setBackground(dataToUse)
    }


    /**
     * Starts from no background so nothing from an earlier bind is kept. A background colour adds
     * macro vertical padding and a bordered drawable that falls back to white for both colours. It
     * uses a dimen_0 value and a dimen_point_five value rounded to whole pixels.
     */
    private fun setBackground(data: ImageTextCheckBox3Data?) {
        background = null
        val bgColor: ColorData? = data?.bgColor ?: currentData?.bgColor
        val borderColor: ColorData? =
            data?.borderColor ?: currentData?.borderColor

        if (bgColor != null) {
            setPadding(
                0,
                context.getPixelOffset(R.dimen.sushi_spacing_macro),
                0,
                context.getPixelOffset(R.dimen.sushi_spacing_macro)
            )
            setBorderedBackground(
                this,
                context.getColorFromData(bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                ),
                context.getPixelOffset(R.dimen.dimen_0
                ).toFloat(),
                context.getColorFromData(borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                round(context.resources.getDimension(R.dimen.dimen_point_five)).toInt()
            )
        } else {
            // Without a colour, rows that have no checkbox get no background. Others get the
            // theme's selectableItemBackground as tap feedback unless shouldForceHideRipple is
            // true; in that case the background stays null from the first line.
            if (currentData?.checkBoxData == null) {
                background = null
            } else if (currentData?.shouldForceHideRipple != true) {
                val typedValue = TypedValue()
                this.context.theme.resolveAttribute(
                    R.attr.selectableItemBackground,
                    typedValue,
                    true
                )
                setBackgroundResource(typedValue.resourceId)
            }
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Margins come from separatorConfigData or the defaults here. The colour falls back to
     * grey_100. The separator is visible only when a type object exists: "thick" maps to 5,
     * "dashed" to 4, and any other string to 0 while still showing it.
     */
    private fun setBottomSeparator(data: ImageTextCheckBox3Data?) {
        val separatorTop: SnippetConfigSeparator? = data?.bottomSeparator
            ?: currentData?.bottomSeparator
        (findViewCached(R.id.bottomSeparator) as ZSeparator).setMarginsFromConfig(
            currentData?.separatorConfigData ?: LayoutConfigData(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        )
        (findViewCached(R.id.bottomSeparator) as ZSeparator).setSeparatorColor(
            context.getColorFromData(separatorTop?.colorData) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_100
            )
        )

        (findViewCached(R.id.bottomSeparator) as ZSeparator).visibility = separatorTop?.snippetConfigSeparatorType?.let {
            (findViewCached(R.id.bottomSeparator)
                    as ZSeparator).setZSeparatorType(
                when (it.type) {
                    "thick" -> 5
                    "dashed" -> 4
                    else -> 0
                }
            )
            VISIBLE
        } ?: GONE
    }

    /**
     * Follows the same rules as the bottom separator, except that the default margins place
     * spacing_base in the second position instead of the first.
     */
    private fun setTopSeparator(data: ImageTextCheckBox3Data?) {
        val separatorTop: SnippetConfigSeparator? = data?.topSeparator
            ?: currentData?.topSeparator
        (findViewCached(R.id.topSeparator) as ZSeparator).setMarginsFromConfig(
            currentData?.separatorConfigData ?: LayoutConfigData(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        )
        (findViewCached(R.id.topSeparator) as ZSeparator).setSeparatorColor(
            context.getColorFromData(separatorTop?.colorData) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_100
            )
        )

        (findViewCached(R.id.topSeparator) as ZSeparator).visibility = separatorTop?.snippetConfigSeparatorType?.let {
            (findViewCached(R.id.topSeparator)
                    as ZSeparator).setZSeparatorType(
                when (it.type) {
                    "thick" -> 5
                    "dashed" -> 4
                    else -> 0
                }
            )
            VISIBLE
        } ?: GONE
    }

    /**
     * The title falls back through the variant, currentData and then the checkbox text in either.
     * The subtitle uses the variant or currentData, so it can be left empty.
     */
    private fun setTextData(data: ImageTextCheckBox3Data?) {
        (findViewCached(R.id.title) as ZTextView)
            .setMarkdownOrTextData(
                ZTextData.Companion.create(
                    type = 23,
                    data = data?.titleData
                        ?: currentData?.titleData
                        ?: data?.checkBoxData?.text
                        ?: currentData?.checkBoxData?.text,
                    color = R.color.sushi_grey_900
                )
            )

        (findViewCached(R.id.subtitle) as ZTextView)
            .setMarkdownOrTextData(
                ZTextData.Companion.create(
                    type = 22,
                    data = data?.subtitleData
                        ?: currentData?.subtitleData,
                    color = R.color.sushi_grey_900
                )
            )

        // Runs last because it searches the subtitle text that was just set.
        setSuffixClick(data)
    }


    /**
     * End and cancel both restore the checkbox, so a cancelled run leaves the row in the same
     * state as a finished one.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            onCheckboxAnimationEnd(this@ZCheckBoxType3Snippet)
        }

        // When the data is already marked animated, the run is cancelled as it starts, which goes
        // through onAnimationCancel; the animation therefore plays once per data object. Any
        // exception goes to interaction.
        override fun onAnimationStart(animation: Animator?) {
            try {
                if (currentData?.checkBoxData?.isCheckboxAnimated == true) {
                    animation?.cancel()
                }
            } catch (e: Exception) {
                interaction?.onError(e)
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
            onCheckboxAnimationEnd(this@ZCheckBoxType3Snippet)
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    /**
     * Inflates the layout into this view and registers the animator listener once for the lifetime
     * of the view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.checkbox_type3, this, true)
        val lottieAnimationView =
            findViewCached(R.id.checkbox_lottie) as ZLottieAnimationView
        lottieAnimationView.addAnimatorListener(animatorListener)
    }

    /**
     * Implemented by the host. shouldAnimate gates the Lottie swap per item id, and
     * onAnimationFinished reports that id once a run ends or is cancelled.
     */
    interface Interaction {
        fun onCheckedChanged(isChecked: Boolean, data: ImageTextCheckBox3Data?)
        fun onItemClick(click: ActionItemData?)
        fun shouldAnimate(id: String?): Boolean
        fun onError(e: java.lang.Exception)
        fun onAnimationFinished(id: String?)
    }

    companion object {

        /**
         * Shows the checkbox and hides the Lottie view. It then marks the current data as
         * animated, so later binds and starts skip the animation, and notifies interaction. Any
         * exception is forwarded to onError.
         */
        fun onCheckboxAnimationEnd(snippet: ZCheckBoxType3Snippet) {
            try {
                (snippet
                    .findViewCached(R.id.checkbox) as ZCheckBox).visibility = View.VISIBLE
                (snippet.findViewCached(R.id.checkbox_lottie) as ZLottieAnimationView).visibility =
                    View.GONE
                snippet.currentData?.checkBoxData?.isCheckboxAnimated = true

                snippet.interaction?.onAnimationFinished(snippet.currentData?.id)
            } catch (e: Exception) {
                snippet.interaction?.onError(e)
            }
        }


    }

}
