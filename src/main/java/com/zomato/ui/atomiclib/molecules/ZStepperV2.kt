/*
 * A quantity stepper view that inflates a row with a title and add and remove buttons, then
 * redraws all of it in updateLayout from four pieces of state: count, enabled or disabled, NORMAL
 * or BINARY type, and size. Most setters store their value and then call updateLayout, which sets
 * visibility, gravity, weights, click listeners, texts and colors in one pass. Taps go through
 * StepperClickListener into onAddClick or onRemoveClick, which report to the host's
 * StepperInterface. The view never changes count on its own, so the display only moves when the
 * host assigns count after a callback.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setTextDataWithFlags
import kotlinx.android.synthetic.main.v2_stepper_layout.view.*

class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // NORMAL shows a number between remove and add buttons. BINARY switches between an add state
    // and an added state, and forces maxCount to 1.
    enum class StepperType {
        NORMAL, BINARY
    }

    // Recomputed from count on every updateLayout. Any value other than 0, negatives included,
    // counts as NON_ZERO.
    private enum class StepperCountState {
        ZERO,
        NON_ZERO
    }

    // Changed only by setEnabledState. DISABLED routes every child tap to disabledClickListener.
    private enum class StepperActiveState {
        ENABLED,
        DISABLED
    }

    // The XML attribute maps 1 to SMALL, 3 to LARGE and anything else to MEDIUM. setStepperSize
    // uses a different integer mapping.
    enum class StepperSize {
        SMALL,
        MEDIUM,
        LARGE
    }

    // textColor goes to the title and actionButtonColor to both buttons. borderColor and bgColor
    // are passed to setBorderedBackground.
    data class ColorConfig(
        var textColor: Int,
        var actionButtonColor: Int,
        var borderColor: Int,
        var bgColor: Int
    )

    // Only onAdd is abstract, so a lambda is enough. onRemove and onMaxCountReached default to
    // doing nothing.
    fun interface StepperInterface {

        fun onAdd()

        fun onRemove() {}

        fun onMaxCountReached() {}
    }

    // While null, taps are handled but reach no one.
    var stepperInterface: StepperInterface? = null

    private var stepperSize: StepperSize = StepperSize.MEDIUM

    private var stepperType: StepperType = StepperType.NORMAL

    // Each assignment redraws the whole view, even when the value has not changed.
    var count: Int = 0
        set(value) {
            field = value
            updateLayout()
        }
    // Cached by updateLayout for its branches and not read anywhere else.
    private var countState: StepperCountState = StepperCountState.ZERO
    private var activeState: StepperActiveState = StepperActiveState.ENABLED
    // Non-null only while disabled. When set, the title shows this text and both buttons are GONE.
    private var disabledText: ZTextData? = null

    // Checked only in onAddClick. Int.MAX_VALUE leaves add effectively unlimited.
    private var maxCount = Int.MAX_VALUE

    // The accent colors feed the enabled color configs.
    private var accentColor: Int = context.resources.getColor(R.color.sushi_red_500)

    private var accentLightColor: Int = context.resources.getColor(R.color.sushi_red_050)

    // These lazy colors resolve during construction, because the default config fields below read
    // the lazy configs that use them.
    private val whiteColor: Int by lazy {
        context.resources.getColor(R.color.sushi_white)
    }

    private val blackColor: Int by lazy {
        context.resources.getColor(R.color.sushi_black)
    }

    private val grey100Color: Int by lazy {
        context.resources.getColor(R.color.sushi_grey_100)
    }

    private val grey300Color: Int by lazy {
        context.resources.getColor(R.color.sushi_grey_300)
    }

    private val grey400Color: Int by lazy {
        context.resources.getColor(R.color.sushi_grey_400)
    }

    private val grey500Color: Int by lazy {
        context.resources.getColor(R.color.sushi_grey_500)
    }

    private val grey700Color: Int by lazy {
        context.resources.getColor(R.color.sushi_grey_700)
    }

    // Used when disabledText has no type, both for setTextViewType and for the ZTextData type.
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11

    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2

    // The two disabled configs differ only in text color, grey500 versus grey700. Only _1 is a
    // default; _2 can be passed to setDisabledColorConfig.
    val DISABLED_COLOR_CONFIG_1 by lazy {
        ColorConfig(grey500Color, grey400Color, grey300Color, grey100Color)
    }

    val DISABLED_COLOR_CONFIG_2 by lazy {
        ColorConfig(grey700Color, grey400Color, grey300Color, grey100Color)
    }

    // A filled accent background with white text and icons. The _2 variant uses a light accent
    // fill with black text.
    val ENABLED_NON_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(whiteColor, whiteColor, accentColor, accentColor)
    }

    val ENABLED_NON_ZERO_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            blackColor,
            accentColor,
            accentColor,
            accentLightColor
        )
    }

    // An outlined zero state: accent text, icons and border on a light accent background.
    val ENABLED_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(accentColor, accentColor, accentColor, accentLightColor)
    }

    // updateLayout applies one of these three configs depending on active state and count state.
    private var disabledColorConfig: ColorConfig = DISABLED_COLOR_CONFIG_1

    private var enabledNonZeroColorConfig: ColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1

    private var enabledZeroColorConfig: ColorConfig = ENABLED_ZERO_COLOR_CONFIG_1
    // One listener instance per action, reused across redraws, with the stepper as owner.
    private val primaryClickListener = StepperClickListener(StepperClickAction.PRIMARY, this)

    private val removeClickListener = StepperClickListener(StepperClickAction.REMOVE, this)

    // Listeners are attached inside updateLayout, so a new value only takes effect at the next
    // redraw.
    var disabledClickListener: View.OnClickListener = StepperClickListener(StepperClickAction.DISABLED, this)

    init {
        // The inflated root attaches to this view. ll_root, text_view_title and the buttons are
        // looked up inside it.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.v2_stepper_layout, this, true)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ZStepperV2,
            defStyleAttr,
            defStyleRes
        ).apply {
            // The default 2 falls to the else branch and gives MEDIUM.
            stepperSize = when (getInt(R.styleable.ZStepperV2_stepper_size, 2)) {
                1 -> StepperSize.SMALL
                3 -> StepperSize.LARGE
                else -> StepperSize.MEDIUM
            }

            recycle()
        }

        // The first draw uses count 0, ENABLED and NORMAL, with the size read from XML.
        updateLayout()
    }

    // Corner radius is the mini spacing for SMALL and the macro spacing otherwise. Border width is
    // dimen_point_seven.
    private fun setColorConfig(colorConfig: ColorConfig) {

        text_view_title.setTextColor(colorConfig.textColor)
        button_add.setTextColor(colorConfig.actionButtonColor)
        button_remove.setTextColor(colorConfig.actionButtonColor)

        setBorderedBackground(
            this,
            colorConfig.bgColor,
            context.getPixelOffset(
                if (stepperSize == StepperSize.SMALL) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_macro
            ).toFloat(),
            colorConfig.borderColor,
            context.resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
        )
    }

    // Enabling discards any text. Disabling with null text keeps the zero-state look, but taps go
    // to disabledClickListener.
    fun setEnabledState(enabled: Boolean, text: ZTextData?) {
        if (enabled) {
            activeState = StepperActiveState.ENABLED
            disabledText = null
        } else {
            activeState = StepperActiveState.DISABLED
            disabledText = text
        }
        updateLayout()
    }

    // Order matters here. Margins, gravity and weights are reset first because each branch
    // overrides only some of them. Without the reset, TOP|END gravity from the zero state would
    // stay on the add button after count becomes 1.
    private fun updateLayout() {

        countState =
            if (count == 0) StepperCountState.ZERO else StepperCountState.NON_ZERO

        button_add.setMarginsFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
        button_add.gravity = Gravity.CENTER
        text_view_title.gravity = Gravity.CENTER

        button_add.setLayoutWeight(1f)
        // The title gets weight 1.5 when count is 0 or the view is disabled, and 1 otherwise.
        // Branches below may override this.
        text_view_title.setLayoutWeight(if (count == 0 || activeState == StepperActiveState.DISABLED) 1.5f else 1f)
        button_remove.setLayoutWeight(1f)

        when (activeState) {
            StepperActiveState.ENABLED -> when (stepperType) {

                // The remove button is INVISIBLE rather than GONE, so it still takes its share of
                // the weight.
                StepperType.BINARY -> when (countState) {
                    StepperCountState.ZERO -> {
                        text_view_title.visibility = View.VISIBLE
                        button_add.visibility = View.VISIBLE
                        button_remove.visibility = View.INVISIBLE
                        button_add.gravity = Gravity.TOP or Gravity.END
                        button_add.setMarginsFromResources(
                            R.dimen.dimen_0,
                            if (stepperSize == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                            if (stepperSize == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                            R.dimen.dimen_0
                        )
                    }
                    // With weights 2, 0.75 and 0.25, the title takes 2 of a total weight of 3, and
                    // the cross icon sits next to it.
                    StepperCountState.NON_ZERO -> {
                        text_view_title.visibility = View.VISIBLE
                        button_add.visibility = View.VISIBLE
                        button_remove.visibility = View.INVISIBLE
                        text_view_title.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                        button_add.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                        text_view_title.setLayoutWeight(2f)
                        button_add.setLayoutWeight(0.75f)
                        button_remove.setLayoutWeight(0.25f)
                    }
                }

                StepperType.NORMAL -> when (countState) {
                    StepperCountState.ZERO -> {
                        text_view_title.visibility = View.VISIBLE
                        button_add.visibility = View.VISIBLE
                        button_remove.visibility = View.INVISIBLE
                        button_add.gravity = Gravity.TOP or Gravity.END
                        button_add.setMarginsFromResources(
                            R.dimen.dimen_0,
                            if (stepperSize == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                            if (stepperSize == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                            R.dimen.dimen_0
                        )
                    }
                    // The default weights are 1, 1 and 1. A count over 99, such as 100, changes
                    // them to 0.75, 1.5 and 0.75, which keeps the total at 3 but widens the title
                    // for three digits.
                    StepperCountState.NON_ZERO -> {
                        text_view_title.visibility = View.VISIBLE
                        button_add.visibility = View.VISIBLE
                        button_remove.visibility = View.VISIBLE
                        if (count > 99) {
                            text_view_title.setLayoutWeight(1.5f)
                            button_add.setLayoutWeight(0.75f)
                            button_remove.setLayoutWeight(0.75f)
                        }
                    }
                }
            }

            // With a message, the buttons are GONE so the text fills the row. Without one, the
            // layout matches the enabled zero state.
            StepperActiveState.DISABLED ->

                if (disabledText != null) {
                    text_view_title.visibility = View.VISIBLE
                    button_add.visibility = View.GONE
                    button_remove.visibility = View.GONE
                } else {
                    text_view_title.visibility = View.VISIBLE
                    button_add.visibility = View.VISIBLE
                    button_remove.visibility = View.INVISIBLE
                    button_add.gravity = Gravity.TOP or Gravity.END
                    button_add.setMarginsFromResources(
                        R.dimen.dimen_0,
                        if (stepperSize == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                        if (stepperSize == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                        R.dimen.dimen_0
                    )
                }
        }
        // ll_root gets a fixed width and height for each size, replaced on every call.
        ll_root.layoutParams = FrameLayout.LayoutParams(
            when (stepperSize) {
                StepperSize.SMALL -> context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_small)
                StepperSize.MEDIUM -> context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_medium)
                StepperSize.LARGE -> context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_large)
            },
            when (stepperSize) {
                StepperSize.SMALL -> context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_small)
                StepperSize.MEDIUM -> context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_medium)
                StepperSize.LARGE -> context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_large)
            }
        )

        // NORMAL at zero makes the whole view an add target. NORMAL above zero wires only the
        // buttons. BINARY at zero makes the title and buttons add. BINARY above zero makes them
        // remove.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (stepperType) {
                    StepperType.NORMAL -> when (countState) {
                        StepperCountState.ZERO -> {
                            ll_root.setOnClickListener(primaryClickListener)
                            text_view_title.setOnClickListener(primaryClickListener)
                            button_add.setOnClickListener(primaryClickListener)
                            button_remove.setOnClickListener(primaryClickListener)
                        }
                        StepperCountState.NON_ZERO -> {
                            ll_root.setOnClickListener(null)
                            text_view_title.setOnClickListener(null)
                            button_add.setOnClickListener(primaryClickListener)
                            button_remove.setOnClickListener(removeClickListener)
                        }
                    }
                    StepperType.BINARY -> when (countState) {
                        StepperCountState.ZERO -> {
                            ll_root.setOnClickListener(null)
                            text_view_title.setOnClickListener(primaryClickListener)
                            button_add.setOnClickListener(primaryClickListener)
                            button_remove.setOnClickListener(primaryClickListener)
                        }
                        StepperCountState.NON_ZERO -> {
                            ll_root.setOnClickListener(null)
                            text_view_title.setOnClickListener(removeClickListener)
                            button_add.setOnClickListener(removeClickListener)
                            button_remove.setOnClickListener(removeClickListener)
                        }
                    }
                }
            }
            // Only the title and buttons are rewired here. ll_root keeps the listener from the
            // last enabled state.
            StepperActiveState.DISABLED -> {
                text_view_title.setOnClickListener(disabledClickListener)
                button_add.setOnClickListener(disabledClickListener)
                button_remove.setOnClickListener(disabledClickListener)
            }
        }

        val addIcon = context.getString(R.string.icon_font_plus)
        val removeIcon = context.getString(R.string.icon_font_remove)

        // Icon size for both buttons follows the size: textsize 100, 300 or 500.
        val size = when (stepperSize) {
            StepperSize.SMALL -> context.resources.getDimension(R.dimen.sushi_textsize_100)
            StepperSize.MEDIUM -> context.resources.getDimension(R.dimen.sushi_textsize_300)
            StepperSize.LARGE -> context.resources.getDimension(R.dimen.sushi_textsize_500)
        }
        button_add.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        button_remove.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

        // iconSet becomes the add button's text and message becomes the title. For example, BINARY
        // with count 1 gives a cross icon and the added string.
        val (iconSet, message) = when (activeState) {
            StepperActiveState.ENABLED -> {

                when (stepperType) {
                    StepperType.NORMAL -> {

                        when (countState) {
                            StepperCountState.ZERO -> {
                                Pair(addIcon, context.getString(R.string.stepper_add))
                            }
                            StepperCountState.NON_ZERO -> {
                                Pair(addIcon, count.toString())
                            }
                        }
                    }
                    StepperType.BINARY -> {
                        when (countState) {
                            StepperCountState.ZERO -> {
                                Pair(addIcon, context.getString(R.string.stepper_add))
                            }
                            StepperCountState.NON_ZERO -> {
                                Pair(context.getString(R.string.icon_font_cross), context.getString(R.string.stepper_added))
                            }
                        }
                    }
                }
            }
            // This branch also sets the title's type, caps and maxLines as side effects before it
            // yields its pair.
            StepperActiveState.DISABLED -> {

                val currentDisabledText = disabledText
                if (currentDisabledText != null) {
                    text_view_title.setTextViewType(
                        currentDisabledText.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE
                    )
                    text_view_title.isAllCaps = false
                    text_view_title.maxLines = currentDisabledText.maxLines ?: DISABLED_MESSAGE_DEFAULT_MAX_LINES
                    Pair(addIcon, currentDisabledText.text)
                } else {
                    text_view_title.isAllCaps = true
                    Pair(addIcon, context.getString(R.string.stepper_add))
                }
            }
        }

        // These values are used as the ZTextData type whenever no disabled message is shown.
        val fontSize = when (stepperSize) {
            StepperSize.SMALL -> 33
            StepperSize.MEDIUM -> 46
            StepperSize.LARGE -> 36
        }

        // This restores single-line caps whenever no disabled message is shown, undoing maxLines
        // from an earlier disabled state.
        val showsDisabledMessage = activeState == StepperActiveState.DISABLED && disabledText != null
        if (!showsDisabledMessage) {
            text_view_title.isAllCaps = true
            text_view_title.maxLines = 1
        }
        // The type is the disabled text's type or its default while the message shows, and
        // fontSize otherwise.
        text_view_title.setTextDataWithFlags(
            ZTextData.create(
                type = if (showsDisabledMessage) disabledText?.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE else fontSize,
                text = message.toString()
            )
        )

        // This runs after setTextDataWithFlags, so this pixel size is the last size set on the
        // title.
        text_view_title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            when (stepperSize) {
                StepperSize.SMALL -> this.context.getPixelOffset(R.dimen.stepper_v2_text_size_small)
                StepperSize.MEDIUM -> this.context.getPixelOffset(R.dimen.stepper_v2_text_size_default)
                StepperSize.LARGE -> this.context.getPixelOffset(R.dimen.stepper_v2_text_size_large)
            }.toFloat()
        )

        button_add.text = iconSet
        // The remove button always shows the minus icon. Only the add button's icon varies.
        button_remove.text = removeIcon
        // Colors are applied last, after the layout and texts are set.
        when (activeState) {
            StepperActiveState.ENABLED -> {

                when (countState) {
                    StepperCountState.ZERO -> {
                        setColorConfig(enabledZeroColorConfig)
                    }

                    StepperCountState.NON_ZERO -> {
                        setColorConfig(enabledNonZeroColorConfig)
                    }
                }
            }

            StepperActiveState.DISABLED -> {
                setColorConfig(disabledColorConfig)
            }
        }
    }

    // Redraws at once. The disabled config applies only while the state is DISABLED.
    fun setDisabledColorConfig(disabledColorConfig: ColorConfig) {
        this.disabledColorConfig = disabledColorConfig
        updateLayout()
    }

    fun setEnabledNonZeroColorConfig(enabledNonZeroColorConfig: ColorConfig) {
        this.enabledNonZeroColorConfig = enabledNonZeroColorConfig
        updateLayout()
    }

    // For BINARY the argument is ignored and 1 is stored. For example, setMaxCount(5) on a BINARY
    // stepper leaves maxCount at 1.
    fun setMaxCount(maxCount: Int) {
        val calculatedMaxCount =
            if (stepperType == StepperType.BINARY) 1
            else maxCount
        this.maxCount = calculatedMaxCount
        updateLayout()
    }

    // This mapping differs from the XML attribute. Here 2 and 3 give SMALL, 5 gives LARGE, and 1,
    // 4 and any other value give MEDIUM. So 2 is SMALL here but MEDIUM in XML.
    fun setStepperSize(size: Int) {
        stepperSize = when (size) {
            1 -> StepperSize.MEDIUM
            2 -> StepperSize.SMALL
            3 -> StepperSize.SMALL
            4 -> StepperSize.MEDIUM
            5 -> StepperSize.LARGE
            else -> StepperSize.MEDIUM
        }
        updateLayout()
    }

    // 0 selects BINARY, and every other value selects NORMAL.
    fun setStepperType(type: Int) {
        setStepperType(if (type == 0) StepperType.BINARY else StepperType.NORMAL)
    }

    // This does not redraw. The new type shows at the next updateLayout, for example after count
    // is assigned. Switching back to NORMAL leaves maxCount at 1 until setMaxCount is called.
    fun setStepperType(stepperType: StepperType) {
        this.stepperType = stepperType
        if (stepperType == StepperType.BINARY) {
            maxCount = 1
        }
    }

    private fun onAddClick() {
        // The stepper never changes count itself, so the host has to update count after onAdd. The
        // limit is reported once count reaches or exceeds maxCount.
        if (count < maxCount) {
            stepperInterface?.onAdd()
        } else {
            // With NORMAL, maxCount 5 and count 5, a tap on add reports the limit instead of
            // calling onAdd.
            stepperInterface?.onMaxCountReached()
        }
    }

    private fun onRemoveClick() {
        // BINARY at zero ignores remove. In NORMAL the remove listener is attached only when count
        // is non-zero, so the call is forwarded without a check.
        if (!(stepperType == StepperType.BINARY && count == 0)) {
            stepperInterface?.onRemove()
        }
    }

    // owner is typed Any and cast on each click. DISABLED calls onAdd directly, skipping the
    // maxCount check in onAddClick.
    private class StepperClickListener(val clickAction: StepperClickAction, val owner: Any) :
        OnClickListener {
        override fun onClick(view: View?) {
            when (clickAction) {
                StepperClickAction.PRIMARY -> (owner as ZStepperV2).onAddClick()
                StepperClickAction.REMOVE -> (owner as ZStepperV2).onRemoveClick()
                StepperClickAction.DISABLED -> (owner as ZStepperV2).stepperInterface?.onAdd()
            }
        }
    }

    // Each action picks the handler a StepperClickListener calls.
    private enum class StepperClickAction {
        PRIMARY,
        REMOVE,
        DISABLED
    }
}
