package app.ui.text.base.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * Base text view of the UI kit's ZTextView: compound drawables by resource name (sized by
 * [getIconStartSize] when given), their tint, and font weights.
 */
open class applyDiscountOffers @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Size in pixels of the start drawable; null keeps the drawable's own size. */
    open fun getIconStartSize(): Int? = null

    /** Tints the compound drawables. */
    fun setCompoundDrawableColor(color: Int) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    /** Sets the typeface weight (100..900) keeping the family. */
    fun setTextFontWeight(weight: Int) {
        val w = weight.coerceIn(1, 1000)
        typeface = if (Build.VERSION.SDK_INT >= 28) Typeface.create(typeface, w, false)
        else Typeface.create(typeface, if (w >= 600) Typeface.BOLD else Typeface.NORMAL)
    }

    fun applyTextDrawableStart(view: TextView, idStr: String?) {
        val d = drawableFor(idStr)
        val current = view.compoundDrawablesRelative
        view.setCompoundDrawablesRelative(d, current[1], current[2], current[3])
    }

    fun applyTextDrawableEnd(view: TextView, idStr: String?) {
        val d = drawableFor(idStr)
        val current = view.compoundDrawablesRelative
        view.setCompoundDrawablesRelative(current[0], current[1], d, current[3])
    }

    private fun drawableFor(idStr: String?): Drawable? {
        if (idStr.isNullOrEmpty()) return null
        val id = resources.getIdentifier(idStr, "drawable", context.packageName)
        if (id == 0) return null
        val d = ContextCompat.getDrawable(context, id) ?: return null
        val size = getIconStartSize()
        if (size != null && size > 0) d.setBounds(0, 0, size, size)
        else d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        return d
    }
}
