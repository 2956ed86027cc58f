/*
 * Builds a rounded rectangle background for a styled text view and sets the text color to match.
 * In filled mode the fill color list also becomes the text color, and the border is always drawn,
 * optionally dashed. Otherwise the text turns white and a border appears only when a stroke color
 * is given.
 */
package sushi.button.tint

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.shared.sushi.atoms.text.StyledTextView
import com.zomato.sushilib.R

fun applyBackground(
    textView: StyledTextView,
    cornerRadius: Float,
    colorList: ColorStateList,
    filled: Boolean = false,
    dashed : Boolean = false,
    strokeColor: Int = 0) {
    // The border thickness comes from the pico spacing dimension, in whole pixels.
    val borderThickness = textView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val gradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(colorList)
        cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        if(filled){
            textView.setTextColor(colorList)
            if(strokeColor!=0) {
                // A dash width and gap of 10 give a dashed border, while 0 and 0 give a solid
                // line.
                setStroke(borderThickness, strokeColor, if(dashed) 10F else 0F, if(dashed) 10F else 0F)
            } else {
                setStroke(borderThickness, colorList, if(dashed) 10F else 0F, if(dashed) 10F else 0F)
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.sushi_white))
            // A stroke color of 0 means no border, so both the color and the width fall to 0.
            val borderColor = if(strokeColor!=0) strokeColor else 0
            val borderWidth = if(strokeColor!=0) borderThickness else 0
            setStroke(borderWidth, borderColor)
        }
    }
    textView.background = gradientDrawable
}
