/*
 * Turns a list of colors, with an optional corner radius and stroke, into a GradientDrawable. Only
 * colors is read from JSON; radius and stroke are set in code before the drawable is built.
 */
package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GradientColorData(
    @SerializedName("colors") @Expose val colors: List<ColorData>? = null,
    var cornerRadius: Float = 0f,
    var strokeColor: ZColorData? = null,
    var strokeWidth: Int? = null
) : Serializable {

    fun getLinearGradientColorDrawable(
        context: Context,
        gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        shape: Int = GradientDrawable.RECTANGLE): GradientDrawable? {
        // No colors means nothing to draw, so null is returned.
        if (colors.isNullOrEmpty()) return null

        return GradientDrawable().apply {
            setShape(shape)
            // A radius of zero or less leaves the default square corners.
            if(this@GradientColorData.cornerRadius > 0) setCornerRadius(this@GradientColorData.cornerRadius)
            // A stroke is added only when both color and width are set.
            strokeColor?.let { colorData ->
                val strokeColorValue = colorData.getColor(context)
                strokeWidth?.let { width -> setStroke(width, strokeColorValue) }
            }

            // One color becomes a solid fill, and gradient type and orientation apply only with
            // two or more; for example, three colors give a three-entry array. A color that
            // converts to null falls back to sushi_white.
            if (this@GradientColorData.colors.size < 2) {
                    setColor(context.getColorWithTransparency(this@GradientColorData.colors[0]) ?:
                    context.resources.getColor(R.color.sushi_white))
            }else{
                val colorsList: IntArray = IntArray(this@GradientColorData.colors.size) { context.getColorWithTransparency(this@GradientColorData.colors[it]) ?:
                    context.resources.getColor(R.color.sushi_white)}
                setGradientType(gradientType)
                setOrientation(orientation)
                setColors(colorsList)
            }
        }
    }

}
