package app.ui.text.input.fields

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A text field: a frame holding one EditText. A tap on the end drawable of the text clears it
 * through [DrawableClickListener.onClearClick]; a tap on the start drawable calls onDrawableClick.
 */
open class TextInputFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Taps on the start or end drawable of a text view. */
    interface DropdownStateListener {
        fun onStartDrawableClick()
        fun onEndDrawableClick()
    }

    /** Taps on the field's edge drawables: the end one clears, the start one is the field's own icon. */
    interface DrawableClickListener {
        fun onClearClick()
        fun onDrawableClick()
    }

    val editText: EditText = EditText(context)

    private var drawableClickListener: DrawableClickListener? = null

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setEdgeDrawableClickListener(listener: DrawableClickListener?) {
        drawableClickListener = listener
        editText.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false
            val end = editText.compoundDrawablesRelative[2]
            val start = editText.compoundDrawablesRelative[0]
            val rtl = editText.layoutDirection == LAYOUT_DIRECTION_RTL
            when {
                end != null && (if (rtl) event.x <= editText.paddingLeft + end.bounds.width()
                    else event.x >= editText.width - editText.paddingRight - end.bounds.width()) -> {
                    drawableClickListener?.onClearClick(); true
                }
                start != null && (if (rtl) event.x >= editText.width - editText.paddingRight - start.bounds.width()
                    else event.x <= editText.paddingLeft + start.bounds.width()) -> {
                    drawableClickListener?.onDrawableClick(); true
                }
                else -> false
            }
        }
    }

    /** Weight 100..900 of the field's typeface. */
    fun setTextFontWeight(weight: Int) {
        val w = weight.coerceIn(1, 1000)
        editText.typeface = if (Build.VERSION.SDK_INT >= 28) Typeface.create(editText.typeface, w, false)
        else Typeface.create(editText.typeface, if (w >= 600) Typeface.BOLD else Typeface.NORMAL)
    }

    private var hintEnabled: Boolean = true
    private var counterEnabled: Boolean = false

    /** Whether the field shows its floating hint label (the edit text's own hint stays). */
    fun setHintEnabled(enabled: Boolean) {
        hintEnabled = enabled
    }

    fun isHintEnabled(): Boolean = hintEnabled

    /** Whether the field shows a character counter under it. */
    fun setCounterEnabled(enabled: Boolean) {
        counterEnabled = enabled
    }

    fun isCounterEnabled(): Boolean = counterEnabled

    /** Shows [error] on the field's text, or clears it when null. */
    fun setError(error: CharSequence?) {
        editText.error = error
    }

    fun setHint(hint: CharSequence?) {
        editText.hint = hint
    }

    /**
     * Rounds the corners (pixels: top start, top end, bottom start, bottom end) of the outlined
     * box drawn around the field.
     */
    fun setBoxCornerRadii(topStart: Float, topEnd: Float, bottomStart: Float, bottomEnd: Float) {
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val tl = if (rtl) topEnd else topStart
        val tr = if (rtl) topStart else topEnd
        val bl = if (rtl) bottomEnd else bottomStart
        val br = if (rtl) bottomStart else bottomEnd
        val box = (background as? android.graphics.drawable.GradientDrawable)
            ?: android.graphics.drawable.GradientDrawable().apply {
                setColor(android.graphics.Color.TRANSPARENT)
                setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), android.graphics.Color.GRAY)
            }
        box.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        background = box
    }

    /** Most characters the counter counts up to; -1 means no limit shown. */
    var counterMaxLength: Int = -1

    /**
     * Taps on a text's leading (start) and trailing (end) icons, in the form the radio rows
     * implement; it is a [DropdownStateListener], so a text view's drawable taps reach it.
     */
    interface IconClickListener : DropdownStateListener {
        fun onLeadingIconClicked()
        fun onTrailingIconClicked()

        override fun onStartDrawableClick() = onLeadingIconClicked()

        override fun onEndDrawableClick() = onTrailingIconClicked()
    }
}
