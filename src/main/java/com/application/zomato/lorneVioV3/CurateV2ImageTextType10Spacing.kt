package com.application.zomato.lorneVioV3

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Side spacing of a cart image-text row (wider beside an image or a right icon/button); none above or below. */
class CurateV2ImageTextType10Spacing(private val left: Float, private val right: Float) : SpacingConfiguration {
    override fun getLeftSpacing(): Int = left.toInt()
    override fun getTopSpacing(): Int = 0
    override fun getRightSpacing(): Int = right.toInt()
    override fun getBottomSpacing(): Int = 0
}
