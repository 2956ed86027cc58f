package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.common.utils.setStepperData
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData

/**
 * Add/remove stepper: a minus button, the count (or the add label at zero) and a plus button.
 * Taps only report to the StepperInterface; the owner changes count (or calls setCount) itself.
 * Colours come in three sets: enabled at zero, enabled with a non-zero count, and disabled.
 */
class ZStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StepperInterface {
        fun onIncrement()

        fun onDecrement()

        /** A plus tap while disabled or at the maximum count. */
        fun onIncrementFail() {}

        /** A minus tap while disabled or at zero. */
        fun onDecrementFail() {}
    }

    private class StateColors(
        var bg: Int, var text: Int, var negative: Int, var positive: Int, var stroke: Int, var textBg: Int
    )

    private val minus = TextView(context)
    private val label = TextView(context)
    private val plus = TextView(context)
    private val enabledColors = StateColors(0xFFFFFFFF.toInt(), 0xFFE23744.toInt(), 0xFFE23744.toInt(), 0xFFE23744.toInt(), 0xFFE23744.toInt(), 0)
    private val nonZeroColors = StateColors(0xFFE23744.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), 0xFFE23744.toInt(), 0)
    private val disabledColors = StateColors(0xFFEEEEEE.toInt(), 0xFF9E9E9E.toInt(), 0xFF9E9E9E.toInt(), 0xFF9E9E9E.toInt(), 0xFFBDBDBD.toInt(), 0)

    var stepperInterface: StepperInterface? = null

    /**
     * V2 look of this stepper, added on first use and shown instead of the minus/count/plus row
     * when the bound data carries a disabled-message text type (only the V2 look shows that
     * message). Its taps report to [stepperInterface] like the row's do.
     */
    val stepperV2: ZStepperV2
        get() = addedV2 ?: ZStepperV2(context).also { v2 ->
            addedV2 = v2
            v2.visibility = GONE
            v2.stepperInterface = object : ZStepperV2.StepperInterface {
                override fun onAdd() {
                    if (stepperEnabled && count < maxCount) stepperInterface?.onIncrement() else stepperInterface?.onIncrementFail()
                }

                override fun onRemove() {
                    if (stepperEnabled && count > 0) stepperInterface?.onDecrement() else stepperInterface?.onDecrementFail()
                }

                override fun onMaxCountReached() {
                    stepperInterface?.onIncrementFail()
                }
            }
            addView(v2, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    private var addedV2: ZStepperV2? = null
    private var usesV2 = false
    var count: Int = 0
        set(value) {
            field = value
            refresh()
        }
    var maxCount: Int = Int.MAX_VALUE
    var sizeType: Int = 1
        private set
    var transitionEnabled: Boolean = true
        private set
    var stepperEnabled: Boolean = true
        private set
    var addText: CharSequence = "ADD"
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minus.text = "\u2212"
        plus.text = "+"
        listOf(minus, label, plus).forEach {
            it.gravity = Gravity.CENTER
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        minus.setOnClickListener {
            if (stepperEnabled && count > 0) stepperInterface?.onDecrement() else stepperInterface?.onDecrementFail()
        }
        val onPlus = OnClickListener {
            if (stepperEnabled && count < maxCount) stepperInterface?.onIncrement() else stepperInterface?.onIncrementFail()
        }
        plus.setOnClickListener(onPlus)
        label.setOnClickListener { if (count == 0) onPlus.onClick(it) }
        refresh()
    }

    @JvmName("setStepperListener")
    fun setStepperInterface(listener: StepperInterface?) {
        stepperInterface = listener
    }

    fun setCount(count: Int, animate: Boolean = false) {
        this.count = count
    }

    /** Null hides the stepper; otherwise count, size, add label and enabled state come from data. */
    fun setStepperData(data: ZStepperData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        usesV2 = data.disabledMessageTextViewType != null
        if (usesV2) stepperV2.setStepperData(data)
        data.title?.text?.takeIf { it.isNotEmpty() }?.let { addText = it }
        sizeType = when (data.size) {
            "small" -> 2
            "mini" -> 3
            else -> 1
        }
        stepperEnabled = data.activeState !is StepperState.DisabledState
        count = data.count
    }

    fun setZStepperSizeType(type: Int) {
        sizeType = type
        refresh()
    }

    fun setTransitionEnabled(enabled: Boolean) {
        transitionEnabled = enabled
    }

    fun enableStepper() {
        stepperEnabled = true
        refresh()
    }

    fun disableStepper() {
        stepperEnabled = false
        refresh()
    }

    /** Sets the non-zero state: background, border, count text and both button icons. */
    fun setStepperColors(bgColor: Int, bgStroke: Int, labelColor: Int, iconColor: Int) {
        nonZeroColors.bg = bgColor
        nonZeroColors.stroke = bgStroke
        nonZeroColors.text = labelColor
        nonZeroColors.negative = iconColor
        nonZeroColors.positive = iconColor
        refresh()
    }

    fun setEnabledBgColor(color: Int) = enabledColors.let { it.bg = color; refresh() }
    fun setEnabledTextColor(color: Int) = enabledColors.let { it.text = color; refresh() }
    fun setEnabledNegativeButtonColor(color: Int) = enabledColors.let { it.negative = color; refresh() }
    fun setEnabledPositiveButtonColor(color: Int) = enabledColors.let { it.positive = color; refresh() }
    fun setEnabledStrokeColor(color: Int) = enabledColors.let { it.stroke = color; refresh() }
    fun setEnabledTextBgColor(color: Int) = enabledColors.let { it.textBg = color; refresh() }
    fun setNonZeroBgColor(color: Int) = nonZeroColors.let { it.bg = color; refresh() }
    fun setNonZeroTextColor(color: Int) = nonZeroColors.let { it.text = color; refresh() }
    fun setNonZeroNegativeButtonColor(color: Int) = nonZeroColors.let { it.negative = color; refresh() }
    fun setNonZeroPositiveButtonColor(color: Int) = nonZeroColors.let { it.positive = color; refresh() }
    fun setNonZeroStrokeColor(color: Int) = nonZeroColors.let { it.stroke = color; refresh() }
    fun setNonZeroTextBgColor(color: Int) = nonZeroColors.let { it.textBg = color; refresh() }
    fun setDisabledBgColor(color: Int) = disabledColors.let { it.bg = color; refresh() }
    fun setDisabledTextColor(color: Int) = disabledColors.let { it.text = color; refresh() }
    fun setDisabledNegativeButtonColor(color: Int) = disabledColors.let { it.negative = color; refresh() }
    fun setDisabledPositiveButtonColor(color: Int) = disabledColors.let { it.positive = color; refresh() }
    fun setDisabledStrokeColor(color: Int) = disabledColors.let { it.stroke = color; refresh() }
    fun setDisabledTextBgColor(color: Int) = disabledColors.let { it.textBg = color; refresh() }

    private fun refresh() {
        if (usesV2) {
            listOf(minus, label, plus).forEach { it.visibility = GONE }
            background = null
            alpha = 1f
            stepperV2.visibility = VISIBLE
            if (stepperV2.count != count) stepperV2.count = count
            return
        }
        addedV2?.visibility = GONE
        label.visibility = VISIBLE
        val colors = when {
            !stepperEnabled -> disabledColors
            count > 0 -> nonZeroColors
            else -> enabledColors
        }
        label.text = if (count > 0) count.toString() else addText
        minus.visibility = if (count > 0) VISIBLE else GONE
        plus.visibility = if (count > 0 || sizeType == 1) VISIBLE else GONE
        // Sized by the stepper's own dimensions: the add label and the two buttons each get their width.
        val small = sizeType != 1
        minimumHeight = resources.getDimensionPixelSize(if (small) R.dimen.stepper_height_small else R.dimen.stepper_height)
        label.minWidth = resources.getDimensionPixelSize(if (small) R.dimen.stepper_title_width_small else R.dimen.stepper_title_width)
        val buttonWidth = resources.getDimensionPixelSize(if (small) R.dimen.stepper_textview_width_small else R.dimen.stepper_textview_width)
        minus.minWidth = buttonWidth
        plus.minWidth = buttonWidth
        label.setTextColor(colors.text)
        label.setBackgroundColor(colors.textBg)
        minus.setTextColor(colors.negative)
        plus.setTextColor(colors.positive)
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            setColor(colors.bg)
            setStroke(resources.getDimensionPixelSize(R.dimen.stepper_stroke_width), colors.stroke)
            cornerRadius = 4 * density
        }
        alpha = if (stepperEnabled) 1f else 0.6f
    }

    /** The stepper's look as last set through [setStepperValues]. */
    @JvmField
    var style: Int = 0

    /**
     * Sets count and behaviour at once: [mode] 2 is a fixed item (a plan or a free dish) that can
     * be removed but not added to, so its maximum is the given count; [sizeType] is the size.
     */
    fun setStepperValues(count: Int, mode: Int, sizeType: Int, style: Int) {
        this.style = style
        this.sizeType = sizeType
        maxCount = if (mode == 2) count else Int.MAX_VALUE
        this.count = count
    }

    /**
     * How the count moves: 0 is binary (added once, then only removed: at most 1), any other type
     * counts up freely.
     */
    fun setCountType(type: Int) {
        maxCount = if (type == 0) 1 else Int.MAX_VALUE
        if (usesV2) stepperV2.setStepperType(type)
    }
}
