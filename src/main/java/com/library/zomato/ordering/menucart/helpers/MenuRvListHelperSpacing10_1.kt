/*
 * Supplies list-item spacing where top, right and left return Int.MIN_VALUE and only the bottom
 * resolves a pixel offset, from the sushi_spacing_extra dimension, through ResourceUtils.
 */
package com.library.zomato.ordering.menucart.helpers

import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MenuRvListHelperSpacing10_1 : SpacingConfiguration {
    override fun getTopSpacing() = Int.MIN_VALUE

    override fun getRightSpacing() = Int.MIN_VALUE

    override fun getLeftSpacing() = Int.MIN_VALUE

    override fun getBottomSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_extra)
}
