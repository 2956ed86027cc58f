/*
 * Converts a parsed ImageData into a display model and resolves its background color against an
 * Android Context. Instances are built by create, which copies fields from the optional ImageData
 * and wraps its ColorData with the caller's default color and alpha. It uses the dimension
 * interface and filter parameters only when the data lacks its own. getBgColor prefers a non-blank
 * hex string, then the wrapped color data, then transparent.
 */
package com.zomato.ui.atomiclib.data.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.library.ui.core.data.filter.ImageFilter
import com.zomato.ui.atomiclib.data.interfaces.MapModel
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import java.io.Serializable

data class ZImageData private constructor(
    val url: String?,
    val bgColor: ZColorData,
    val bgColorHex: String?,
    val clickAction: ActionItemData? = null,
    val option: Int,
    val imageDimensionInterface: MapModel? = null,
    val scaleType: ImageView.ScaleType? = null,
    override val contentDescription: String? = null,
    val border: Border? = null,
    val animationData: AnimationData? = null,
    val placeHolderColor: ColorData? = null,
    val aspectRatio: Float? = null,
    val imageFilter: ImageFilter? = null
) : AccordionPayloads, Serializable {

    companion object {
        fun create(
            data: ImageData? = null,
            defaultColor: Int = Int.MIN_VALUE,
            defaultColorAlpha: Int = Int.MIN_VALUE,
            option: Int = 0,
            scaleType: ImageView.ScaleType? = null,
            contentDescription: String? = null,
            dimensionInterface: MapModel? = null,
            imageFilter: ImageFilter? = null
        ): ZImageData {
            // A null data still yields an instance whose copied fields are null; option, scaleType
            // and contentDescription come only from the arguments, never from data.
            return ZImageData(
                data?.url,
                ZColorData.create(data?.bgColor, defaultColor, defaultColorAlpha),
                data?.backgroundColorHex,
                data?.clickAction,
                option,
                data?.imageDimensionInterface ?: dimensionInterface,
                scaleType,
                contentDescription,
                data?.border,
                data?.animationData,
                data?.placeHolderColor,
                data?.aspectRatio,
                data?.imageFilter ?: imageFilter
            )
        }
    }

    @ColorInt
    fun getBgColor(context: Context): Int {
        return if (bgColorHex.isNullOrBlank())
            // Transparent applies only when the hex is blank and no color data exists; the hex
            // branch passes the theme's colorBackground as the parse default.
            if (bgColor.colorData == null) ContextCompat.getColor(context, R.color.color_transparent)
            else bgColor.getColor(context)
        else
            bgColorHex.parseColorOrDefault(context.getColorFromAttr(android.R.attr.colorBackground))
    }
}
