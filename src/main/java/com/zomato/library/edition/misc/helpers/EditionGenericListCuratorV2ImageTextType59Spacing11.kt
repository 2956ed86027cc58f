/*
 * Returns the base dimension in pixels for left, top and right, resolving it anew on each call.
 * The bottom returns Int.MIN_VALUE instead of a resource size.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorV2ImageTextType59Spacing11 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
