package sdk.core.ui.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils2 {
    /**
     * Releases what the screen holds on the window before it goes: the soft keyboard and the
     * focused view.
     */
    @JvmStatic
    fun release(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        hideKeyboard(activity)
        focused.clearFocus()
    }

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** A solid background of the colour with rounded corners of the radius (px). */
    @JvmStatic
    fun applyBackground(view: View?, color: Int, radius: Int) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
        }
    }

    /**
     * Like applyBackground, with a 1dp border of borderColor when given; width and
     * horizontalOffset, when given, are the width the view will take and the space beside it (they
     * do not change the shape).
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radius: Int, borderColor: Int? = null, width: Int? = null, horizontalOffset: Int? = null) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
            if (borderColor != null) setStroke(view.resources.displayMetrics.density.toInt().coerceAtLeast(1), borderColor)
        }
    }
}
