/*
 * Tints the check mark of a compound button, using the theme's activated control color unless a
 * styled attribute overrides it. Calling loadAttributes reads the override and applies the tint.
 */
package sushi.button.tint

import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.ui.fonts.FontUtils
import com.zomato.sushilib.R

class CompoundButtonTint(private val compoundButton: CompoundButton) {

    private var tintColor: Int = FontUtils.getThemeColor(compoundButton.context, android.R.attr.colorControlActivated)

    fun loadAttributes(attrs: AttributeSet?){
        compoundButton
            .context?.theme
            ?.obtainStyledAttributes(attrs, R.styleable.SushiCompoundButton, 0, 0)?.let {
                // When the attribute is absent, the current theme color is kept as the default.
                tintColor = it.getColor(R.styleable.SushiCompoundButton_controlColor, tintColor)
                applyTint()
                it.recycle()
         }
    }

    fun applyTint(){
        // The order matters because the first matching state wins: checked buttons use the tint
        // color and every other state uses grey 400.
        compoundButton.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                tintColor,
                ContextCompat.getColor(compoundButton.context, R.color.sushi_grey_400)
            )
        )
    }
}
