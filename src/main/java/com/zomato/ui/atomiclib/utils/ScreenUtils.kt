@file:JvmName("ScreenUtils")

package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources

/** Width of the screen in pixels. */
@JvmName("screenWidthOf")
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** Width of the screen in pixels (call form taking the context). */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** Height of the screen in pixels. */
fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/** Pixels for [dp] on this device's screen, read from the system resources (no context needed). */
fun dpToPxSystem(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
