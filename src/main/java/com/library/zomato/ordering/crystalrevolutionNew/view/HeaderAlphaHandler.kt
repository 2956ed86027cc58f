package com.library.zomato.ordering.crystalrevolutionNew.view

import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.R

/**
 * Fades the toolbar's background with the bottom sheet (0 lets the map show, 1 is opaque).
 */
class HeaderAlphaHandler(private val fragment: CrystalFragmentV2) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.view?.findViewById<Toolbar>(R.id.toolbar)?.background?.mutate()?.alpha = (value.coerceIn(0f, 1f) * 255).toInt()
    }
}
