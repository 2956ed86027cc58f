/*
 * Bottom logo row showing a drawable at a scale that defaults to 1f.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import android.graphics.drawable.Drawable

class ImageItemData(
    val image: Drawable,
    val scale: Float = 1f,
) : LocationSearchRvData {
    override fun getType(): Int = LocationSearchRvData.BOTTOM_LOGO

    /**
     * Compares class only, so a different image or scale still counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }
}
