package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Every side resolves a dimension here: extra on left and right, base on top and bottom. No side
 * uses Int.MIN_VALUE.
 */
class EditionGenericListCuratorGradientTextSnippetSpacing11 : SpacingConfiguration {
    override val leftSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val topSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val bottomSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
