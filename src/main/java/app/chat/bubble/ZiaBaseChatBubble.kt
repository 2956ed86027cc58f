/*
 * Chat bubble showing a title message and an optional panel of interactive options (single-select
 * rows, steppers, non-interactive cards) followed by action buttons. setData binds the timestamp,
 * owner name and title. It then either rebuilds the panel from interactiveChildOptions or keeps it
 * hidden and sets a tailed or untailed background. Single-select taps report straight to callback
 * with the chosen child. Stepper changes add up in pendingCount, which enables the buttons only
 * while positive, and a button click reports through BubbleClickListener with null choice data.
 * After layout, a posted task fixes the panel width.
 */
package app.chat.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.resources2.ResourceHelper
import app.ui.rv.DataSettable
import app.ui.utils.clearViewFocus
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setSpacingValues

open class ZiaBaseChatBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val callback: ZiaBubbleCallback? = null
) : BaseAudioBubble(ctx, attrs, defStyleAttr, defStyleRes), DataSettable<ZiaBaseChatBubbleData>,
    ZiaSingleSelectView.OptionClickListener, ZiaMultiSelectView.SelectionListener {

    /**
     * chooseData is the clicked child data, or null for a button click; every call shown passes
     * true for checkStatus.
     */
    interface ZiaBubbleCallback {
        fun onOptionSelected(
            chooseData: Any?,
            bubbleData: ZiaBaseChatBubbleData?,
            checkStatus: Boolean
        )
    }

    /**
     * Exposed as a plain field; BubbleClickListener reads it to report which data was acted on.
     */
    @JvmField
    var bubbleData: ZiaBaseChatBubbleData? = null

    /**
     * Builds a full-width divider whose height is sushi_spacing_pico, with size_12 margins above
     * and below. A new view is made on each call because a view can have only one parent.
     */
    private fun getSeparator(): View = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        ).apply {
            topMargin = context.getPixelOffset(R.dimen.size_12)
            bottomMargin = context.getPixelOffset(R.dimen.size_12)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
    }

    /**
     * Single-select taps report at once, whatever pendingCount is.
     */
    override fun onOptionClick(data: ZiaInteractiveChildData) {
        clearViewFocus(this)
        callback?.onOptionSelected(data, bubbleData, true)
    }

    /**
     * Running sum of stepper changes since the last setData, which resets it to 0.
     */
    private var pendingCount = 0

    /**
     * count is added, not assigned, so it acts as a delta. For example, +1, +1, -1 gives 1 and
     * enables the buttons; a further -1 gives 0 and disables them.
     */
    override fun onCountChanged(count: Int) {
        clearViewFocus(this)
        pendingCount += count
        // Only direct ZButton children of the panel are toggled; option views and separators are
        // left alone.
        findViewById<LinearLayout>(R.id.ziaInteractiveOptions).children.filterIsInstance<ZButton>()
            .forEach { child: ZButton? -> child?.isEnabled = pendingCount > 0 }
    }

    private val bubbleContext = ctx

    /**
     * d is a View visibility constant. Only hiding a visible panel fades it, from alpha 1 to 0.3
     * over 450 ms, and every other change applies at once.
     */
    fun setOptionsVisibility(d: Int) {
        if (findViewById<LinearLayout>(R.id.ziaInteractiveOptions).visibility == View.VISIBLE && d == View.GONE) {
            AlphaAnimation(1f, 0.3f).apply {
                duration = 450L
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The visibility change waits for the animation to end so the fade stays
                        // visible.
                        findViewById<LinearLayout>(R.id.ziaInteractiveOptions).visibility = d
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })
            }.also {
                findViewById<LinearLayout>(R.id.ziaInteractiveOptions).startAnimation(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.ziaInteractiveOptions).apply {
                visibility = d
                // Also restores full opacity in case the panel's alpha property was lowered
                // elsewhere.
                alpha = 1f
            }
        }
    }

    override fun setData(data: ZiaBaseChatBubbleData?) {
        // Null data keeps the previous binding.
        if (data == null) return
        bubbleData = data
        // Each bind starts at zero so the newly added buttons begin disabled.
        pendingCount = 0
        setBaseLayoutParams(data)
        setTimeStampText(findViewById(R.id.zia_read_status_timestamp), bubbleData?.bubbleTimeData)
        setOwnerNameText(findViewById(R.id.zia_owner_name), com.zomato.ui.atomiclib.data.text.TextData(bubbleData?.owner?.ownerName))
        // The title comes from the first top-level message; with none, the text is null.
        findViewById<ZTextView>(R.id.ziaMainTitle).setMarkdownOrTextData(
            ZTextData.TextDataFactory(
                type = 12,
                text = data.topLevelMessages?.getOrNull(0)?.textData,
                textColor = 0
            )
        )

        // The panel is hidden first, so the hide call at the else branch below finds it already
        // gone and takes the immediate, unanimated branch.
        findViewById<LinearLayout>(R.id.ziaInteractiveOptions)?.visibility = View.GONE
        if (data.interactiveChildOptions.visibility) {
            setOptionsVisibility(View.VISIBLE)
            // When options are shown, the bubble background is never tailed.
            setBubbleBackground(findViewById<MaxWidthLinearLayout?>(R.id.zia_base_chat_snippet), data, false)
            // Clears children from a previous bind so options do not pile up when the view is
            // reused.
            findViewById<LinearLayout>(R.id.ziaInteractiveOptions).removeAllViews()
            // The when has no else, so a child of any other type adds no view but still gets a
            // separator after it. For example, three children give child, separator, child,
            // separator, child.
            data.interactiveChildOptions.childs.forEachIndexed { index, it ->
                when (it.type) {
                    is ZiaNormalInteractiveType -> findViewById<LinearLayout>(R.id.ziaInteractiveOptions).addView(
                        ZiaSingleSelectView(bubbleContext, null, 0, 0, this, it)
                    )
                    is ZiaStepperInteractiveType -> findViewById<LinearLayout>(R.id.ziaInteractiveOptions).addView(
                        ZiaMultiSelectView(bubbleContext, null, 0, 0, it, this)
                    )
                    is ZiaCardNonInteractiveType -> findViewById<LinearLayout>(R.id.ziaInteractiveOptions).addView(
                        ZiaCardView(bubbleContext, null, 0, 0, it)
                    )
                }
                if (index != data.interactiveChildOptions.childs.size - 1) {
                    findViewById<LinearLayout>(R.id.ziaInteractiveOptions).addView(getSeparator())
                }
            }
            // Buttons go after the options with no separator between them.
            data.buttonsData?.forEach { buttonData: ButtonData ->
                ZButton(bubbleContext).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        topMargin = bubbleContext.getPixelOffset(R.dimen.size_12)
                        leftMargin = bubbleContext.getPixelOffset(R.dimen.size_12)
                        rightMargin = bubbleContext.getPixelOffset(R.dimen.size_12)
                    }
                    // apply writes type and size into the ButtonData from the bound data itself,
                    // so those values stay on that object.
                    setButtonData(buttonData.apply {
                        type = "solid"
                        size = "medium"
                    })
                    // Disabled until stepper changes make pendingCount positive.
                    isEnabled = false
                    setOnClickListener(BubbleClickListener(this@ZiaBaseChatBubble))
                }.also {
                    findViewById<LinearLayout>(R.id.ziaInteractiveOptions).addView(it)
                }
            }
            // Cap the options width at 75% of the screen, else match the bubble minus its spacing
            findViewById<LinearLayout>(R.id.ziaInteractiveOptions).post {
                // post defers this until after layout so the measured width is known. For example,
                // on a 1080 px wide screen the cap is 810, and a 900 px panel gets a fixed width
                // of 810.
                if (findViewById<LinearLayout>(R.id.ziaInteractiveOptions).width > (context.getScreenWidth() * 0.75f).toInt()) {
                    findViewById<LinearLayout>(R.id.ziaInteractiveOptions).layoutParams =
                        LinearLayout.LayoutParams(
                            (context.getScreenWidth() * 0.75f).toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    findViewById<LinearLayout>(R.id.ziaInteractiveOptions).setSpacingValues(
                        R.dimen.sushi_spacing_mini,
                        end = R.dimen.sushi_spacing_pico,
                        bottom = R.dimen.sushi_spacing_pico
                    )
                } else {
                    // Otherwise the width is the snippet's width minus the same two spacing dimens
                    // passed to setSpacingValues.
                    findViewById<LinearLayout>(R.id.ziaInteractiveOptions).layoutParams =
                        LinearLayout.LayoutParams(
                            findViewById<MaxWidthLinearLayout>(R.id.zia_base_chat_snippet).width - ResourceHelper.context.resources.getDimensionPixelOffset(
                                R.dimen.sushi_spacing_mini
                            ) - ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    findViewById<LinearLayout>(R.id.ziaInteractiveOptions).setSpacingValues(
                        R.dimen.sushi_spacing_mini,
                        end = R.dimen.sushi_spacing_pico,
                        bottom = R.dimen.sushi_spacing_pico
                    )
                }
            }
        } else {
            setOptionsVisibility(View.GONE)
            // The background gets its tail only for the last message in a collection or window.
            val cornerRadius =
                bubbleData?.isLastMessageInCollection == true || bubbleData?.isLastMessageInWindow == true
            setBubbleBackground(
                findViewById<MaxWidthLinearLayout?>(R.id.zia_base_chat_snippet),
                data,
                isTailed = cornerRadius
            )
        }
    }

    companion object BubbleDefaults {
    }

    init {
        inflate(context, R.layout.zia_base_chat_bubble, this).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        }
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The first four radii are 0 and the last four are cornerRadius. In the usual Android
        // order of top-left, top-right, bottom-right, bottom-left, this rounds only the bottom
        // corners of the panel.
        val cornerRadius = ctx.getPixelOffset(R.dimen.dimen_10).toFloat()
        findViewById<LinearLayout>(R.id.ziaInteractiveOptions).setBackgroundWithCornersAndStroke(
            strokeColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            color = ContextCompat.getColor(context, R.color.sushi_white),
            width = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )
    }
}
