package com.zomato.ui.atomiclib.data.interfaces

/** The box an image is fitted into. */
interface MapModel {
    fun getViewportWidth(): Int
    fun getViewportHeight(): Int
    fun dropCropParams(): Boolean
}
