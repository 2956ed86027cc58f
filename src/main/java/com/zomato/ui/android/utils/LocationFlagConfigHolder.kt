package com.zomato.ui.android.utils

/**
 * Bit flags that pick the optional parts of the location snippet, and the flag sets the screens
 * apply. A screen's flag set is a sum of the bits; a set of 0 shows none of them.
 */
object LocationFlagConfigHolder {
    /** Shows the image in the snippet's left action. */
    const val leftActionImageFlag = 1

    /** Runs the snippet's start animation. */
    const val startAnimationFlag = 2

    /** Runs the snippet's end animation. */
    const val endAnimationFlag = 4

    /** Flag set of the container fragment's snippet. */
    @JvmStatic
    var goldMinOrderValue: Int = 0

    /** Flag set of the home tabs' location header. */
    @JvmStatic
    var locationFlagValue: Long = 0L
}
