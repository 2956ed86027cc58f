package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Left, top and right resolve sushi_spacing_base per read. Bottom is Int.MIN_VALUE, assigned once
 * and never looked up.
 */
class EditionGenericListCuratorImageTextType40Spacing11 : SpacingConfiguration {
    override val leftSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val topSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val bottomSpacing: Int = Int.MIN_VALUE
}
