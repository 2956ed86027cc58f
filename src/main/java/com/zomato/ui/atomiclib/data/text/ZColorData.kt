package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import java.io.Serializable

/**
 * A resolved-at-bind-time color: the server ColorData if it resolves, else a color resource, else a
 * fixed color int.
 */
class ZColorData(
    val colorData: ColorData? = null,
    val defaultColorResId: Int = Integer.MIN_VALUE,
    val defaultColor: Int = Integer.MIN_VALUE
) : Serializable {

    fun getColor(context: Context): Int {
        colorData?.let { context.getColorFromData(it) }?.let { return it }
        if (defaultColorResId != Integer.MIN_VALUE && defaultColorResId != 0) {
            return ContextCompat.getColor(context, defaultColorResId)
        }
        return if (defaultColor != Integer.MIN_VALUE) defaultColor else 0
    }

    /** The colour as [getColor] resolves it, or [fallback] where none of its sources gives one. */
    fun getColor(context: Context, fallback: Int): Int {
        val unset = colorData?.let { context.getColorFromData(it) } == null &&
            (defaultColorResId == Integer.MIN_VALUE || defaultColorResId == 0) && defaultColor == Integer.MIN_VALUE
        return if (unset) fallback else getColor(context)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(colorData: ColorData?, defaultColorResId: Int = Integer.MIN_VALUE, defaultColor: Int = Integer.MIN_VALUE): ZColorData =
            ZColorData(colorData, defaultColorResId, defaultColor)
    }
}
