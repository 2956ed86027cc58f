package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Only top and bottom resolve sushi_spacing_base. Left and right hold Int.MIN_VALUE instead of a
 * size.
 */
class EditionGenericListCuratorEditionSliderSnippetSpacing11 : SpacingConfiguration {
    override val leftSpacing: Int = Int.MIN_VALUE
    override val topSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int = Int.MIN_VALUE
    override val bottomSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
