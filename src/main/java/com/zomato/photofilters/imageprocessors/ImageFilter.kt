package com.zomato.photofilters.imageprocessors

import android.graphics.Bitmap

/**
 * One step of a photo filter (e.g. app.image.filters.CurveFilter's tone curves): [apply] works on
 * the bitmap it is given and returns the result; [getTag] tells the step apart.
 */
interface ImageFilter {
    fun getTag(): Any?
    fun apply(bitmap: Bitmap): Bitmap
}
