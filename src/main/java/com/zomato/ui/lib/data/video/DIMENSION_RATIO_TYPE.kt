package com.zomato.ui.lib.data.video

/** What a [DimenRatioData] ratio is taken of: the screen's width or its height. */
enum class DIMENSION_RATIO_TYPE {
    width,
    height
}
