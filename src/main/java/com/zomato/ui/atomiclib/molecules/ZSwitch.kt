/*
 * A SwitchCompat that tints its thumb and track with one colour pair per checked state. The
 * colours are read from ZSwitch style attributes, falling back to green, light grey and disabled
 * grey. Every constructor ends in applyTintColors, and setControlColor re-tints after changing the
 * checked thumb colour.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zomato.ui.atomiclib.R
import shared.sdk.app.base.logging.CrashLogger

class ZSwitch : SwitchCompat {
    constructor(context: Context) : super(context) {
        applyTintColors()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readStyleAttributes(context, attrs)
        applyTintColors()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readStyleAttributes(context, attrs)
        applyTintColors()
    }

    /**
     * All four start at 0 and change only in readStyleAttributes or setControlColor; the
     * one-argument constructor tints without reading any of them.
     */
    private var checkedThumbColor: Int = 0
    private var uncheckedThumbColor: Int = 0
    private var checkedTrackColor: Int = 0
    private var uncheckedTrackColor: Int = 0

    /**
     * Only attrs and the fallback colours below feed these values.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ZSwitch
        ).let { typedArray ->
            checkedThumbColor = typedArray.getColor(
                R.styleable.ZSwitch_checkedButtonColor,
                ContextCompat.getColor(context, R.color.color_green)
            )
            uncheckedThumbColor = typedArray.getColor(
                R.styleable.ZSwitch_uncheckedButtonColor,
                ContextCompat.getColor(context, R.color.color_light_grey)
            )
            checkedTrackColor = typedArray.getColor(
                R.styleable.ZSwitch_checkedTrackColor,
                ContextCompat.getColor(context, R.color.color_disabled_grey)
            )
            // Both track colours fall back to the same grey, so the track changes with state only
            // when an attribute sets one of them.
            uncheckedTrackColor = typedArray.getColor(
                R.styleable.ZSwitch_uncheckedTrackColor,
                ContextCompat.getColor(context, R.color.color_disabled_grey)
            )
            typedArray.recycle()
        }
    }

    /** The thumb's colour while the switch is on. */
    fun setControlColor(color: Int) {
        checkedThumbColor = color
        // Re-tints at once so the new colour shows without waiting for a state change.
        applyTintColors()
    }

    // Tints thumb and track with separate colors for the checked and unchecked states.
    private fun applyTintColors() {

        // The minus sign means not checked. ColorStateList takes the first spec that matches, so
        // index 0 pairs with the unchecked colours and index 1 with the checked ones.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(uncheckedThumbColor, checkedThumbColor)
        val trackColors = intArrayOf(uncheckedTrackColor, checkedTrackColor)

        // Any exception from wrapping or tinting is logged when a crash log provider is set and
        // never reaches the caller.
        try {
            DrawableCompat.wrap(thumbDrawable).setTintList(ColorStateList(states, thumbColors))
            DrawableCompat.wrap(trackDrawable).setTintList(ColorStateList(states, trackColors))
        } catch (exception: Exception) {
            CrashLogger.crashLogProvider?.logException(exception)
        }
    }
}
