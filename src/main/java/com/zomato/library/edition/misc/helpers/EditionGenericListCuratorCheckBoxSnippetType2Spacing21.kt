package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Left and right use base and top uses sushi_spacing_loose. Bottom stays Int.MIN_VALUE and is
 * never looked up.
 */
class EditionGenericListCuratorCheckBoxSnippetType2Spacing21 : SpacingConfiguration {
    override val leftSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val topSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    override val rightSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val bottomSpacing: Int = Int.MIN_VALUE
}
