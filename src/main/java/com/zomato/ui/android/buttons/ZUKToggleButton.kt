package com.zomato.ui.android.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton

/**
 * A checkable pill button. A click first asks [toggleListener]: when it answers false the button
 * flips as usual, true keeps the state. After a flip the listener hears onToggleChanged.
 */
open class ZUKToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatToggleButton(context, attrs) {

    interface ToggleListener {
        fun onToggleChanged(zuk: ZUKToggleButton)
        fun onToggleClick(zuk: ZUKToggleButton?): Boolean
    }

    var toggleListener: ToggleListener? = null

    override fun toggle() {
        if (toggleListener?.onToggleClick(this) == true) return
        super.toggle()
        toggleListener?.onToggleChanged(this)
        onToggleListener?.onToggle(this)
    }

    /** Checks or unchecks the button without asking [toggleListener]. */
    fun setSelectedState(selected: Boolean) {
        isChecked = selected
    }

    /** The label while checked; the current label stays the one while unchecked. */
    fun setSelectedText(text: String?) {
        textOff = this.text
        textOn = text
        setText(if (isChecked) textOn else textOff)
    }

    /** Tints the pill's background with [color]. */
    fun setGradientColor(color: Int) {
        backgroundTintList = android.content.res.ColorStateList.valueOf(color)
    }

    /** Hears each toggle of the button, after its state changed. */
    interface OnToggleListener {
        fun onToggle(button: ZUKToggleButton)
    }

    var onToggleListener: OnToggleListener? = null

    fun getSelectedState(): Boolean = isChecked
}
