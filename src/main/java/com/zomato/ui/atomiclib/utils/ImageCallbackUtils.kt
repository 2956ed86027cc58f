package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader

/** Gravity of this alignment name; unknown names give START. */
fun String.getAlignmentGravity(): Int = getAlignmentGravity(this)

/** Loads [data] into this image view and reports start, completion and failure to [listener]. */
fun ImageView?.loadImageWithCallback(data: ImageData?, listener: ZImageLoader.ImageLoadListener?) =
    setImageData(data, listener = listener)

/** Rounded background of [color] and [radius] on [view]. */
fun setRoundedBackgroundView(view: View, color: Int, radius: Float) = view.setRoundedBackgroundView(color, radius)

/** Rounded background of [color] with corner [radius] (pixels) and a border of [strokeColor], [strokeWidth] wide, on [view]. */
fun setRoundedBackground(view: View, color: Int, radius: Int, strokeColor: Int, strokeWidth: Int) =
    view.setRoundedBackground(color, radius.toFloat(), strokeWidth, strokeColor)
