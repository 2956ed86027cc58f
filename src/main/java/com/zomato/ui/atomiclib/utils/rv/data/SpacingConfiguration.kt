package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Offsets of a list item in pixels. Int.MIN_VALUE on a side leaves that side unchanged.
 */
interface SpacingConfiguration {
    fun getLeftSpacing(): Int
    fun getTopSpacing(): Int
    fun getRightSpacing(): Int
    fun getBottomSpacing(): Int
}
