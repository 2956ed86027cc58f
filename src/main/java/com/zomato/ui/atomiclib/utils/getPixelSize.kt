@file:JvmName("PixelSizeKt")

package com.zomato.ui.atomiclib.utils

import android.content.Context

/** The size in pixels of the dimension resource [res]; 0 when no resource is given. */
fun getPixelSize(context: Context, res: Int): Int =
    if (res == 0) 0 else context.resources.getDimensionPixelSize(res)
