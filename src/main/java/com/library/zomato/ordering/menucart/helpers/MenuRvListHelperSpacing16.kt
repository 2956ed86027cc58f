/*
 * Supplies list-item spacing from dimension resources: the same page-side offset on left and
 * right, a mini offset on top and a micro offset at the bottom.
 */
package com.library.zomato.ordering.menucart.helpers

import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MenuRvListHelperSpacing16 : SpacingConfiguration {
    /**
     * Each getter is an expression body, so the resource is looked up on every call rather than
     * cached.
     */
    override fun getTopSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_mini)

    override fun getRightSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_page_side)

    override fun getLeftSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_page_side)

    override fun getBottomSpacing() = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_micro)
}
