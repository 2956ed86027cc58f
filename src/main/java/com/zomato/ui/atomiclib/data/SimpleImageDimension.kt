/*
 * Supplies a fixed width and height as a MapModel viewport. Each defaults to Integer.MIN_VALUE
 * when not given, and it never asks to drop crop parameters.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.MapModel
import java.io.Serializable

open class SimpleImageDimension(
    private val width: Int = Integer.MIN_VALUE,
    private val height: Int = Integer.MIN_VALUE
) : Serializable, MapModel {

    override fun getViewportWidth(): Int {
        return width
    }

    override fun getViewportHeight(): Int {
        return height
    }

    override fun dropCropParams(): Boolean {
        return false
    }
}
