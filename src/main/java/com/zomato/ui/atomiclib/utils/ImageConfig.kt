package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The placeholder [view] shows while [imageData]'s image loads: the image's placeholder colour,
 * else its background colour, else the light grey of images not loaded yet. Null without a view.
 */
fun getImageConfig(imageData: ImageData?, view: ImageView?): Drawable? {
    val context = view?.context ?: return null
    val color = context.getColorFromData(imageData?.placeHolderColor)
        ?: context.getColorFromData(imageData?.bgColor)
        ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
    return ColorDrawable(color)
}
