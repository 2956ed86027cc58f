/*
 * Supplies list-item spacing with the single sushi_spacing_page_side dimension on all four sides,
 * giving an even inset around the item; each getter resolves the pixel offset when called.
 */
package com.library.zomato.ordering.menucart.helpers

import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MenuRvListHelperSpacing9_1 : SpacingConfiguration {
    override fun getTopSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_page_side)

    override fun getRightSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_page_side)

    override fun getLeftSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_page_side)

    override fun getBottomSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_page_side)
}
